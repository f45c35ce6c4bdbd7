/*
 * Handles a promo panel inside the feed: getItem narrows the cached feed item at a position to a
 * promo, onViewShow fires every impression pixel URL of that promo, and both button clicks share
 * openUrl, which passes the promo link to the library listener and then fires its click pixel.
 * Every action is skipped when the position holds no promo or the weakly held library listener is
 * gone.
 */
package org.alrirex.livebroadcast.view.presenter;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.alrirex.livebroadcast.ILibLivebroadcastListener;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.model.feed.FeedItem;
import org.alrirex.livebroadcast.model.feed.FeedItemNewPromo;

public class PresenterNewPanelPromo implements IPresenterNewBannerPromo {
    private final ICacheFeed cacheFeed;
    private final WeakReference<ILibLivebroadcastListener> refLibListener;

    public PresenterNewPanelPromo(ICacheFeed cacheFeed, WeakReference<ILibLivebroadcastListener> refLibListener) {
        this.cacheFeed = cacheFeed;
        this.refLibListener = refLibListener;
    }

    @Override
    public FeedItemNewPromo getItem(int position) {
        FeedItem feedItem = cacheFeed.getItem(position);
        if (feedItem instanceof FeedItemNewPromo) {
            return (FeedItemNewPromo) feedItem;
        }
        return null;
    }

    @Override
    public void onViewShow(int position) {
        FeedItemNewPromo promo = getItem(position);
        if(promo != null){
            List<String> urls = promo.getShowPicture();
            // A null or empty list of impression URLs means nothing to track.
            if (urls == null || urls.isEmpty()) return;
            if (refLibListener != null && refLibListener.get() != null) {
                for (String url : urls) {
                    refLibListener.get().trackPixel(url);
                }
            }
        }
    }

    @Override
    public void onPanelButtonClick(int position) {
        openUrl(position);
    }

    @Override
    public void onMoreButtonClick(int position) {
        openUrl(position);
    }

    // opens the promo link and fires its click tracking pixel, if any
    private void openUrl(int position) {
        FeedItemNewPromo promo = getItem(position);
        if(promo != null) {
            if (refLibListener != null && refLibListener.get() != null) {
                final String url = promo.getUrl();
                // An empty link stops the click entirely, so the click pixel below only fires
                // after a link was passed on.
                if(TextUtils.isEmpty(url)) return;
                refLibListener.get().onClickUrl(url);

                if(TextUtils.isEmpty(promo.getClickPicture())) return;
                refLibListener.get().trackPixel(promo.getClickPicture());
            }
        }

    }
}
