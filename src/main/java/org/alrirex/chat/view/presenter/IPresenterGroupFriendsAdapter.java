/*
 * Group friend-list adapter presenter: takes its callback and reports the item count.
 */
package org.alrirex.chat.view.presenter;

import org.alrirex.chat.view.presenter.callback.IPresenterGroupFriendsAdapterCallback;

public interface IPresenterGroupFriendsAdapter {

    void setCallback(IPresenterGroupFriendsAdapterCallback presenterCallback);

    int getItemsNum();
}
