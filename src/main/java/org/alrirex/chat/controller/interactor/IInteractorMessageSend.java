/*
 * Sends message text. InteractorMessageSend relays the repository's success or error to the
 * registered listener.
 */
package org.alrirex.chat.controller.interactor;

import org.alrirex.chat.controller.interactor.callback.IInteractorMessageSendCallback;

public interface IInteractorMessageSend {

    void sendMessage(String message);
    void setCallback(IInteractorMessageSendCallback interactorMessageSendCallback);

}
