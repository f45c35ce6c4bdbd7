/*
 * Position-indexed access to a chat list: for a position it gives the chat id and tells whether
 * that chat is promo or group. It also reports the list size, removes an entry by chat id and
 * marks a position checked. A cache callback is registered through setCallback.
 */
package org.alrirex.chat.controller.data.repository;

import org.alrirex.chat.controller.data.memorycache.callback.IChatListCacheCallback;

public interface IRepositoryChatListAdapter {

    void setCallback(IChatListCacheCallback chatListRepositoryCallback);

    long getChatId(int position);

    boolean isChatPromo(int position);

    boolean isChatGroup(int position);

    int getChatListSize();

    void removeItem(long chatId);

    void setItemChecked(int position);

}
