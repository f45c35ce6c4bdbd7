/*
 * Per-row presenter for the group friend list, where rows request their data and report clicks by
 * position.
 */
package org.alrirex.chat.view.presenter;

import org.alrirex.chat.view.presenter.callback.IPresenterGroupFriendsAdapterItemCallback;

public interface IPresenterGroupFriendsAdapterItem {

    void setCallback(IPresenterGroupFriendsAdapterItemCallback presenterCallback);

    void requestItem(int position);

    void onClickItem(int position);
}
