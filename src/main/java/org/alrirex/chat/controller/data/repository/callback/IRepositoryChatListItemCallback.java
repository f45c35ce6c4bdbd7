/*
 * InteractorChatListItem implements this and forwards each ChatInfo to its row listener.
 */
package org.alrirex.chat.controller.data.repository.callback;

import org.alrirex.chat.model.ChatInfo;

public interface IRepositoryChatListItemCallback {

    void setData(ChatInfo chatInfo);

}
