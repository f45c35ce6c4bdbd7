/*
 * Turns chat list row positions into chat ids and routes removal and abuse actions to two separate
 * repositories. Each action is also reported to ChatLib analytics as either a group chat or a
 * regular chat. Removal takes two steps: removeChat asks the remove repository to delete the chat
 * id, and the row is dropped from the adapter repository by that id only when the callback reports
 * success. Size, checked-item and cache-listener calls pass straight through to the adapter
 * repository.
 */
package org.alrirex.chat.controller.interactor;

import java.lang.ref.WeakReference;

import org.alrirex.chat.ChatLib;
import org.alrirex.chat.controller.data.memorycache.callback.IChatListCacheCallback;
import org.alrirex.chat.controller.data.repository.IRepositoryChatListAdapter;
import org.alrirex.chat.controller.data.repository.IRepositoryChatListItemAbuse;
import org.alrirex.chat.controller.data.repository.IRepositoryChatListItemRemove;
import org.alrirex.chat.controller.data.repository.callback.IRepositoryChatListItemRemoveCallback;

public class InteractorChatListAdapter implements IInteractorChatListAdapter {

    private WeakReference<IRepositoryChatListAdapter> refRepositoryChatListAdapter;
    private WeakReference<IRepositoryChatListItemRemove> refRepositoryChatListItemRemove;
    /**
     * Strong reference to the callback registered with the remove repository, which this class
     * itself holds only weakly.
     */
    private RepositoryChatListItemRemoveCallback callbackItemRemove;
    private WeakReference<IRepositoryChatListItemAbuse> refRepositoryChatListItemAbuse;

    public InteractorChatListAdapter(
        IRepositoryChatListAdapter refRepositoryChatListAdapter,
        IRepositoryChatListItemRemove refRepositoryChatListItemRemove,
        IRepositoryChatListItemAbuse repositoryChatListAdapterAbuse
    ) {
        this.refRepositoryChatListAdapter = new WeakReference<>(refRepositoryChatListAdapter);
        this.refRepositoryChatListItemRemove = new WeakReference<>(refRepositoryChatListItemRemove);
        // The remove repository must be reachable at construction, otherwise get() returns null
        // and registration throws.
        this.refRepositoryChatListItemRemove.get().setCallback(callbackItemRemove = new RepositoryChatListItemRemoveCallback());
        this.refRepositoryChatListItemAbuse = new WeakReference<>(repositoryChatListAdapterAbuse);
    }

    @Override
    public int getChatListSize() {
        return refRepositoryChatListAdapter.get().getChatListSize();
    }

    @Override
    public void setCallback(IChatListCacheCallback callback) {
        refRepositoryChatListAdapter.get().setCallback(callback);
    }

    @Override
    public void setItemChecked(int position) {
        refRepositoryChatListAdapter.get().setItemChecked(position);
    }

    @Override
    public void removeChat(int position) {
        long chatId;

        chatId = refRepositoryChatListAdapter.get().getChatId(position);
        refRepositoryChatListItemRemove.get().removeItem(chatId);

        // Analytics look up group status by position after the removal request; the adapter row
        // itself is removed only later, in onResult.
        sendAnalyticsRemove(position);
    }

    @Override
    public void abuseChat(int position) {
        long chatId;

        chatId = refRepositoryChatListAdapter.get().getChatId(position);

        // Unlike removeChat, the analytics event here is sent before the repository request.
        sendAnalyticsAbuse(position);
        refRepositoryChatListItemAbuse.get().abuseItem(chatId);
    }

    @Override
    public boolean isSwipeAllowed(int position) {
        // Promo chats return false; every other position can be swiped.
        return !refRepositoryChatListAdapter.get().isChatPromo(position);
    }

    
    private class RepositoryChatListItemRemoveCallback implements IRepositoryChatListItemRemoveCallback {

        @Override
        public void onResult(boolean isSuccess, long chatId) {
            // A failed removal leaves the row in place, and nothing passes the failure on.
            if(!isSuccess){
                return;
            }

            // Removes by the chat id carried in the result, not by the original row position.
            refRepositoryChatListAdapter.get().removeItem(chatId);
        }

    }

    
    private void sendAnalyticsRemove(int position) {
        // Group chats and other chats are reported to separate analytics events.
        if(refRepositoryChatListAdapter.get().isChatGroup(position)) {
            ChatLib.getInstance().notifyAnalyticsGroupChatRemove();
        } else {
            ChatLib.getInstance().notifyAnalyticsChatRemove();
        }
    }

    private void sendAnalyticsAbuse(int position) {
        if(refRepositoryChatListAdapter.get().isChatGroup(position)) {
            ChatLib.getInstance().notifyAnalyticsGroupChatAbuse();
        } else {
            ChatLib.getInstance().notifyAnalyticsChatAbuse();
        }
    }
}
