/*
 * setData takes the page number and an all-loaded flag along with the chats. getPage and
 * isAllDownloaded report these back for the next request, and resetCache starts the paging over.
 */
package org.alrirex.chat.controller.data.memorycache;

import java.util.ArrayList;

import org.alrirex.chat.controller.data.memorycache.callback.ICacheChatInterestingAllCallback;
import org.alrirex.chat.model.ChatInfo;

/**
 * All interesting chats, loaded page by page.
 */
public interface ICacheChatInterestingAll {

    void setCallback(ICacheChatInterestingAllCallback callback);

    int getDataSize();

    String getImageUri(int position);

    String getItemTitle(int position);

    long getChatId(int position);

    void setData(ArrayList<ChatInfo> data, int page, boolean isAllLoaded);

    void resetCache();

    ChatInfo getChatById(long chatId);

    int getPage();

    boolean isAllDownloaded();
}
