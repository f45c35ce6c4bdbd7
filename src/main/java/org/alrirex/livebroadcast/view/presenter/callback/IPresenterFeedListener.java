/*
 * Lets the feed presenter update its view's title, filter icon, load result, notification count,
 * popular search panel, toolbar and search field.
 */
package org.alrirex.livebroadcast.view.presenter.callback;

public interface IPresenterFeedListener {

    void setTitle(int titleId);

    void setTitleFilterIcon(int resId);

    void onDataLoadSuccess();

    void onDataLoadError();

    void setNotifications(int count);

    void showSearchPopular();

    void hideSearchPopular();

    void setVisibleToolbar(boolean isVisible);

    void setVisibleSearch(boolean isVisible);

    void setSearch(String text);

}
