/*
 * Delivers the selected chat's info to a callback, using cached data before going to the network.
 * requestData returns a cached ChatInfo at once if there is one. Otherwise request either resolves
 * a chat id first through RepositoryChatId, when the selection is by user id, or fetches chat info
 * by chat id. A successful fetch is stored in the chat info cache and passed to the callback. When
 * RepositoryChatId reports onLoad, its callback re-enters requestData, so the lookup runs again
 * against the updated caches.
 */
package org.alrirex.chat.controller.data.repository;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.memorycache.CacheToken;
import org.alrirex.chat.controller.data.memorycache.ICacheChatInfo;
import org.alrirex.chat.controller.data.memorycache.ICacheChatSelected;
import org.alrirex.chat.controller.data.memorycache.ICacheHelperChatSelected;
import org.alrirex.chat.controller.data.network.ApiActionEnum;
import org.alrirex.chat.controller.data.network.ApiChat;
import org.alrirex.chat.controller.data.network.IUrls;
import org.alrirex.chat.controller.data.network.response.ResponseChat;
import org.alrirex.chat.controller.data.repository.callback.IRepositoryChatIdCallback;
import org.alrirex.chat.controller.data.repository.callback.IRepositoryChatInfoCallback;
import org.alrirex.chat.model.ChatInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryChatInfo implements IRepositoryChatInfo {

    private WeakReference<IRepositoryChatInfoCallback> refCallback;
    private WeakReference<ICacheHelperChatSelected> refCacheHelperChatSelected;
    private WeakReference<ICacheChatInfo> refCacheChatInfo;
    private WeakReference<ICacheChatSelected> refCacheChatSelected;
    private WeakReference<IRepositoryChatId> refRepositoryChatId;
    private WeakReference<ApiChat> refApiChat;
    private WeakReference<CacheToken> refCacheToken;
    private WeakReference<IUrls> refUrls;

    private Call<ResponseChat> request;
    /**
     * Kept in a field so the callback stays strongly reachable; RepositoryChatId holds it only
     * through a weak reference, and without this field it could be collected before onLoad.
     */
    private RepositoryChatIdCallback repositoryChatIdCallback;
    private Callback<ResponseChat> requestCallback;

    public RepositoryChatInfo(final ICacheHelperChatSelected cacheHelperChatSelected
            , final ICacheChatInfo cacheChatInfo
            , final ICacheChatSelected cacheChatSelected
            , final IRepositoryChatId repositoryChatId
            , final ApiChat apiChat
            , final CacheToken cacheToken
            , final IUrls urls) {
        refCacheHelperChatSelected = new WeakReference<>(cacheHelperChatSelected);
        refCacheChatInfo = new WeakReference<>(cacheChatInfo);
        refCacheChatSelected = new WeakReference<>(cacheChatSelected);
        refRepositoryChatId = new WeakReference<>(repositoryChatId);
        refApiChat = new WeakReference<>(apiChat);
        refCacheToken = new WeakReference<>(cacheToken);
        refUrls = new WeakReference<>(urls);
        requestCallback = new RequestCallback();
    }

    @Override
    public void setCallback(final IRepositoryChatInfoCallback callback) {
        refCallback = new WeakReference<>(callback);
    }

    @Override
    public void requestData() {
        final ChatInfo chat = refCacheHelperChatSelected.get().getChatInfo();
        // A cache hit is answered synchronously, before requestData returns, and no network call
        // is made.
        if (chat != null) {
            notifyCallback(chat);
            return;
        }
        request();
    }

    private void request() {
        // A selection by user id has no chat id yet, so RepositoryChatId must resolve it first.
        // Each time, a new callback object replaces the previous one.
        if (refCacheChatSelected.get().isTypeUserId()) {
            refRepositoryChatId.get().setCallback(repositoryChatIdCallback = new RepositoryChatIdCallback());
            refRepositoryChatId.get().requestData();
            return;
        }
        // Cancels a still-pending chat info call, so only the latest request's response is
        // delivered.
        if (request != null) {
            request.cancel();
        }
        request = refApiChat.get().requestChatInfo(refUrls.get().getChatInfo()
                , refCacheToken.get().getToken()
                , ApiActionEnum.CHAT_INFO.getAction()
                , refCacheHelperChatSelected.get().getChatId());
        request.enqueue(requestCallback);
    }

    private void notifyCallback(final ChatInfo chatInfo) {
        // If the callback was never set or has been collected, the update is dropped.
        if (refCallback != null && refCallback.get() != null)
            refCallback.get().onUpdate(chatInfo);
    }

    private class RequestCallback implements Callback<ResponseChat> {

        @Override
        public void onResponse(final Call<ResponseChat> call, final Response<ResponseChat> response) {

            // Without a live callback the whole response is discarded, so the chat info cache is
            // not updated either.
            if (refCallback == null || refCallback.get() == null)
                return;

            if (response.isSuccessful() && response.body() != null) {
                final ChatInfo chatInfo = response.body().getChat();
                // A successful body whose chat is null is still cached and forwarded unchanged.
                refCacheChatInfo.get().setChat(chatInfo);
                notifyCallback(chatInfo);
            }
        }

        @Override
        public void onFailure(final Call<ResponseChat> call, final Throwable t) {

        }

    }

    private class RepositoryChatIdCallback implements IRepositoryChatIdCallback {

        @Override
        public void onLoad() {
            // Re-runs the whole lookup against whatever the chat id step stored in the selection
            // and chat list caches.
            requestData();
        }

    }

}
