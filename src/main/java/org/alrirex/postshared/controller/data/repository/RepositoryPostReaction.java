/*
 * Sends add and remove reaction requests for a post and turns the server's reply into exactly one
 * success or error call on the caller's listener. Each request carries its fixed action string
 * from ApiEnum and is queued asynchronously with a fresh ListenerRequest wrapping that listener.
 */
package org.alrirex.postshared.controller.data.repository;

import org.alrirex.postshared.controller.data.network.ApiEnum;
import org.alrirex.postshared.controller.data.network.IApiPostShared;
import org.alrirex.postshared.controller.data.network.response.ResponseBase;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Метод для выполнения запроса API к серверу:
 * Добавить реакцию на пост
 * Удалить реакцию с поста
 */
public class RepositoryPostReaction implements IRepositoryPostReaction {
    private final IApiPostShared api;

    public RepositoryPostReaction(IApiPostShared api) {
        this.api = api;
    }

    @Override
    public void requestAdd(String token, long postId, long ownerId, int reactionId, RequestListener listener) {
        // The reactionId goes only into the add request; removal sends just the token and the two
        // ids.
        api.reactionAdd(token, ApiEnum.LIKE_ADD.getAction(), postId, ownerId, reactionId).enqueue(new ListenerRequest(listener));
    }

    @Override
    public void requestRemove(String token, long postId, long ownerId, RequestListener listener) {
        api.reactionRemove(token, ApiEnum.LIKE_REMOVE.getAction(), postId, ownerId).enqueue(new ListenerRequest(listener));
    }

    /**
     * Внутренний класс для передачи/обработки результатов запросов
     */
    private static class ListenerRequest implements Callback<ResponseBase> {
        /**
         * Called with no null check, so a listener must always be given.
         */
        final private RequestListener requestListener;

        /**
         * Конструктор коллбэка
         * @param requestListener слушатель результата запроса
         */
        private ListenerRequest(final RequestListener requestListener) {
            this.requestListener = requestListener;
        }

        @Override
        public void onResponse(final Call<ResponseBase> call, final Response<ResponseBase> response) {
            // Success needs all three: an HTTP 2xx status, a parsed body, and an error field of 0;
            // for example a 200 reply whose body has error 1 goes to onError.
            if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                requestListener.onSuccess();
            } else {
                requestListener.onError();
            }
        }

        @Override
        public void onFailure(final Call<ResponseBase> call, final Throwable t) {
            requestListener.onError();
        }
    }
}
