package org.alrirex.post.controller.data.memorycache.listener;

/**
 * Слушатель кеша комментариев поста
 */
public interface ICachePostCommentsListener {

    /**
     * Флаг считается,что какие-то данные в кеше поменялись
     */
    void updateData();
}
