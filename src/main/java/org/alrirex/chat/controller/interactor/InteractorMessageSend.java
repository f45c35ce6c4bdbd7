/*
 * Sends message text through a message send repository and relays the result to a weakly held
 * listener: the chat id with the sent MessageInfo, or an error string. The constructor registers
 * the inner callback with the repository. Results that arrive before setCallback, or after the
 * listener is collected, are dropped.
 */
package org.alrirex.chat.controller.interactor;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.repository.IRepositoryMessageSend;
import org.alrirex.chat.controller.data.repository.callback.IRepositoryMessageSendCallback;
import org.alrirex.chat.controller.interactor.callback.IInteractorMessageSendCallback;
import org.alrirex.chat.model.MessageInfo;

public class InteractorMessageSend implements IInteractorMessageSend {

    private final WeakReference<IRepositoryMessageSend> refRepositoryMessageSend;
    private WeakReference<IInteractorMessageSendCallback> refCallback;
    /**
     * Strong reference to the callback that the constructor registered with the repository.
     */
    private IRepositoryMessageSendCallback repositoryCallback;

    
    public InteractorMessageSend(IRepositoryMessageSend repositoryMessageSend) {
        this.refRepositoryMessageSend = new WeakReference<>(repositoryMessageSend);
        this.refRepositoryMessageSend.get().setCallback(repositoryCallback = new RepositoryMessageSendCallack());
    }

    @Override
    public void sendMessage(String messageText) {
        // The text is not checked here; empty or null text reaches the repository unchanged.
        refRepositoryMessageSend.get().sendMessage(messageText);
    }

    @Override
    public void setCallback(IInteractorMessageSendCallback interactorMessageSendCallback) {
        refCallback = new WeakReference<>(interactorMessageSendCallback);
    }
    
    
    private class RepositoryMessageSendCallack implements IRepositoryMessageSendCallback {

        @Override
        public void onSuccess(long chatId, MessageInfo messageInfo) {
            // The chat id and the message are passed on exactly as the repository reported them.
            if(refCallback != null && refCallback.get() != null) {
                refCallback.get().onSuccess(chatId, messageInfo);
            }
        }

        @Override
        public void onError(String messageText) {
            if(refCallback != null && refCallback.get() != null) {
                refCallback.get().onError(messageText);
            }
        }

    }

}
