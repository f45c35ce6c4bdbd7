/*
 * Connects a chat list repository to a view-side listener. requestChatList asks the repository to
 * load, and an inner callback, registered in the constructor, forwards the outcome as
 * loaded-with-flag or error. The repository and the listener are both held only through weak
 * references. The repository callback is kept in a plain field so that this object holds a strong
 * reference to it.
 */
package org.alrirex.chat.controller.interactor;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.repository.IRepositoryChatList;
import org.alrirex.chat.controller.data.repository.callback.IRepositoryChatListCallback;
import org.alrirex.chat.controller.interactor.callback.IInteractorChatListCallback;

public class InteractorChatList implements IInteractorChatList {

    private WeakReference<IRepositoryChatList> repositoryChatList;
    private WeakReference<IInteractorChatListCallback> interactorChatListCallback;
    /**
     * Strong reference to the same callback object that the constructor hands to the repository.
     */
    private IRepositoryChatListCallback repositoryChatListCallback;

    public InteractorChatList(IRepositoryChatList repositoryChatList) {
        this.repositoryChatList = new WeakReference<>(repositoryChatList);
        IRepositoryChatListCallback callback = new RepositoryCallback();
        // Requires the repository to still be reachable here: if get() returns null, this line
        // throws NullPointerException.
        this.repositoryChatList.get().setCallback(callback);
        this.repositoryChatListCallback = callback;
    }

    @Override
    public void setCallback(IInteractorChatListCallback interactorChatListCallback) {
        this.interactorChatListCallback = new WeakReference<>(interactorChatListCallback);
    }

    @Override
    public void requestChatList() {
        repositoryChatList.get().requestData();
    }

    private class RepositoryCallback implements IRepositoryChatListCallback {

        @Override
        public void onLoad(boolean isDataExist) {
            // The listener is null until setCallback runs, and again once it has been collected;
            // in both cases the event is dropped.
            IInteractorChatListCallback callback =
                    interactorChatListCallback == null ? null : interactorChatListCallback.get();
            if (callback != null) {
                callback.onDataLoaded(isDataExist);
            }
        }

        @Override
        public void onError() {
            IInteractorChatListCallback callback =
                    interactorChatListCallback == null ? null : interactorChatListCallback.get();
            if (callback != null) {
                callback.onDataLoadError();
            }
        }

    }

}
