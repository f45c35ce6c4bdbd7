/*
 * Per-row chat access. InteractorChatListItem forwards these calls to a repository, and chats
 * pushed back arrive through the listener's setData.
 */
package org.alrirex.chat.controller.interactor;

import org.alrirex.chat.controller.interactor.callback.IInteractorChatListItemCallback;
import org.alrirex.chat.model.ChatInfo;

public interface IInteractorChatListItem {

    void setCallback(IInteractorChatListItemCallback interactorChatListItemCallback);
    void updateData();
    ChatInfo getItem(int position);
    void setItemPosition(int position);

}
