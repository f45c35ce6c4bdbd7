/*
 * Presenter contract for the friend search screen: view start, search text, paging by bound
 * position, and filter and add-friend clicks.
 */
package org.alrirex.libfriendsfind.view.presenter;

import org.alrirex.libfriendsfind.view.presenter.listener.IPresenterFriendsFindListener;

public interface IPresenterPageFriendsFind {

	void setListener(IPresenterFriendsFindListener listener);
	void onCreateView();
	void onQuery(String query);
	void onDataRequest(int position);

	void onClickFilter();
	void onClickFriendAdd(long userId);
}
