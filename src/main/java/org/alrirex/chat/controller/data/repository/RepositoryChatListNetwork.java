/*
 * Fetches the full chat list from the server and hands it to one listener. requestChatList()
 * cancels any pending call and enqueues a new one built from the URL, the cached token and the
 * CHAT_LIST action. RequestCallback answers with onLoad carrying the list or with onError. The
 * listener must be set with setCallback() before an answer arrives, since without one the answer
 * is discarded.
 */
package org.alrirex.chat.controller.data.repository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.alrirex.chat.controller.data.memorycache.CacheToken;
import org.alrirex.chat.controller.data.network.ApiActionEnum;
import org.alrirex.chat.controller.data.network.ApiChat;
import org.alrirex.chat.controller.data.network.IUrls;
import org.alrirex.chat.controller.data.network.response.ResponseChatList;
import org.alrirex.chat.model.ChatInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryChatListNetwork implements
        IRepositoryChatListNetwork {
    private WeakReference<IRepositoryChatListNetworkCallback> refCallback;
    private WeakReference<ApiChat> refApiChat;
    private WeakReference<CacheToken> refCacheToken;
    private WeakReference<IUrls> refUrls;
    private RequestCallback requestCallback;
    /**
     * Latest call, kept so repeated requestChatList() calls collapse into the most recent one.
     */
    private Call<ResponseChatList> request;

    public RepositoryChatListNetwork(ApiChat apiChat,
                                     CacheToken cacheToken,
                                     IUrls urls
    ) {
        refApiChat = new WeakReference<>(apiChat);
        refCacheToken = new WeakReference<>(cacheToken);
        refUrls = new WeakReference<>(urls);
        requestCallback = new RequestCallback();
    }

    @Override
    public void setCallback(
            IRepositoryChatListNetworkCallback callback
    ) {
        refCallback = new WeakReference<>(callback);
    }

    @Override
    public void requestChatList() {
        if (request != null) {
            request.cancel();
        }

        request = refApiChat.get().requestChatList(
                refUrls.get().getChatList(),
                refCacheToken.get().getToken(),
                ApiActionEnum.CHAT_LIST.getAction()
        );
        request.enqueue(requestCallback);
    }

    private class RequestCallback implements Callback<ResponseChatList> {
        @Override
        public void onResponse(
                Call<ResponseChatList> call,
                Response<ResponseChatList> response
        ) {
            // The listener is checked first, so with no listener neither the list nor an error is
            // delivered.
            if (refCallback == null || refCallback.get() == null) {
                return;
            }

            // A failed or empty answer reaches the listener only as onError; onLoad does not run.
            if (response == null
                    || !response.isSuccessful()
                    || response.body() == null
                    || !response.body().isSuccess()
                    ) {
                refCallback.get().onError();
                return;
            }

            // The list is passed on unchanged; in RepositoryChatList the listener saves it to
            // storage and then puts it into the cache.
            ArrayList<ChatInfo> chatList = response.body().getChatList();
            refCallback.get().onLoad(chatList);
        }

        @Override
        public void onFailure(
                Call<ResponseChatList> call,
                Throwable t
        ) {
            if (refCallback == null || refCallback.get() == null) {
                return;
            }
            // A transport failure gives the same onError as a bad response, so the listener cannot
            // tell the two apart.
            refCallback.get().onError();
        }
    }
}
