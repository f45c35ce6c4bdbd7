/*
 * Adapter-side contract for the chat list: its size, whether a position may be swiped, and remove,
 * select, abuse and remove-tracking actions by position.
 */
package org.alrirex.chat.view.presenter;

import org.alrirex.chat.controller.data.memorycache.callback.IChatListCacheCallback;

public interface IPresenterChatListAdapter {

    void setCallback(IChatListCacheCallback cacheCallback);

    boolean isSwipeAllowed(int position);

    int getChatListSize();

    void removeChat(int position);

    void setItemSelected(int position);

    void abuseChat(int position);

    void trackRemove(int position);
}
