package org.alrirex.chat.view.presenter;

import org.alrirex.chat.view.presenter.callback.IPresenterGroupFriendsAdapterCallback;

/**
 * Backs the users-to-add list. onScrolled gets the first visible index, the visible count and the
 * total.
 */
public interface IPresenterGroupUsersAddAdapter {

    void setCallback(IPresenterGroupFriendsAdapterCallback presenterCallback);

    int getItemsNum();

    void onScrolled(int firstVisibleItem, int visibleItemCount, int totalItemCount);

    void onStart();
}
