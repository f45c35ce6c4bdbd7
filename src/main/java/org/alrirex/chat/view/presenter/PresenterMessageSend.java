/*
 * Checks the typed text and hands it to the weakly held send interactor. The reply comes back
 * through an inner callback registered in the constructor. On success the message is stored for
 * its chat, an analytics event is sent when the selected chat is interesting, and the view is
 * told. On error the view gets the error text.
 */
package org.alrirex.chat.view.presenter;

import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.memorycache.ICacheHelperChatSelected;
import org.alrirex.chat.controller.data.memorycache.ICacheMessages;
import org.alrirex.chat.controller.interactor.IInteractorMessageSend;
import org.alrirex.chat.controller.interactor.callback.IInteractorMessageSendCallback;
import org.alrirex.chat.model.IChatAnalyticsCallback;
import org.alrirex.chat.model.MessageInfo;
import org.alrirex.chat.view.presenter.callback.IPresenterMessageSendCallback;

/**
 * Sends the typed text to the open chat. Blank text is not sent. A sent message goes into the
 * message cache at once, without waiting for the socket.
 */
public class PresenterMessageSend implements IPresenterMessageSend {

    private final WeakReference<IInteractorMessageSend> refInteractorMessageSend;
    private final WeakReference<IChatAnalyticsCallback> refAnalyticsCallback;
    private final WeakReference<ICacheHelperChatSelected> refCacheHelperChatSelected;
    private final WeakReference<ICacheMessages> refCacheMessages;
    private WeakReference<IPresenterMessageSendCallback> refCallback;
    private final IInteractorMessageSendCallback interactorCallback;

    public PresenterMessageSend(IInteractorMessageSend interactorMessageSend,
                                IChatAnalyticsCallback analyticsCallback,
                                ICacheHelperChatSelected cacheHelperChatSelected,
                                ICacheMessages cacheMessages) {
        refInteractorMessageSend = new WeakReference<>(interactorMessageSend);
        refAnalyticsCallback = new WeakReference<>(analyticsCallback);
        refCacheHelperChatSelected = new WeakReference<>(cacheHelperChatSelected);
        refCacheMessages = new WeakReference<>(cacheMessages);
        // The callback is registered in the constructor, so the reply to any send reaches this
        // presenter. The field keeps it reachable for as long as the presenter is.
        interactorMessageSend.setCallback(interactorCallback = new InteractorMessageSendCallback());
    }

    @Override
    public void sendMessage(String message) {
        // Whitespace-only input such as "   " trims to empty and is dropped. Otherwise the
        // original, untrimmed text is sent.
        if (message == null || TextUtils.isEmpty(message.trim())) {
            return;
        }
        refInteractorMessageSend.get().sendMessage(message);
    }

    @Override
    public void setCallback(IPresenterMessageSendCallback presenterCallback) {
        refCallback = new WeakReference<>(presenterCallback);
    }

    private class InteractorMessageSendCallback implements IInteractorMessageSendCallback {

        @Override
        public void onSuccess(long chatId, MessageInfo messageInfo) {
            // With CacheMessages, a message for a chat that is not open, or one already held, is
            // dropped, so the copy arriving later from the socket is not doubled.
            refCacheMessages.get().onNewMessage(chatId, messageInfo);
            // The event is sent only when the selected chat is interesting and an analytics
            // callback is still held.
            if (refCacheHelperChatSelected.get().isChatInteresting() && refAnalyticsCallback.get() != null) {
                refAnalyticsCallback.get().trackMessageSendChatInteresting(chatId);
            }
            if (refCallback != null && refCallback.get() != null) {
                refCallback.get().messageSendOk();
            }
        }

        @Override
        public void onError(String message) {
            if (refCallback != null && refCallback.get() != null) {
                // The error text is shown only if the view callback is still held; otherwise it is
                // dropped.
                refCallback.get().showMessageSendError(message);
            }
        }
    }
}
