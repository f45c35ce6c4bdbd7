package org.alrirex.chat.view.presenter;

import org.alrirex.chat.view.presenter.callback.IPresenterGroupFriendsAdapterCallback;

/**
 * Backs the users-to-add list. onScrolled gets the visible count, the total and the first visible
 * index.
 */
public interface IPresenterGroupUsersAddAdapter {

    void setCallback(IPresenterGroupFriendsAdapterCallback presenterCallback);

    int getItemsNum();

    void onScrolled(int visibleItemCount, int totalItemCount, int pastVisibleItems);

    void onStart();
}
