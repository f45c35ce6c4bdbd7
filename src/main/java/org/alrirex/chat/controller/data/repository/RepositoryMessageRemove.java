/*
 * Removes one chat message on the server and reports the outcome to a weakly held listener.
 * removeMessage cancels any request still in flight, builds a new one from the URL provider, token
 * cache and action name, and enqueues it. Each request gets a fresh RequestCallback that remembers
 * its message id. Call setCallback first to receive results; if no listener is set, or it has been
 * collected, outcomes are dropped.
 */
package org.alrirex.chat.controller.data.repository;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.memorycache.CacheToken;
import org.alrirex.chat.controller.data.network.ApiActionEnum;
import org.alrirex.chat.controller.data.network.ApiChat;
import org.alrirex.chat.controller.data.network.IUrls;
import org.alrirex.chat.controller.data.network.response.ResponseBase;
import org.alrirex.chat.controller.data.repository.callback.IRepositoryMessageRemoveCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryMessageRemove implements IRepositoryMessageRemove {

    private final WeakReference<ApiChat> refApiChat;
    private final WeakReference<CacheToken> refCacheToken;
    private final WeakReference<IUrls> refUrls;
    /**
     * Holds only the most recent removal call, so that the next removal can cancel it.
     */
    private Call<ResponseBase> request;
    private WeakReference<IRepositoryMessageRemoveCallback> refCallback;
    private Callback<ResponseBase> requestCallback;

    public RepositoryMessageRemove(ApiChat apiChat, CacheToken cacheToken, IUrls iUrls) {
        refApiChat = new WeakReference<ApiChat>(apiChat);
        refCacheToken = new WeakReference<CacheToken>(cacheToken);
        refUrls = new WeakReference<IUrls>(iUrls);
    }

    @Override
    public void setCallback(IRepositoryMessageRemoveCallback callback) {
        refCallback = new WeakReference<IRepositoryMessageRemoveCallback>(callback);
    }

    @Override
    public void removeMessage(final long messageId) {
        // A quick second removal supersedes the first. Retrofit delivers a cancelled call to
        // onFailure, so the listener may see an error for the earlier message id.
        if (request != null) {
            request.cancel();
        }

        request = refApiChat.get().requestMessageRemove(
                refUrls.get().getChatMessageRemove(),
                refCacheToken.get().getToken(),
                ApiActionEnum.CHAT_MESSAGE_REMOVE.getAction(),
                messageId);

        requestCallback = new RequestCallback(messageId);

        request.enqueue(requestCallback);
    }

    /**
     * Captures the message id per request, because onSuccess must report which message was removed
     * and the outer class keeps only the latest call.
     */
    private class RequestCallback implements Callback<ResponseBase> {

        private final long messageId;

        private RequestCallback(long msgId) {
            messageId = msgId;
        }

        @Override
        public void onResponse(Call<ResponseBase> call,
                               Response<ResponseBase> response) {
            // Any HTTP response counts as success here, including an error status; the body is
            // never inspected.
            if (refCallback != null && refCallback.get() != null) {
                refCallback.get().onSuccess(messageId);
            }
        }

        @Override
        public void onFailure(Call<ResponseBase> call, Throwable t) {
            if (refCallback != null && refCallback.get() != null) {
                refCallback.get().onError(t.getLocalizedMessage());
            }
        }

    }
}
