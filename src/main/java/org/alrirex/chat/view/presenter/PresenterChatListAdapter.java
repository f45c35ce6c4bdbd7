/*
 * Adapter presenter for the chat list that passes size, selection, removal, abuse reports, swipe
 * checks and the cache-change callback straight to the list interactor, and opens the chat through
 * the navigator after a selection. Removal tracking reads the chat from the list cache instead.
 */
package org.alrirex.chat.view.presenter;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.memorycache.ICacheChatList;
import org.alrirex.chat.controller.data.memorycache.callback.IChatListCacheCallback;
import org.alrirex.chat.controller.interactor.IInteractorChatListAdapter;
import org.alrirex.chat.model.ChatInfo;
import org.alrirex.chat.model.IChatAnalyticsCallback;
import org.alrirex.chat.view.Navigator;

public class PresenterChatListAdapter implements IPresenterChatListAdapter {

    private WeakReference<IInteractorChatListAdapter> refInteractorChatListAdapter;
    private WeakReference<Navigator> refNavigator;
    private WeakReference<IChatAnalyticsCallback> refTrackingCallback;
    private WeakReference<ICacheChatList> refCacheChatList;

    public PresenterChatListAdapter(IInteractorChatListAdapter interactorChatListAdapter, Navigator navigator, ICacheChatList cacheChatList, IChatAnalyticsCallback trackingCallback) {
        refInteractorChatListAdapter = new WeakReference<>(interactorChatListAdapter);
        refNavigator = new WeakReference<>(navigator);
        refTrackingCallback = new WeakReference<>(trackingCallback);
        refCacheChatList = new WeakReference<>(cacheChatList);
    }

    @Override
    public int getChatListSize() {
        return refInteractorChatListAdapter.get().getChatListSize();
    }

    @Override
    public void setCallback(IChatListCacheCallback callback) {
        refInteractorChatListAdapter.get().setCallback(callback);
    }

    /**
     * Marks the position as checked through the interactor before opening the chat, so the
     * selection is already recorded when navigation runs.
     */
    @Override
    public void setItemSelected(int position) {
        // set chat selected
        refInteractorChatListAdapter.get().setItemChecked(position);

        // open chat
        refNavigator.get().openChat();
    }

    @Override
    public void removeChat(int position) {
        refInteractorChatListAdapter.get().removeChat(position);

    }

    @Override
    public void abuseChat(int position) {
        refInteractorChatListAdapter.get().abuseChat(position);
    }

    /**
     * Whether a row may be swiped is decided per position by the interactor.
     */
    @Override
    public boolean isSwipeAllowed(int position) {
        return refInteractorChatListAdapter.get().isSwipeAllowed(position);
    }

    /**
     * Reports a removal only for chats flagged interesting, using the chat id; a position with no
     * chat in the cache is ignored.
     */
    @Override
    public void trackRemove(int position) {
        ChatInfo chatInfo = refCacheChatList.get().getChat(position);
        if(chatInfo == null)
            return;

        if(chatInfo.isInteresting()){
            refTrackingCallback.get().trackChatInterestingRemove(chatInfo.getId());
        }
    }
}
