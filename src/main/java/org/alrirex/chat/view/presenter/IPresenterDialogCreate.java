/*
 * Presenter for starting a dialog. It reacts to search-query changes, a find-friends click and
 * list scroll positions, and refreshes through updateData.
 */
package org.alrirex.chat.view.presenter;

import org.alrirex.chat.view.presenter.callback.IPresenterDialogCreateCallback;

public interface IPresenterDialogCreate {

    void setCallback(IPresenterDialogCreateCallback presenterCallback);

    void onQueryChanged(String query);

    void onFindFriendsClick();

    void onScrolled(int firstVisibleItem, int visibleItemCount, int totalItemCount);

    void updateData();
}
