/*
 * Serves a chat list view with position-based lookups into the chat list cache and records the
 * chat the user picks in the selection cache. Each position method asks the cache for the chat at
 * that index and handles a null result itself, so callers need no bounds check of their own.
 * Removal works by chat id rather than position.
 */
package org.alrirex.chat.controller.data.repository;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.memorycache.ICacheChatList;
import org.alrirex.chat.controller.data.memorycache.ICacheChatSelected;
import org.alrirex.chat.controller.data.memorycache.callback.IChatListCacheCallback;
import org.alrirex.chat.model.ChatInfo;

public class RepositoryChatListAdapter implements 
        IRepositoryChatListAdapter {
    private WeakReference<ICacheChatList> refCacheChatList;
    private WeakReference<ICacheChatSelected> refCacheChatSelected;

    public RepositoryChatListAdapter(ICacheChatList cacheChatList, ICacheChatSelected cacheChatSelected) {
        refCacheChatList = new WeakReference<>(cacheChatList);
        refCacheChatSelected = new WeakReference<>(cacheChatSelected);
    }

    @Override
    public void setCallback(IChatListCacheCallback chatListCacheCallback) {
        // The callback goes straight to the cache; this class keeps no reference to it.
        refCacheChatList.get().setCallback(chatListCacheCallback);
    }

    @Override
    public void setItemChecked(
            int position
    ) {
        ChatInfo chatInfo = refCacheChatList.get().getChat(
                position
        );

        if (chatInfo == null) {
            return;
        }

        // The unread count is reset by position before the selection is stored by id; when the
        // cache has no chat at the position both steps are skipped.
        refCacheChatList.get().resetUnreadNum(
                position
        );
        refCacheChatSelected.get().setChatSelected(
                chatInfo.getId()
        );
    }

    @Override
    public long getChatId(
            int position
    ) {
        ChatInfo chatInfo = refCacheChatList.get().getChat(
                position
        );

        // 0 is returned when the cache has no chat at the position, so callers see 0 as "no chat".
        return (chatInfo == null)
                ?
                0
                :
                chatInfo.getId();
    }

    @Override
    public void removeItem(
            long id
    ) {
        refCacheChatList.get().removeChatById(
                id
        );
    }

    @Override
    public boolean isChatPromo(
            int position
    ) {
        ChatInfo chatInfo = refCacheChatList.get().getChat(
                position
        );

        // False when there is no chat at the position, as well as for a chat that is not promo.
        return
                chatInfo != null
                        && chatInfo.isPromo();
    }

    @Override
    public boolean isChatGroup(
            int position
    ) {
        ChatInfo chatInfo = refCacheChatList.get().getChat(
                position
        );

        // False when there is no chat at the position, as well as for a chat that is not a group.
        return
                chatInfo != null
                        && chatInfo.isGroup();
    }

    @Override
    public int getChatListSize() {
        // The size comes from the cache, so it reflects removals made through removeItem.
        return refCacheChatList.get().getChatListSize();
    }
}
