/*
 * Presenter for a feed filter screen. After onViewCreate it handles cancel, reset and confirm,
 * takes clicks on the post type, mobile, city and status filters, and reports through its
 * listener.
 */
package org.alrirex.livebroadcast.view.presenter;

import org.alrirex.livebroadcast.view.presenter.callback.IPresenterFeedFilterListener;

public interface IPresenterFeedFilter {

    void onViewCreate();

    void onClickCancel();

    void onClickReset();

    void onClickConfirm();

    void onClickFilterPostType();

    void onClickFilterMobile();

    void onClickFilterCity();

    void onClickFilterStatus();

    void setListener(IPresenterFeedFilterListener pListener);
}
