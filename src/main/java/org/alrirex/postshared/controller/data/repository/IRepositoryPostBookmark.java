package org.alrirex.postshared.controller.data.repository;

/**
 * Метод создания интерфейса BOOKMARK
 */
public interface IRepositoryPostBookmark {
    /**
     * Метод добавления (value = true) или удаления (value = false) поста из закладок
     */
    void request(String token, boolean value, long postId, long ownerId);
}
