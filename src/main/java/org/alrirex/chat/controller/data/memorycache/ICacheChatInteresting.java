/*
 * setData takes the main chat and the listed chats together. The position getters feed the rows,
 * while getChatById and the ChatMain accessors answer lookups. Listeners are added with
 * addCallback rather than replaced by a single setter.
 */
package org.alrirex.chat.controller.data.memorycache;

import java.util.ArrayList;

import org.alrirex.chat.controller.data.memorycache.callback.ICacheChatInterestingCallback;
import org.alrirex.chat.model.ChatInfo;

/**
 * The interesting chats strip: one main chat and the chats listed under it.
 */
public interface ICacheChatInteresting {

    void addCallback(ICacheChatInterestingCallback callback);

    void setData(ChatInfo chatMain, ArrayList<ChatInfo> data);

    int getItemType(int position);

    int getDataSize();

    String getItemImageUrl(int position);

    String getItemTitle(int position);

    int getItemMembersCount(int position);

    long getChatId(int position);

    ChatInfo getChatById(long chatId);

    String getChatMainTitle();

    long getChatMainId();

    boolean isChatMainMember();
}
