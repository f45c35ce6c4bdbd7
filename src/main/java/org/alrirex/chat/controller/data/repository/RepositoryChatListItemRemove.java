/*
 * removeItem() cancels any earlier removal, builds a delete call for the given id with the cached
 * token and CHAT_DELETE action, remembers that id and enqueues the call. RequestCallback turns
 * each outcome into onResult(success, chatId): true for a successful status whose body reports
 * success, false for a bad status, a missing or unsuccessful body, or a transport failure. A
 * single chatId field holds the id, so the id reported is the one passed to the most recent
 * removeItem().
 */
package org.alrirex.chat.controller.data.repository;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.memorycache.CacheToken;
import org.alrirex.chat.controller.data.network.ApiActionEnum;
import org.alrirex.chat.controller.data.network.ApiChat;
import org.alrirex.chat.controller.data.network.IUrls;
import org.alrirex.chat.controller.data.network.response.ResponseBase;
import org.alrirex.chat.controller.data.repository.callback.IRepositoryChatListItemRemoveCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Deletes a chat on the server and notifies the listener with the outcome and the chat id.
 */
public class RepositoryChatListItemRemove implements IRepositoryChatListItemRemove {
    private WeakReference<ApiChat> refApiChat;
    private WeakReference<CacheToken> refCacheToken;
    private WeakReference<IUrls> refUrls;
    private Callback<ResponseBase> requestCallback;
    private Call<ResponseBase> request;
    /**
     * Weak reference to the listener; onResult reaches it only while it is still reachable
     * elsewhere.
     */
    private WeakReference<IRepositoryChatListItemRemoveCallback> refCallback;
    /**
     * Id from the most recent removeItem(), read by the callback when reporting either outcome.
     */
    private long chatId;

    public RepositoryChatListItemRemove(ApiChat apiChat,
                                        CacheToken cacheToken,
                                        IUrls urls
    ) {
        refApiChat = new WeakReference<>(apiChat);
        refCacheToken = new WeakReference<>(cacheToken);
        refUrls = new WeakReference<>(urls);

        requestCallback = new RequestCallback();
    }

    @Override
    public void removeItem(long chatId) {
        if (request != null) {
            request.cancel();
        }

        request = refApiChat.get().requestChatRemove(
                refUrls.get().getChatRemove(),
                refCacheToken.get().getToken(),
                ApiActionEnum.CHAT_DELETE.getAction(),
                chatId
        );
        // Set after the old call is cancelled and before enqueue, so the answer to this call
        // reports this id. Example: removeItem(5) then removeItem(7) before 5 answers cancels the
        // call for 5, which is not reported, and the answer for 7 reports onResult(true or false,
        // 7).
        this.chatId = chatId;
        request.enqueue(requestCallback);
    }

    @Override
    public void setCallback(
            IRepositoryChatListItemRemoveCallback callback
    ) {
        refCallback = new WeakReference<>(
                callback
        );
    }

    private class RequestCallback implements Callback<ResponseBase> {
        @Override
        public void onResponse(
                Call<ResponseBase> call,
                Response<ResponseBase> response
        ) {
            // A missing body counts as a failure and is reported as false, the same as an error
            // status.
            if (!response.isSuccessful()
                    || response.body() == null
                    || !response.body().isSuccess()
                    ) {
                reportFailure();
                return;
            }

            // Without a listener the success is dropped; reportFailure() applies the same rule to
            // failures.
            if (refCallback == null || refCallback.get() == null) {
                return;
            }

            // Reports true here; failures are reported through reportFailure().
            refCallback.get().onResult(
                    true,
                    chatId
            );
        }

        @Override
        public void onFailure(
                Call<ResponseBase> call,
                Throwable t
        ) {
            // A call cancelled by a newer removal is not reported.
            if (!call.isCanceled()) {
                reportFailure();
            }
        }

        /**
         * Shared by the bad-response and transport-failure paths; the weak reference is read once
         * so the listener cannot be collected between the null check and the call.
         */
        private void reportFailure() {
            IRepositoryChatListItemRemoveCallback callback =
                    refCallback == null ? null : refCallback.get();
            if (callback != null) {
                callback.onResult(false, chatId);
            }
        }
    }
}
