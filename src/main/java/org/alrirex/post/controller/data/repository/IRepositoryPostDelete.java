package org.alrirex.post.controller.data.repository;

/**
 * Предоставляет метод для запроса удаления заданной записи
 * Производить запрос на удаление поста
 */
public interface IRepositoryPostDelete {

    /**
     * userId is sent to the server as owner_id.
     */
    void request(long postId, long userId);
}
