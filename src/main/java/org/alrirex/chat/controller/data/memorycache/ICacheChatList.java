/*
 * ChatListCache implements this. It keeps one listener per listener class, moves a chat to the top
 * when it gets a new message, and treats a null list in setData as empty.
 */
package org.alrirex.chat.controller.data.memorycache;

import java.util.ArrayList;

import org.alrirex.chat.controller.data.memorycache.callback.IChatListCacheCallback;
import org.alrirex.chat.model.ChatInfo;
import org.alrirex.chat.model.MessageInfo;

/**
 * The user's chat list. Several listeners can be set at once; each change tells all of them.
 */
public interface ICacheChatList {

    void setCallback(IChatListCacheCallback callback);

    boolean isDataExist();

    void setData(ArrayList<ChatInfo> data);

    void requestData();

    boolean isChatExist(long chatId);

    void onNewMessage(long chatId, MessageInfo message, boolean isOwner, boolean isOpenChat);

    void editChat(ChatInfo chat);

    void addChat(ChatInfo chat);

    ChatInfo getChat(int position);

    ChatInfo getChatById(long chatId);

    int getChatListSize();

    void removeChatById(long chatId);

    void resetUnreadNum(int position);

    void reset();
}
