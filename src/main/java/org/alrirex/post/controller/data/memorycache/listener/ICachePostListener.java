package org.alrirex.post.controller.data.memorycache.listener;

/**
 * Receives change events from the post cache. Each method reports one kind of change.
 */
public interface ICachePostListener {

    /**
     * Вызывается при обновлении результатов
     */
    void onUpdate();

    /**
     *  Вызывается при изменении ответа
     */
    void onAnswerChange();

    /**
     * Вызывается при изменении реакции на пост
     * @param postId идентификатор поста
     */
    void onUpdateReaction(long postId, int reaction);

}
