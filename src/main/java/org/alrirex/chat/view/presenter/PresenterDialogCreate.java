/*
 * Presents the screen for starting a dialog. Scrolling, query edits, refresh and the find-friends
 * button are forwarded to the interactor or to ChatLib. The interactor answers through an inner
 * callback that tells the view whether the user has friends. Paging follows scroll position: the
 * next page loads once the last item becomes visible.
 */
package org.alrirex.chat.view.presenter;

import java.lang.ref.WeakReference;

import org.alrirex.chat.ChatLib;
import org.alrirex.chat.controller.interactor.IInteractorDialogCreate;
import org.alrirex.chat.controller.interactor.callback.IInteractorDialogCreateCallback;
import org.alrirex.chat.view.presenter.callback.IPresenterDialogCreateCallback;

public class PresenterDialogCreate implements IPresenterDialogCreate {

    private IInteractorDialogCreateCallback interactorCallback;
    private WeakReference<IInteractorDialogCreate> refInteractorDialogCreate;
    private WeakReference<IPresenterDialogCreateCallback> refCallback;

    public PresenterDialogCreate(IInteractorDialogCreate interactorDialogCreate) {
        this.refInteractorDialogCreate = new WeakReference<>(interactorDialogCreate);
        this.refInteractorDialogCreate.get().setCallback(interactorCallback = new InteractorDialogCreateCallback());
    }

    @Override
    public void onScrolled(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: first visible 10 plus 5 visible reaches 15 total, so the next page is
        // requested. The totalItemCount check keeps an empty list from triggering loads.
        if (firstVisibleItem + visibleItemCount >= totalItemCount) {
            if (totalItemCount > 0) {
                //достигли конца списка, нужно подгрузить следующую страницу
                refInteractorDialogCreate.get().updateData();
            }
        }

    }

    @Override
    public void updateData() {
        // Reset runs first so the load starts from the first page instead of appending.
        refInteractorDialogCreate.get().resetData();
        refInteractorDialogCreate.get().updateData();
    }

    @Override
    public void onQueryChanged(String query) {
        refInteractorDialogCreate.get().updateQuery(query);
    }

    @Override
    public void setCallback(IPresenterDialogCreateCallback callback) {
        this.refCallback = new WeakReference<>(callback);
    }

    @Override
    public void onFindFriendsClick() {
        ChatLib.getInstance().notifyFindFriends();
    }

    private class InteractorDialogCreateCallback implements IInteractorDialogCreateCallback {
        @Override
        public void onDataLoaded() {

        }

        @Override
        public void setUserHaveFriends(boolean userHaveFriends) {
            if (refCallback == null || refCallback.get() == null) {
                return;
            }
            refCallback.get().showHaveFriends(userHaveFriends);
        }
    }
}
