package org.alrirex.chat.view.presenter;

import org.alrirex.chat.ChatLib;
import org.alrirex.chat.controller.data.memorycache.ICacheChatList;
import org.alrirex.chat.controller.data.memorycache.callback.IChatListCacheCallback;

/**
 * Tells the host the sum of unread messages over the chat list each time the list changes.
 */
public class PresenterUnreadMessagesNum implements IPresenterUnreadMessagesNum {

    private final ICacheChatList cacheChatList;
    private IChatListCacheCallback cacheCallback;

    public PresenterUnreadMessagesNum(ICacheChatList cacheChatList) {
        this.cacheChatList = cacheChatList;
    }

    /**
     * Called on every ChatLib.with(); the cache keeps one listener of this class, so repeating it
     * adds none.
     */
    @Override
    public void subscribeUnreadMessages() {
        if (cacheCallback == null) {
            cacheCallback = new ChatListCacheCallback();
        }
        cacheChatList.setCallback(cacheCallback);
        notifyUnreadNum();
    }

    private void notifyUnreadNum() {
        ChatLib chatLib = ChatLib.getInstance();
        if (chatLib == null) {
            return;
        }
        int num = 0;
        for (int i = 0; i < cacheChatList.getChatListSize(); i++) {
            num += cacheChatList.getChat(i).getUnreadNum();
        }
        chatLib.notifyCallbackNotificationsUpdateNum(num);
    }

    private class ChatListCacheCallback implements IChatListCacheCallback {

        @Override
        public void onDataUpdated(boolean isEmpty) {
            notifyUnreadNum();
        }
    }
}
