package org.alrirex.postshared.controller.data.repository;

/**
 * Метод создания интерфейса REACTION
 */
public interface IRepositoryPostReaction {
    /**
     * Метод добавлекния лайка
     * @param token - ключ автоизации
     * @param postId - уникальный идентификатор поста
     * @param ownerId - уникальный идентификатор автора поста
     * @param reactionId - уникальный идентификатор лайка
     * @param listener - {@link RequestListener}
     */
    void requestAdd(String token, long postId, long ownerId, int reactionId, RequestListener listener);
    /**
     * Метод снятия лайка
     * @param token - ключ автоизации
     * @param ownerId - уникальный идентификатор автора поста
     * @param postId - уникальный идентификатор поста
     * @param listener - {@link RequestListener}
     */
    void requestRemove(String token, long postId, long ownerId, RequestListener listener);

    /**
     * Метод для передачи результатов выполнения запроса лайка/дизлайка
     */
    interface RequestListener {

        /**
         * Метод вызывается при успешном выполнении запроса лайка/дизлайка
         */
        void onSuccess();

        /**
         * Метод вызывается в случае ошибки или неверного запроса
         */
        void onError();
    }
}
