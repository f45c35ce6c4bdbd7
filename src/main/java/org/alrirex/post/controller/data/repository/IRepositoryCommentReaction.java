package org.alrirex.post.controller.data.repository;

/**
 * Each request reports to the listener passed with it, with either success or error.
 */
public interface IRepositoryCommentReaction {

    interface RequestListener {

        /**
         * Запрос обработан положительно
         */
        void onSuccess();

        /**
         * Ошибка при обработке запроса
         */
        void onError();
    }

    /**
     * Добавляем свое мнение по записи
     * @param token Токен пользователя
     */
    void requestAdd(String token, long commentId, long categoryId, long postId, int type, IRepositoryCommentReaction.RequestListener listener);

    /**
     * Удаляем свое мнение по записи
     * @param token Токен пользователя
     */
    void requestRemove(String token, long commentId, long parentId, long itemId, RequestListener listener);

}
