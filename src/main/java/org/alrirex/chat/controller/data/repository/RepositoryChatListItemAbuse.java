/*
 * Reports a chat as abusive to the server. abuseItem() cancels any report still in flight, builds
 * a call from the URL, the cached token, the CHAT_ABUSE action and the chat id, and enqueues it.
 * The callback takes no action on the answer, so the caller learns neither success nor failure.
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

public class RepositoryChatListItemAbuse implements IRepositoryChatListItemAbuse {
    private WeakReference<ApiChat> refApiChat;
    private WeakReference<CacheToken> refCacheToken;
    private WeakReference<IUrls> refUrls;
    private Callback<ResponseBase> requestCallback;
    /**
     * Only the latest report is kept: reporting a second chat before the first answer arrives
     * cancels the first call.
     */
    private Call<ResponseBase> request;

    public RepositoryChatListItemAbuse(ApiChat apiChat,
                                       CacheToken cacheToken,
                                       IUrls urls
    ) {
        refApiChat = new WeakReference<>(apiChat);
        refCacheToken = new WeakReference<>(cacheToken);
        refUrls = new WeakReference<>(urls);

        requestCallback = new RequestCallback();
    }

    @Override
    public void abuseItem(long chatId) {
        if (request != null) {
            request.cancel();
        }

        request = refApiChat.get().requestChatAbuse(
                refUrls.get().getChatAbuse(),
                refCacheToken.get().getToken(),
                ApiActionEnum.CHAT_ABUSE.getAction(),
                chatId
        );
        request.enqueue(requestCallback);
    }

    /**
     * Responses and failures are received but not acted on; nothing is cached or forwarded to a
     * listener.
     */
    private class RequestCallback implements Callback<ResponseBase> {
        @Override
        public void onResponse(
                Call<ResponseBase> call,
                Response<ResponseBase> response
        ) {

        }

        @Override
        public void onFailure(
                Call<ResponseBase> call,
                Throwable t
        ) {

        }
    }
}
