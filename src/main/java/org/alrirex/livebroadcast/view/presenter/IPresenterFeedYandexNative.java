/*
 * Gives the native ad banner item at a position and takes tracking calls for ads loading, ads
 * loaded and images loaded.
 */
package org.alrirex.livebroadcast.view.presenter;

import org.alrirex.livebroadcast.model.feed.FeedItemBanner;

public interface IPresenterFeedYandexNative {

    FeedItemBanner getItem(int position);

    void trackImagesLoaded();
    void trackAdsLoaded();
    void trackAdsLoading();

}
