/*
 * Resolves feed cache positions to banner items for a native ad view, returning null when the
 * cached item at that position is not a banner.
 */
package org.alrirex.livebroadcast.view.presenter;

import java.lang.ref.WeakReference;

import org.alrirex.livebroadcast.ILibLivebroadcastListener;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.model.feed.FeedItem;
import org.alrirex.livebroadcast.model.feed.FeedItemBanner;

public class PresenterFeedYandexNative implements IPresenterFeedYandexNative {

    private final ICacheFeed cacheFeed;
    private final WeakReference<ILibLivebroadcastListener> refLibListener;

    public PresenterFeedYandexNative(ICacheFeed cacheFeed, WeakReference<ILibLivebroadcastListener> refLibListener) {
        this.cacheFeed = cacheFeed;
        this.refLibListener = refLibListener;
    }

    @Override
    public void trackAdsLoading() {

    }

    @Override
    public void trackImagesLoaded() {

    }

    @Override
    public void trackAdsLoaded() {

    }

    @Override
    public FeedItemBanner getItem(int position) {
        // The cache decides what any position holds; a non-banner entry and a null entry both fail
        // the instanceof check and yield null.
        FeedItem feedItem = cacheFeed.getItem(position);
        if (feedItem instanceof FeedItemBanner) {
            return (FeedItemBanner) feedItem;
        }
        return null;
    }
}
