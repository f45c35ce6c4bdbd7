/*
 * Resolves the selected chat by asking several caches in turn and performs actions on the ChatInfo
 * it finds. getChatInfo first checks that the selection is a chat id, then searches the chat list,
 * the interesting chats, the full interesting list and finally the single-chat cache, and returns
 * the first hit. The other methods all start with that lookup, do nothing when it fails, and
 * change the found ChatInfo in place. Settings changes are then passed to the chat list through
 * editChat.
 */
package org.alrirex.chat.controller.data.memorycache;

import java.lang.ref.WeakReference;

import org.alrirex.chat.model.ChatInfo;

public class CacheHelperChatSelected implements ICacheHelperChatSelected {

    /**
     * All five caches are held weakly, so this helper does not keep them alive; it calls get() on
     * each without a null check.
     */
    private final WeakReference<ICacheChatSelected> refCacheChatSelected;
    private final WeakReference<ICacheChatList> refCacheChatList;
    private final WeakReference<ICacheChatInteresting> refCacheChatInteresting;
    private final WeakReference<ICacheChatInterestingAll> refCacheChatInterestingAll;
    private final WeakReference<ICacheChatInfo> refCacheChatInfo;

    public CacheHelperChatSelected(ICacheChatSelected cacheChatSelected,
                                   ICacheChatList cacheChatList,
                                   ICacheChatInteresting cacheChatInteresting,
                                   ICacheChatInterestingAll cacheChatInterestingAll,
                                   ICacheChatInfo chatInfoProvider) {
        this.refCacheChatSelected = new WeakReference<>(cacheChatSelected);
        this.refCacheChatList = new WeakReference<>(cacheChatList);
        this.refCacheChatInteresting = new WeakReference<>(cacheChatInteresting);
        this.refCacheChatInterestingAll = new WeakReference<>(cacheChatInterestingAll);
        this.refCacheChatInfo = new WeakReference<>(chatInfoProvider);
    }

    @Override
    public boolean isAdmin() {
        ChatInfo chatInfo = getChatInfo();
        return chatInfo != null && chatInfo.isAdmin();
    }

    @Override
    public ChatInfo getChatInfo() {
        // A selection made by user id, or no selection, gives null.
        if (!refCacheChatSelected.get().isTypeChatId()) {
            return null;
        }

        long chatId = this.refCacheChatSelected.get().getChatSelectedId();

        // The first cache that knows the chat wins, so a stale copy in an earlier cache hides a
        // fresher one in a later cache.
        ChatInfo chatInfo = refCacheChatList.get().getChatById(chatId);

        if (chatInfo == null) {
            chatInfo = this.refCacheChatInteresting.get().getChatById(chatId);
        }

        if (chatInfo == null) {
            chatInfo = this.refCacheChatInterestingAll.get().getChatById(chatId);
        }

        if (chatInfo == null) {
            chatInfo = this.refCacheChatInfo.get().getChat(chatId);
        }

        return chatInfo;
    }

    @Override
    public boolean isSingle() {
        ChatInfo chatInfo = getChatInfo();
        return chatInfo != null && chatInfo.isSingle();
    }

    @Override
    public void removeChat() {
        ChatInfo chatInfo = getChatInfo();
        if (chatInfo == null) {
            return;
        }

        long chatId = chatInfo.getId();
        // The selection is cleared before the chat is dropped from the chat list, so a later
        // getChatInfo returns null.
        this.refCacheChatSelected.get().reset();
        this.refCacheChatList.get().removeChatById(chatId);
    }

    @Override
    public void removeUser() {
        ChatInfo chatInfo = getChatInfo();
        if (chatInfo == null) {
            return;
        }

        // Changes the object held by whichever cache returned it; no other cache is notified here.
        chatInfo.removeUser();
    }

    @Override
    public void addUser() {
        ChatInfo chatInfo = getChatInfo();
        if (chatInfo == null) {
            return;
        }

        chatInfo.addUser();
    }

    @Override
    public void updateChatSettingsInvite(boolean isInviteAll) {
        ChatInfo chatInfo = getChatInfo();
        if (chatInfo == null) {
            return;
        }

        chatInfo.setIsInviteAll(isInviteAll);

        // The change is made on the object first and then handed to the chat list through
        // editChat.
        this.refCacheChatList.get().editChat(chatInfo);
    }

    @Override
    public void updateChatSettingsNotifications(boolean isNotify) {
        ChatInfo chatInfo = getChatInfo();
        if (chatInfo == null) {
            return;
        }

        chatInfo.setIsNotify(isNotify);
        this.refCacheChatList.get().editChat(chatInfo);
    }

    @Override
    public long getChatId() {
        if (!this.refCacheChatSelected.get().isTypeChatId()) {
            // Returns 0 when the selection is not a chat id, matching the empty value used by the
            // other caches.
            return 0;
        }

        return this.refCacheChatSelected.get().getChatSelectedId();
    }

    @Override
    public boolean isChatInteresting() {
        ChatInfo chatInfo = getChatInfo();
        return chatInfo != null && chatInfo.isInteresting();
    }
}
