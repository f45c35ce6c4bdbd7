/*
 * Implemented by InteractorChatList: register the result listener, then call requestChatList to
 * start a repository load.
 */
package org.alrirex.chat.controller.interactor;

import org.alrirex.chat.controller.interactor.callback.IInteractorChatListCallback;

public interface IInteractorChatList {

    void setCallback(IInteractorChatListCallback interactorChatListCallback);
    void requestChatList();

}
