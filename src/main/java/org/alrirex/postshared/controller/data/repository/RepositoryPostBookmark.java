/*
 * Sends a bookmark add or remove request for a post without reporting the outcome. The boolean
 * picks the interface method and its matching action string, and the call is queued
 * asynchronously, so request returns before the server replies.
 */
package org.alrirex.postshared.controller.data.repository;

import org.alrirex.postshared.controller.data.network.ApiEnum;
import org.alrirex.postshared.controller.data.network.IApiPostShared;
import org.alrirex.postshared.controller.data.network.response.ResponseBase;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Метод для запуска задачи BOOKMARK:
 * действие над закладкой и асинхронная отправка запроса
 */
public class RepositoryPostBookmark implements IRepositoryPostBookmark {
    private final IApiPostShared api;

    public RepositoryPostBookmark(IApiPostShared api) {
        this.api = api;
    }

    @Override
    public void request(String token, boolean value, long postId, long ownerId) {
        // true builds a bookmarkAdd call with the bookmark action string; false builds
        // bookmarkRemove with the unbookmark one; both send the same token and ids.
        Call<ResponseBase> request;
        if (value) {
            request = api.bookmarkAdd(token, ApiEnum.BOOKMARK_ADD.getAction(), postId, ownerId);
        } else {
            request = api.bookmarkRemove(token, ApiEnum.BOOKMARK_REMOVE.getAction(), postId, ownerId);
        }
        request.enqueue(new RequestCallback());
    }

    /**
     * Коллбэк запроса закладки, результат не обрабатывается
     */
    private class RequestCallback implements Callback<ResponseBase> {
        /**
         * Responses and failures alike end here, so the caller learns nothing of the result.
         */
        @Override
        public void onResponse(Call<ResponseBase> call, Response<ResponseBase> response) {
        }

        @Override
        public void onFailure(Call<ResponseBase> call, Throwable t) {
        }
    }
}
