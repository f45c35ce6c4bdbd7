/*
 * Chat list item access. getChat(int) returns a chat directly by position, while the no-argument
 * getChat works with setItemPosition and a registered callback.
 */
package org.alrirex.chat.controller.data.repository;

import org.alrirex.chat.controller.data.repository.callback.IRepositoryChatListItemCallback;
import org.alrirex.chat.model.ChatInfo;

public interface IRepositoryChatListItem {

    ChatInfo getChat(int position);

    void getChat();

    void setItemPosition(int position);

    void setCallback(IRepositoryChatListItemCallback callback);

}
