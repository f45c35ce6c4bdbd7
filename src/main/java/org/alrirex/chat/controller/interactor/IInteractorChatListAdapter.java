/*
 * Chat list operations addressed by row position. InteractorChatListAdapter resolves each position
 * through its adapter repository, and promo chats cannot be swiped.
 */
package org.alrirex.chat.controller.interactor;

import org.alrirex.chat.controller.data.memorycache.callback.IChatListCacheCallback;

public interface IInteractorChatListAdapter {

    int getChatListSize();
    void setCallback(IChatListCacheCallback callback);
    void setItemChecked(int position);
    void removeChat(int position);
    void abuseChat(int position);
    boolean isSwipeAllowed(int position);
    
}
