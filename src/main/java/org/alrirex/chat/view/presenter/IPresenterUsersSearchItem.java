/*
 * Per-row presenter for user search results. It is bound to a position and callback, refreshes its
 * data, and handles avatar, row and group-create clicks.
 */
package org.alrirex.chat.view.presenter;

import org.alrirex.chat.view.presenter.callback.IPresenterUsersSearchItemCallback;

public interface IPresenterUsersSearchItem {

    void setCallback(IPresenterUsersSearchItemCallback presenterCallback, int position);

    void updateData();

    void onUserAvatarClick(int position);

    void onItemClick(int position);

    void onGroupCreateClick();
}
