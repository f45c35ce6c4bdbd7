/*
 * Gives one list row access to the chat at its position in the chat list cache. setItemPosition()
 * stores the row index and getChat() later reads that chat and pushes it to the listener, so
 * setCallback() must come before getChat() and setItemPosition() should too. The overload taking a
 * position returns the chat directly and ignores the stored index.
 */
package org.alrirex.chat.controller.data.repository;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.memorycache.ICacheChatList;
import org.alrirex.chat.controller.data.repository.callback.IRepositoryChatListItemCallback;
import org.alrirex.chat.model.ChatInfo;

public class RepositoryChatListItem implements
        IRepositoryChatListItem {
    private WeakReference<IRepositoryChatListItemCallback> refCallback;
    private WeakReference<ICacheChatList> refCacheChatList;
    /**
     * Stays 0 until setItemPosition() is called, so an early getChat() reads the first entry.
     */
    private int position;

    public RepositoryChatListItem(ICacheChatList cacheChatList) {
        refCacheChatList = new WeakReference<>(
                cacheChatList
        );
    }

    @Override
    public void getChat() {
        ChatInfo chatInfo = refCacheChatList.get().getChat(
                position
        );
        // The chat may be null when the cache has nothing at the position; it is passed on as is.
        refCallback.get().setData(
                chatInfo
        );
    }

    @Override
    public ChatInfo getChat(
            int position
    ) {
        return
                refCacheChatList.get().getChat(
                        position
                );
    }

    @Override
    public void setCallback(
            IRepositoryChatListItemCallback chatListItemCallback
    ) {
        refCallback = new WeakReference<>(
                chatListItemCallback
        );
    }

    @Override
    public void setItemPosition(
            int position
    ) {
        this.position = position;
    }
}
