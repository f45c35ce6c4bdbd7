/*
 * Serves one chat list row. setItemPosition tells the repository which row this is, and updateData
 * asks the repository for that row's chat. ChatInfo pushed back through the inner callback is
 * passed on to a weakly held view listener. getItem skips the callback and returns the
 * repository's chat for a position directly.
 */
package org.alrirex.chat.controller.interactor;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.repository.IRepositoryChatListItem;
import org.alrirex.chat.controller.data.repository.callback.IRepositoryChatListItemCallback;
import org.alrirex.chat.controller.interactor.callback.IInteractorChatListItemCallback;
import org.alrirex.chat.model.ChatInfo;

public class InteractorChatListItem implements IInteractorChatListItem {

    private WeakReference<IRepositoryChatListItem> refRepositoryChatListItem;
    /**
     * Final strong field, so the callback handed to the repository stays referenced by this
     * interactor.
     */
    private final IRepositoryChatListItemCallback callback;
    private WeakReference<IInteractorChatListItemCallback> refCallback;

    public InteractorChatListItem(IRepositoryChatListItem repositoryChatListItem) {
        refRepositoryChatListItem = new WeakReference<>(repositoryChatListItem);
        this.refRepositoryChatListItem.get().setCallback(callback = new RepositoryChatListItemCallback());
    }

    @Override
    public void setCallback(IInteractorChatListItemCallback interactorChatListItemCallback) {
        refCallback = new WeakReference<>(interactorChatListItemCallback);
    }

    @Override
    public void updateData() {
        // Nothing is read from this call here; data for the listener comes only through the
        // callback's setData.
        refRepositoryChatListItem.get().getChat();
    }

    @Override
    public ChatInfo getItem(int position) {
        return refRepositoryChatListItem.get().getChat(position);
    }

    @Override
    public void setItemPosition(int position) {
        refRepositoryChatListItem.get().setItemPosition(position);
    }


    private class RepositoryChatListItemCallback implements IRepositoryChatListItemCallback {

        @Override
        public void setData(ChatInfo chatInfo) {
            // Drops the data when no listener is set or the listener has been collected.
            if (refCallback != null && refCallback.get() != null) {
                refCallback.get().setData(chatInfo);
            }
        }

    }

}
