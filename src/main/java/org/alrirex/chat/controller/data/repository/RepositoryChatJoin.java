/*
 * Joins the chat currently chosen in the selection cache and writes the server's copy of that chat
 * back into the chat list cache. requestJoin() reads the selected id when it is called, cancels
 * any earlier join still pending and enqueues one call; the callback, not the caller, applies the
 * result. The selection must therefore be set before requestJoin() runs.
 */
package org.alrirex.chat.controller.data.repository;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.memorycache.CacheToken;
import org.alrirex.chat.controller.data.memorycache.ICacheChatList;
import org.alrirex.chat.controller.data.memorycache.ICacheChatSelected;
import org.alrirex.chat.controller.data.network.ApiActionEnum;
import org.alrirex.chat.controller.data.network.ApiChat;
import org.alrirex.chat.controller.data.network.IUrls;
import org.alrirex.chat.controller.data.network.response.ResponseChat;
import org.alrirex.chat.model.ChatInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryChatJoin implements IRepositoryChatJoin {
    private WeakReference<ApiChat> refApiChat;
    private WeakReference<CacheToken> refCacheToken;
    private WeakReference<IUrls> refUrls;
    /**
     * Weak references only; the caches and network objects must be kept alive elsewhere for the
     * callback to reach them.
     */
    private final WeakReference<ICacheChatList> refCacheChatList;
    private final WeakReference<ICacheChatSelected> refCacheChatSelected;
    private RequestCallback requestCallback;
    private Call<ResponseChat> request;

    public RepositoryChatJoin(ApiChat apiChat,
                              CacheToken cacheToken,
                              ICacheChatList cacheChatList,
                              ICacheChatSelected cacheChatSelected,
                              IUrls urls
    ) {
        refApiChat = new WeakReference<>(apiChat);
        refCacheToken = new WeakReference<>(cacheToken);
        refUrls = new WeakReference<>(urls);
        refCacheChatList = new WeakReference<>(cacheChatList);
        refCacheChatSelected = new WeakReference<>(cacheChatSelected);
        requestCallback = new RequestCallback();
    }

    @Override
    public void requestJoin() {
        if (request != null) {
            request.cancel();
        }

        // The chat id is read while the call is built, so changing the selection afterwards does
        // not redirect a join already in flight.
        request = refApiChat.get().requestChatJoin(
                refUrls.get().getChatJoin(),
                refCacheToken.get().getToken(),
                refCacheChatSelected.get().getChatSelectedId(),
                ApiActionEnum.CHAT_JOIN.getAction()
        );
        request.enqueue(requestCallback);
    }

    private class RequestCallback implements Callback<ResponseChat> {
        @Override
        public void onResponse(Call<ResponseChat> call,
                               Response<ResponseChat> response
        ) {
            // Only a successful status whose body reports success updates the list; any other
            // answer changes nothing.
            if (response != null
                    && response.isSuccessful()
                    && response.body().isSuccess()) {
                ChatInfo chatInfo = (response == null) ? null : response.body().getChat();
                // The chat object returned by the server replaces or updates the list entry
                // through editChat; the selection cache is not touched here.
                refCacheChatList.get().editChat(chatInfo);
            }
        }

        @Override
        public void onFailure(Call<ResponseChat> call,
                              Throwable t
        ) {

        }
    }
}
