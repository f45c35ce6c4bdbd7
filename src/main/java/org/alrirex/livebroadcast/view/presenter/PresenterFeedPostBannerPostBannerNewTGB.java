/*
 * Handles feed rows holding a FeedNewItemTGB banner. It looks the item up by position in the feed
 * cache. When the row is shown, it fires every impression pixel URL. When the banner is clicked,
 * it opens the item's URL through the library listener and then fires the click pixel.
 */
package org.alrirex.livebroadcast.view.presenter;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.alrirex.livebroadcast.ILibLivebroadcastListener;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.model.feed.FeedItem;
import org.alrirex.livebroadcast.model.feed.FeedNewItemTGB;

public class PresenterFeedPostBannerPostBannerNewTGB implements IPresenterFeedPostBannerNewTGB {

    private final ICacheFeed cacheFeed;
    private final WeakReference<ILibLivebroadcastListener> refLibListener;

    public PresenterFeedPostBannerPostBannerNewTGB(ICacheFeed cacheFeed,
                                                   WeakReference<ILibLivebroadcastListener> refLibListener) {
        this.cacheFeed = cacheFeed;
        this.refLibListener = refLibListener;
    }

    @Override
    public FeedNewItemTGB getItem(int position) {
        FeedItem feedItem = cacheFeed.getItem(position);
        // Any other item type at this position gives null, which makes both handlers return
        // without doing anything.
        return feedItem instanceof FeedNewItemTGB ? (FeedNewItemTGB) feedItem : null;
    }

    @Override
    public void onViewShow(int position) {
        FeedNewItemTGB item = getItem(position);

        if (item == null) {
            return;
        }

        List<String> showPictureList = item.getShowPicture();
        {
            // A null or empty pixel list ends the method before the library listener is checked.
            if (showPictureList == null || showPictureList.isEmpty()) {
                return;
            }
        }

        if (refLibListener == null || refLibListener.get() == null) {
            return;
        }

        // One trackPixel call per URL, in list order, on every call to onViewShow.
        for (String url : showPictureList) {
            refLibListener.get().trackPixel(url);
        }
    }

    @Override
    public void onBannerClick(int position) {
        FeedNewItemTGB item = getItem(position);

        if (item == null) {
            return;
        }

        if (refLibListener == null
                || refLibListener.get() == null) {
            return;
        }

        // navigate to url

        String url = item.getUrl();

        // An empty or null URL also skips the click pixel, because the pixel is only sent after
        // the URL has been opened.
        if (TextUtils.isEmpty(url)) {
            return; // nothing to open
        }

        refLibListener.get().onClickUrl(url);

        // track pixel

        String clickPicture = item.getClickPicture();

        // The click pixel is optional, and the URL has already been opened by this point.
        if (TextUtils.isEmpty(clickPicture)) {
            return; // nothing to tracking
        }

        refLibListener.get().trackPixel(clickPicture);
    }
}
