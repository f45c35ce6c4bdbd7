/*
 * Saves a chat list and loads one back synchronously, returning it directly to the caller.
 */
package org.alrirex.chat.controller.data.repository;

import java.util.ArrayList;

import org.alrirex.chat.model.ChatInfo;

public interface IRepositoryChatListStorage {

    void saveChatlist(ArrayList<ChatInfo> chatList);

    ArrayList<ChatInfo> loadChatlist();

}
