package org.alrirex.post.controller.data.memorycache.listener;

/**
 * Явыляется слушателем, для кеш-комментария ответов. Уведомляет об изменения данных в кеше
 */

public interface ICacheCommentAnswersListener {

    /**
     * Все созданные слушатели вызывают в случае изменения данных
     */
    void onDataUpdate();

}
