/*
 * Declares the calls a friends page makes into its presenter: search text, list position, view
 * creation, title clicks and a user's menu.
 */
package org.alrirex.friendlist.view.presenter;

import org.alrirex.friendlist.view.presenter.listener.IPresenterPageFriendsListener;

public interface IPresenterPageFriends {
    void onQuery(String query);
    void onDataRequest(int position);
    void setListener(IPresenterPageFriendsListener listener);
    void onCreateView();
    void onClickTitle();
    void onClickMore(long userId);
}
