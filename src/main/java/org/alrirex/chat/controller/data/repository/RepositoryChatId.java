/*
 * Finds the chat belonging to the currently selected user by asking the chat API for it, then
 * records it in the caches. requestData cancels any pending call and enqueues a new one. On a
 * successful body that contains a chat, the inner callback marks that chat as selected and adds it
 * to the chat list cache, but only if the returned user id matches the selected user. It then
 * signals onLoad. Every collaborator is held through a weak reference.
 */
package org.alrirex.chat.controller.data.repository;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.memorycache.CacheToken;
import org.alrirex.chat.controller.data.memorycache.ICacheChatList;
import org.alrirex.chat.controller.data.memorycache.ICacheChatSelected;
import org.alrirex.chat.controller.data.network.ApiActionEnum;
import org.alrirex.chat.controller.data.network.ApiChat;
import org.alrirex.chat.controller.data.network.IUrls;
import org.alrirex.chat.controller.data.network.response.ResponseChatId;
import org.alrirex.chat.controller.data.repository.callback.IRepositoryChatIdCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryChatId implements IRepositoryChatId {

    /**
     * Each get() returns null once its target has been collected. requestData and the response
     * handler call get() without checks, so the owners must keep these objects alive for as long
     * as requests run.
     */
    private WeakReference<IRepositoryChatIdCallback> refCallback;
    private WeakReference<ApiChat> refApiChat;
    private WeakReference<CacheToken> refCacheToken;
    private WeakReference<ICacheChatSelected> refCacheChatSelected;
    private WeakReference<ICacheChatList> refCacheChatList;
    private WeakReference<IUrls> refUrls;

    /**
     * At most one call is pending, because the previous one is cancelled before a new one is
     * created.
     */
    private Call<ResponseChatId> request;
    private Callback<ResponseChatId> requestCallback;

    public RepositoryChatId(final ApiChat apiChat
            , final CacheToken cacheToken
            , final ICacheChatSelected cacheChatSelected
            , final ICacheChatList cacheChatList
            , final IUrls urls) {
        refApiChat = new WeakReference<>(apiChat);
        requestCallback = new RequestCallback();
        refCacheToken = new WeakReference<>(cacheToken);
        refCacheChatSelected = new WeakReference<>(cacheChatSelected);
        refCacheChatList = new WeakReference<>(cacheChatList);
        refUrls = new WeakReference<>(urls);
    }

    @Override
    public void setCallback(final IRepositoryChatIdCallback callback) {
        refCallback = new WeakReference<>(callback);
    }

    @Override
    public void requestData() {
        if (request != null) {
            request.cancel();
        }
        // The request sends the endpoint from IUrls, the current token, the CHAT_ID_GET action and
        // the selected user id.
        request = refApiChat.get().requestChatId(refUrls.get().getChatId()
                , refCacheToken.get().getToken()
                , ApiActionEnum.CHAT_ID_GET.getAction()
                , refCacheChatSelected.get().getUserId());
        request.enqueue(requestCallback);
    }

    private class RequestCallback implements Callback<ResponseChatId> {

        @Override
        public void onResponse(final Call<ResponseChatId> call, final Response<ResponseChatId> response) {

            // The body must exist and carry a chat; anything else produces no callback at all.
            if (response.isSuccessful()
                    && response.body() != null
                    && response.body().getChat() != null) {
                // Guards against a response for a user who is no longer selected. For example, if
                // user 7 is selected and the response says user 5, the caches stay untouched, yet
                // onLoad below still fires.
                if (response.body().getUserId() == refCacheChatSelected.get().getUserId()) {
                    refCacheChatSelected.get().setChatSelected(response.body().getChat().getId());
                    refCacheChatList.get().addChat(response.body().getChat());
                }
                refCallback.get().onLoad();
            }
        }

        /**
         * Failures, cancellation included, produce no callback.
         */
        @Override
        public void onFailure(final Call<ResponseChatId> call, final Throwable t) {

        }

    }

}
