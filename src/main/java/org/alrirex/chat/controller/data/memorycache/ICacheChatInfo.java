package org.alrirex.chat.controller.data.memorycache;

import org.alrirex.chat.model.ChatInfo;

/**
 * Keeps the last chat loaded on its own, outside the lists.
 */
public interface ICacheChatInfo {

    ChatInfo getChat(long chatId);

    void setChat(ChatInfo chat);
}
