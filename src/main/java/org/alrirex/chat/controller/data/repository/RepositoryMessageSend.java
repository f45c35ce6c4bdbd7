/*
 * Sends a text message to the currently selected chat as a multipart form post and hands the
 * server's returned message to a weakly held listener. sendMessage cancels any pending send and
 * reads the selected chat from the chat-selection cache. It fires an analytics event that depends
 * on whether the chat is a group, then builds the form and enqueues it. One RequestCallback,
 * created in the constructor, serves every send, so it carries no per-request state; the chat id
 * reported on success comes from the returned message instead.
 */
package org.alrirex.chat.controller.data.repository;

import java.lang.ref.WeakReference;

import okhttp3.MultipartBody;

import org.alrirex.chat.ChatLib;
import org.alrirex.chat.controller.data.memorycache.CacheToken;
import org.alrirex.chat.controller.data.memorycache.ICacheHelperChatSelected;
import org.alrirex.chat.controller.data.network.ApiActionEnum;
import org.alrirex.chat.controller.data.network.ApiChat;
import org.alrirex.chat.controller.data.network.IUrls;
import org.alrirex.chat.controller.data.network.response.ResponseMessageSend;
import org.alrirex.chat.controller.data.repository.callback.IRepositoryMessageSendCallback;
import org.alrirex.chat.model.ChatInfo;
import org.alrirex.chat.model.SocketMessage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryMessageSend implements IRepositoryMessageSend {

    private WeakReference<CacheToken> refCacheToken;
    private WeakReference<ApiChat> refApiChat;
    private WeakReference<ICacheHelperChatSelected> refCacheHelperChatSelected;
    private Callback<ResponseMessageSend> requestCallback;
    private WeakReference<IRepositoryMessageSendCallback> refCallback;
    private WeakReference<IUrls> refUrls;
    private Call<ResponseMessageSend> request;

    public RepositoryMessageSend(CacheToken cacheToken,
                                 ApiChat apiChat, ICacheHelperChatSelected cacheHelperChatSelected, IUrls iUrls) {
        refCacheToken = new WeakReference<CacheToken>(cacheToken);
        refApiChat = new WeakReference<ApiChat>(apiChat);
        requestCallback = new RequestCallback();
        refUrls = new WeakReference<IUrls>(iUrls);
        refCacheHelperChatSelected = new WeakReference<ICacheHelperChatSelected>(cacheHelperChatSelected);
    }

    @Override
    public void setCallback(IRepositoryMessageSendCallback messageSendCallback) {
        refCallback = new WeakReference<IRepositoryMessageSendCallback>(messageSendCallback);
    }

    @Override
    public void sendMessage(String message) {
        // Only the newest send stays live; the cancelled call is reported to the listener through
        // onFailure.
        if (request != null) {
            request.cancel();
        }

        ChatInfo chatInfo = refCacheHelperChatSelected.get().getChatInfo();
        // With no chat selected, the method returns before analytics or any request, so nothing is
        // sent and no callback fires. The earlier request has already been cancelled above by this
        // point.
        if (chatInfo == null) {
            return;
        }

        if (chatInfo.isGroup()) {
            ChatLib.getInstance().notifyAnalyticsGroupChatMessageSend();
        } else {
            ChatLib.getInstance().notifyAnalyticsMessageSend();
        }

        // The form fields are token, action, chat_id, message and type. chat_id is the numeric id
        // written as text, so 42 becomes "42".
        MultipartBody.Builder mb = new MultipartBody.Builder();
        mb.setType(MultipartBody.FORM);
        mb.addFormDataPart("token", refCacheToken.get().getToken());
        mb.addFormDataPart("action", ApiActionEnum.CHAT_MESSAGE_SEND.getAction());
        mb.addFormDataPart("chat_id", String.valueOf(chatInfo.getId()));
        mb.addFormDataPart("message", message);
        mb.addFormDataPart("type", chatInfo.getType());

        MultipartBody requestBody = mb.build();

        request = refApiChat.get().requestMessageSend(
                refUrls.get().getSendMessage(),
                requestBody);

        request.enqueue(requestCallback);
    }

    private class RequestCallback implements Callback<ResponseMessageSend> {

        @Override
        public void onResponse(Call<ResponseMessageSend> call,
                               Response<ResponseMessageSend> response) {
            // Success needs a 2xx status, a body and a live listener. A non-2xx response is
            // dropped without calling onError.
            if (response.isSuccessful()
                    && response.body() != null
                    && refCallback != null
                    && refCallback.get() != null) {
                SocketMessage msg = response.body().getChatMessage();
                // A body with no chat message ends handling with no callback at all.
                if (msg == null) return;

                // The chat id comes from the server's message rather than from the chat selected
                // at send time, so it matches the message even if the selection changed while the
                // request was in flight.
                refCallback.get().onSuccess(msg.getChat_id(), msg);
            }
        }

        @Override
        public void onFailure(Call<ResponseMessageSend> call, Throwable t) {
            if (refCallback != null && refCallback.get() != null) {
                refCallback.get().onError(t.getLocalizedMessage());
            }
        }

    }
}
