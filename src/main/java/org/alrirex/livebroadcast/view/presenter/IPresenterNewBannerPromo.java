/*
 * Gives the promo item at a feed position and takes its show event and its more-button and
 * panel-button clicks.
 */
package org.alrirex.livebroadcast.view.presenter;

import org.alrirex.livebroadcast.model.feed.FeedItemNewPromo;

public interface IPresenterNewBannerPromo {

    FeedItemNewPromo getItem(int pPosition);

    void onViewShow(int pPosition);

    void onMoreButtonClick(int pPosition);

    void onPanelButtonClick(int pPosition);
}
