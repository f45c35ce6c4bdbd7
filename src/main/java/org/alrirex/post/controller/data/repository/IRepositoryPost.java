package org.alrirex.post.controller.data.repository;

import org.alrirex.post.controller.data.repository.listener.IRepositoryPostListener;

public interface IRepositoryPost {

    /**
     * Делаем запрос на получение данных о посте.
     * @param postId Идентификатор публикации
     * @param userId Идентификатор пользователя
     */
    void request(long postId, long userId);

    /**
     * The implementation holds this listener weakly, so the caller must keep its own strong
     * reference.
     */
    void setListener(IRepositoryPostListener listener);
}
