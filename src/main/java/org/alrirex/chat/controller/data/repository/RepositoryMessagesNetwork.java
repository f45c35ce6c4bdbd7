/*
 * Fetches the full message list for the selected chat. If the selection holds a user id rather
 * than a chat id, requestData first asks the chat id repository to resolve one and calls itself
 * again when that reports onLoad; otherwise it fetches directly. requestChatMessages picks the
 * single or group action, cancels any pending fetch and enqueues one shared RequestCallback. That
 * callback reverses the returned list and passes the chat id, messages, user and last message id
 * to the weakly held listener. Failures are not reported.
 */
package org.alrirex.chat.controller.data.repository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

import org.alrirex.chat.controller.data.memorycache.CacheToken;
import org.alrirex.chat.controller.data.memorycache.ICacheChatSelected;
import org.alrirex.chat.controller.data.memorycache.ICacheHelperChatSelected;
import org.alrirex.chat.controller.data.network.ApiActionEnum;
import org.alrirex.chat.controller.data.network.ApiChat;
import org.alrirex.chat.controller.data.network.IUrls;
import org.alrirex.chat.controller.data.network.response.ResponseMessagesDialog;
import org.alrirex.chat.controller.data.repository.callback.IRepositoryChatIdCallback;
import org.alrirex.chat.controller.data.repository.callback.IRepositoryMessagesNetworkCallback;
import org.alrirex.chat.model.MessageInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryMessagesNetwork implements IRepositoryMessagesNetwork {

    private final WeakReference<ApiChat> refApiChat;
    private final WeakReference<IRepositoryChatId> refRepositoryChatId;
    private final WeakReference<ICacheChatSelected> refCacheChatSelected;
    private final WeakReference<CacheToken> refCacheToken;
    private final WeakReference<IUrls> refUrls;
    private final WeakReference<ICacheHelperChatSelected> refCacheHelperChatSelected;
    private Callback<ResponseMessagesDialog> requestCallback;
    private Call<ResponseMessagesDialog> request;
    /**
     * Kept in a field so the object handed to the chat id repository stays reachable while the id
     * is resolved.
     */
    private IRepositoryChatIdCallback repositoryChatIdCallback;
    private WeakReference<IRepositoryMessagesNetworkCallback> refCallback;

    public RepositoryMessagesNetwork(ApiChat apiChat, CacheToken cacheToken, ICacheChatSelected cacheChatSelected,
                                     ICacheHelperChatSelected repositoryChatSelectedHelper,
                                     IRepositoryChatId repositoryChatId,
                                     IUrls iUrls) {
        refApiChat = new WeakReference<ApiChat>(apiChat);
        refCacheToken = new WeakReference<CacheToken>(cacheToken);
        refRepositoryChatId = new WeakReference<IRepositoryChatId>(repositoryChatId);
        refCacheChatSelected = new WeakReference<ICacheChatSelected>(cacheChatSelected);
        refCacheHelperChatSelected = new WeakReference<ICacheHelperChatSelected>(repositoryChatSelectedHelper);
        refUrls = new WeakReference<IUrls>(iUrls);
        requestCallback = new RequestCallback();
    }

    @Override
    public void requestData() {
        // The retry path relies on the chat id step changing the selection so that isTypeUserId is
        // false on the second pass. If it stays true, another resolution is started.
        if (refCacheChatSelected.get().isTypeUserId()) {
            repositoryChatIdCallback = new RepositoryChatIdCallback();
            refRepositoryChatId.get().setCallback(repositoryChatIdCallback);
            refRepositoryChatId.get().requestData();
        } else {
            requestChatMessages();
        }
    }

    private void requestChatMessages() {
        // Only the newest fetch stays live; the cancelled call reaches onFailure, which does
        // nothing.
        if (request != null) {
            request.cancel();
        }

        // The two branches differ only in the action name, single chat versus group. The URL, the
        // token and the selected id are the same in both.
        if (refCacheHelperChatSelected.get().isSingle()) {
            request = refApiChat.get().requestMessages(
                    refUrls.get().getChatMessages(),
                    refCacheToken.get().getToken(),
                    ApiActionEnum.CHAT_MESSAGES.getAction(),
                    refCacheChatSelected.get().getChatSelectedId());
        } else {
            //request chat messages group
            request = refApiChat.get().requestMessages(
                    refUrls.get().getChatMessages(),
                    refCacheToken.get().getToken(),
                    ApiActionEnum.CHAT_MESSAGES_GROUP.getAction(),
                    refCacheChatSelected.get().getChatSelectedId());

        }

        request.enqueue(requestCallback);
    }

    @Override
    public void setCallback(IRepositoryMessagesNetworkCallback callback) {
        refCallback = new WeakReference<IRepositoryMessagesNetworkCallback>(callback);
    }

    private class RequestCallback implements Callback<ResponseMessagesDialog> {

        @Override
        public void onResponse(Call<ResponseMessagesDialog> call, Response<ResponseMessagesDialog> response) {

            // Nothing is parsed when no listener is attached or it has been collected.
            if (refCallback == null || refCallback.get() == null) {
                return;
            }

            // A non-2xx status or an empty body is dropped without any callback, so the caller
            // gets no signal for it.
            if (!response.isSuccessful()
                    || response.body() == null) {
                return;
            }

            ArrayList<MessageInfo> messages = response.body().getMessages();

            if (messages != null) {
                // The list is reversed in place before delivery, so the listener sees the server's
                // order backwards. For example, server order [m3, m2, m1] arrives as [m1, m2, m3].
                // A null list is passed on as null.
                Collections.reverse(messages);
            }

            refCallback.get().onLoad(
                    response.body().getChatId(),
                    messages,
                    response.body().getUser(),
                    response.body().getLast_message_id());
        }

        @Override
        public void onFailure(Call<ResponseMessagesDialog> call, Throwable t) {
        }

    }

    private class RepositoryChatIdCallback implements IRepositoryChatIdCallback {

        @Override
        public void onLoad() {
            requestData();
        }

    }

}
