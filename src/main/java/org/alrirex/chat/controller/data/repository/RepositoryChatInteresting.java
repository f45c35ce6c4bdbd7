/*
 * Fetches the "interesting" chat data from the server and stores it in the in-memory cache.
 * request() cancels any call still in flight, builds a new one from the URL, the cached token and
 * the CHAT_INTERESTING action, and enqueues it with the single RequestCallback made in the
 * constructor. Only that callback writes to the cache, so results arrive asynchronously and never
 * through a return value.
 */
package org.alrirex.chat.controller.data.repository;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.memorycache.CacheToken;
import org.alrirex.chat.controller.data.memorycache.ICacheChatInteresting;
import org.alrirex.chat.controller.data.network.ApiActionEnum;
import org.alrirex.chat.controller.data.network.ApiChat;
import org.alrirex.chat.controller.data.network.IUrls;
import org.alrirex.chat.controller.data.network.callback.ResponseChatInteresting;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryChatInteresting implements IRepositoryChatInteresting {
    /**
     * Collaborators are held only through weak references, so something else must keep them
     * reachable; once one is collected its get() returns null and the dereferences in request()
     * and the callback would fail.
     */
    private final WeakReference<ApiChat> refApiChat;
    private final WeakReference<CacheToken> refCacheToken;
    private final WeakReference<IUrls> refUrls;
    private final WeakReference<ICacheChatInteresting> refCacheChatInteresting;
    private RequestCallback requestCallback;
    /**
     * Latest call, kept so the next request() can cancel it; this repository has at most one call
     * enqueued at a time.
     */
    private Call<ResponseChatInteresting> request;

    public RepositoryChatInteresting(ApiChat apiChat,
                                     CacheToken cacheToken,
                                     IUrls urls,
                                     ICacheChatInteresting cacheChatInteresting
    ) {
        refApiChat = new WeakReference<>(apiChat);
        refCacheToken = new WeakReference<>(cacheToken);
        refUrls = new WeakReference<>(urls);
        refCacheChatInteresting = new WeakReference<>(cacheChatInteresting);
        requestCallback = new RequestCallback();
    }

    @Override
    public void request() {
        if (request != null) {
            request.cancel();
        }

        request = refApiChat.get().requestChatInteresting(
                refUrls.get().getChatInteresting(),
                refCacheToken.get().getToken(),
                ApiActionEnum.CHAT_INTERESTING.getAction()
        );
        request.enqueue(requestCallback);
    }

    private class RequestCallback implements Callback<ResponseChatInteresting> {
        @Override
        public void onResponse(Call<ResponseChatInteresting> call,
                               Response<ResponseChatInteresting> response
        ) {
            // Only a successful HTTP status whose body also reports success reaches the cache;
            // otherwise the cached data stays as it was.
            if (!response.isSuccessful() || !response.body().isSuccess()) {
                return;
            }
            // The main chat and the data list are written together in one setData call, so the
            // cache never holds one without the other from this response.
            refCacheChatInteresting.get().setData(response.body().getChatMain(), response.body().getData());
        }

        @Override
        public void onFailure(Call<ResponseChatInteresting> call,
                              Throwable t
        ) {

        }
    }
}
