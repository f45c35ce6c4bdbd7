/*
 * Sits between the message list adapter and the weakly held interactor. Counts, row types and type
 * checks are read straight from the interactor, and taps are passed on to it. Results come back
 * through the inner callback, which forwards each one only while the view callback is still held.
 * An avatar tap comes back as a user id, a long tap as a dialog request and a copy as plain text.
 */
package org.alrirex.chat.view.presenter;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.interactor.IInteractorMessagesAdapter;
import org.alrirex.chat.controller.interactor.callback.IInteractorMessagesAdapterCallback;
import org.alrirex.chat.view.presenter.callback.IPresenterMessagesAdapterCallback;

/**
 * Backs the message list through the interactor and passes its events on to the adapter.
 */
public class PresenterMessagesAdapter implements IPresenterMessagesAdapter {

    private final WeakReference<IInteractorMessagesAdapter> refInteractorMessagesAdapter;
    private WeakReference<IPresenterMessagesAdapterCallback> refCallback;
    private final IInteractorMessagesAdapterCallback interactorCallback;

    public PresenterMessagesAdapter(IInteractorMessagesAdapter interactorMessagesAdapter) {
        refInteractorMessagesAdapter = new WeakReference<>(interactorMessagesAdapter);
        // Set at once: the interactor reads its callback unchecked.
        interactorMessagesAdapter.setCallback(interactorCallback = new InteractorMessagesAdapterCallback());
    }

    @Override
    public void setCallback(IPresenterMessagesAdapterCallback presenterCallback) {
        refCallback = new WeakReference<>(presenterCallback);
    }

    @Override
    public void onAvatarClick(int position) {
        // The user id comes back later through onUserIdReturn. With CacheMessages, nothing comes
        // back for a position that holds no message.
        refInteractorMessagesAdapter.get().requestUserId(position);
    }

    @Override
    public int getMessagesNum() {
        // Every call here dereferences the interactor reference without a check, so the interactor
        // must stay reachable for as long as this presenter is used.
        return refInteractorMessagesAdapter.get().getMessagesNum();
    }

    @Override
    public boolean isMessageSystem(int type) {
        // The type passed in is a value from getItemType. With CacheMessages these are 0 for
        // other, 1 for the user's own and 2 for system.
        return refInteractorMessagesAdapter.get().isMessageSystem(type);
    }

    @Override
    public boolean isMessageUser(int type) {
        return refInteractorMessagesAdapter.get().isMessageUser(type);
    }

    @Override
    public boolean isMessageOther(int type) {
        return refInteractorMessagesAdapter.get().isMessageOther(type);
    }

    @Override
    public int getItemType(int position) {
        return refInteractorMessagesAdapter.get().getItemType(position);
    }

    @Override
    public void onMessageLongTap(int position) {
        refInteractorMessagesAdapter.get().onMessageLongTap(position);
    }

    @Override
    public void removeMessage(long messageId) {
        refInteractorMessagesAdapter.get().removeMessage(messageId);
    }

    @Override
    public void copyMessage(int position) {
        refInteractorMessagesAdapter.get().copyMessage(position);
    }

    @Override
    public void copyMessage(long messageId) {
        refInteractorMessagesAdapter.get().copyMessage(messageId);
    }

    /**
     * Null when no view callback was ever set or when it has been released; every forward below
     * checks for this.
     */
    private IPresenterMessagesAdapterCallback getCallback() {
        return refCallback == null ? null : refCallback.get();
    }

    private class InteractorMessagesAdapterCallback implements IInteractorMessagesAdapterCallback {

        @Override
        public void onUserIdReturn(long userId) {
            if (getCallback() != null) {
                getCallback().onAvatarClick(userId);
            }
        }

        @Override
        public void onUpdate() {
            if (getCallback() != null) {
                getCallback().updateData();
            }
        }

        /**
         * The cache gives the start position first, then the count.
         */
        @Override
        public void onDataAdded(int startPos, int count) {
            if (getCallback() != null) {
                // For example, an older page of 20 arrives as (0, 20), and a single new message
                // after 5 held ones arrives as (5, 1).
                getCallback().addData(startPos, count);
            }
        }

        /**
         * Comes as (id, can copy, own message); the adapter's dialog takes (id, own message, can copy).
         */
        @Override
        public void showAlertDialogMessage(long id, boolean isAbleToCopy, boolean isUserMessage) {
            if (getCallback() != null) {
                // The two flags are swapped into the order the view expects; for example, (7,
                // true, false) becomes showAlertDialogUser(7, false, true).
                getCallback().showAlertDialogUser(id, isUserMessage, isAbleToCopy);
            }
        }

        @Override
        public void copyMessage(String text) {
            if (getCallback() != null) {
                getCallback().copyMessage(text);
            }
        }
    }
}
