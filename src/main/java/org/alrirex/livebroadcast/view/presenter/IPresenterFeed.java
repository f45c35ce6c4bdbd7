/*
 * Presenter for the feed screen, started by onCreateView with the hosting FragmentBase. It handles
 * swipe refresh and clicks on the title, search, back, notifications and post creation, and it
 * runs search queries and updates an item's reaction. It also exposes the post-create item and its
 * position, and reports to the listener given to setListener.
 */
package org.alrirex.livebroadcast.view.presenter;

import org.alrirex.livebroadcast.model.feed.FeedItemPostCreate;
import org.alrirex.livebroadcast.view.presenter.callback.IPresenterFeedListener;
import org.alrirex.livebroadcast.view.ui.fragment.FragmentBase;

public interface IPresenterFeed {

    void onCreateView(FragmentBase pFragment);

    void onSwipeRefresh();

    void onClickTitle();

    void onClickSearch();

    void onSearch(String pQuery);

    void onClickSearchClear();

    void onClickBack();

    String getUserAvatar();

    void onClickNotifications();

    void onClickPostCreatePhoto();

    void onClickPostCreate(int pPostType, int pPosition);

    void setListener(IPresenterFeedListener pListener);

    int getPositionPostCreate();

    FeedItemPostCreate getItemPostCreate(int pPosition);

    void onUpdateReaction(int pItemPos, int pReaction);
}
