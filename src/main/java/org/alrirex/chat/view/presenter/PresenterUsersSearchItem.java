/*
 * Drives one row of the user search. setCallback binds the row view and gives the interactor a
 * position; updateData has the interactor load that user, and the user comes back through the
 * inner callback to fill the row. Clicks go the other way. A row tap marks the user as selected
 * before the navigator opens the chat. An avatar tap asks the interactor to open the profile, and
 * the id it returns is passed to the row's openProfile.
 */
package org.alrirex.chat.view.presenter;

import java.lang.ref.WeakReference;

import org.alrirex.chat.ChatLib;
import org.alrirex.chat.controller.interactor.IInteractorUsersSearchItem;
import org.alrirex.chat.controller.interactor.callback.IInteractorUsersSearchItemCallback;
import org.alrirex.chat.model.UserObject;
import org.alrirex.chat.view.Navigator;
import org.alrirex.chat.view.presenter.callback.IPresenterUsersSearchItemCallback;

/**
 * One row of the user search: a user opens a dialog with them, the avatar their profile, and the
 * group row the group creation.
 */
public class PresenterUsersSearchItem implements IPresenterUsersSearchItem {

    private final WeakReference<IInteractorUsersSearchItem> refInteractorUsersSearchItem;
    private final WeakReference<Navigator> refNavigator;
    private WeakReference<IPresenterUsersSearchItemCallback> refCallback;
    private final IInteractorUsersSearchItemCallback interactorCallback;

    public PresenterUsersSearchItem(IInteractorUsersSearchItem interactorUsersSearchItem, Navigator navigator) {
        refInteractorUsersSearchItem = new WeakReference<>(interactorUsersSearchItem);
        refNavigator = new WeakReference<>(navigator);
        interactorUsersSearchItem.setCallback(interactorCallback = new InteractorUsersSearchItemCallback());
    }

    @Override
    public void setCallback(IPresenterUsersSearchItemCallback presenterCallback, int position) {
        refCallback = new WeakReference<>(presenterCallback);
        // updateData takes no position, so the position stored here must be set before updateData
        // is called.
        refInteractorUsersSearchItem.get().setPosition(position);
    }

    @Override
    public void updateData() {
        refInteractorUsersSearchItem.get().updateData();
    }

    @Override
    public void onUserAvatarClick(int position) {
        refInteractorUsersSearchItem.get().openProfile(position);
    }

    @Override
    public void onItemClick(int position) {
        // The selection is stored in the interactor before openChat runs.
        refInteractorUsersSearchItem.get().setUserSelected(position);
        refNavigator.get().openChat();
    }

    @Override
    public void onGroupCreateClick() {
        // The analytics event is sent before navigating to group creation. ChatLib must already be
        // set up, because getInstance() is used without a check.
        ChatLib.getInstance().notifyAnalyticsGroupChatConstruct();
        refNavigator.get().createGroup();
    }

    private class InteractorUsersSearchItemCallback implements IInteractorUsersSearchItemCallback {

        @Override
        public void onDataLoaded(UserObject user) {
            // A null user, or a row view that is unset or collected, drops the result.
            if (user == null || refCallback == null || refCallback.get() == null) {
                return;
            }
            // The child data is passed to the row unchanged, together with the user's display
            // fields.
            refCallback.get().setData(user.getAvatar(), user.getName(), user.getCityName(), user.isOnline(),
                    user.getChildData());
        }

        @Override
        public void onProfileOpen(long id) {
            if (refCallback != null && refCallback.get() != null) {
                refCallback.get().openProfile(id);
            }
        }
    }
}
