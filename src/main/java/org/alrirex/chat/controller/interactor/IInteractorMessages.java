/*
 * Entry point for the message screen: register a listener with setCallback, then call requestData
 * to load.
 */
package org.alrirex.chat.controller.interactor;

import org.alrirex.chat.controller.interactor.callback.IInteractorMessagesCallback;

public interface IInteractorMessages {

    void setCallback(IInteractorMessagesCallback interactorMessagesCallback);
    void requestData();

}
