/*
 * Hands one ChatInfo to a chat list item callback.
 */
package org.alrirex.chat.controller.interactor.callback;

import org.alrirex.chat.model.ChatInfo;

public interface IInteractorChatListItemCallback
{
    void setData(ChatInfo data);
}
