/*
 * Reports a socket error string to the server without waiting for or acting on the answer. Each
 * requestNotBlocking call reads the tracking URL, the action name and the current token, then
 * enqueues a new call. All calls share one RequestCallback whose methods are empty, so no result
 * or failure reaches the caller. Here the action comes before the token in the argument order.
 */
package org.alrirex.chat.controller.data.repository;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.memorycache.CacheToken;
import org.alrirex.chat.controller.data.network.ApiActionEnum;
import org.alrirex.chat.controller.data.network.ApiChat;
import org.alrirex.chat.controller.data.network.IUrls;
import org.alrirex.chat.controller.data.network.response.ResponseBase;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositorySocketErrorTracking implements IRepositorySocketErrorTracking {

    private WeakReference<CacheToken> refCacheToken;
    private WeakReference<ApiChat> refApiChat;
    private WeakReference<IUrls> refUrls;
    private RequestCallback requestCallback;

    public RepositorySocketErrorTracking(CacheToken cacheToken,
                                         ApiChat apiChat, IUrls iUrls) {
        refCacheToken = new WeakReference<CacheToken>(cacheToken);
        refApiChat = new WeakReference<ApiChat>(apiChat);
        refUrls = new WeakReference<IUrls>(iUrls);
        requestCallback = new RequestCallback();
    }

    /**
     * No previous call is tracked or cancelled, so several reports can be in flight at once.
     */
    @Override
    public void requestNotBlocking(String error) {
        refApiChat.get().requestSocketErrorTracking(
                refUrls.get().getSocketErrorTrackingUrl(),
                ApiActionEnum.REQUEST_SOCKET_ERROR_TRACKING.getAction(),
                refCacheToken.get().getToken(),
                error)
                .enqueue(requestCallback);
    }

    private class RequestCallback implements Callback<ResponseBase> {

        @Override
        public void onResponse(Call<ResponseBase> call,
                               Response<ResponseBase> response) {
        }

        @Override
        public void onFailure(Call<ResponseBase> call, Throwable t) {
        }

    }
}
