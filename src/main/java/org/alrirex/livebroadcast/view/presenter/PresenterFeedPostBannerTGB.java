/*
 * Serves banner rows whose title, image and URL are read by position from the feed cache. A click
 * records a click event and then opens the banner URL when it is non-empty and the library
 * listener is present. Attaching the view records a view event and fires each show pixel for that
 * position.
 */
package org.alrirex.livebroadcast.view.presenter;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.alrirex.livebroadcast.ILibLivebroadcastListener;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;

public class PresenterFeedPostBannerTGB implements IPresenterFeedPostBannerTGB {

    private final ICacheFeed cacheFeed;
    private final WeakReference<ILibLivebroadcastListener> refLibListener;

    public PresenterFeedPostBannerTGB(ICacheFeed cacheFeed,
                                      WeakReference<ILibLivebroadcastListener> refLibListener) {

        this.cacheFeed = cacheFeed;
        this.refLibListener = refLibListener;
    }

    @Override
    public String getText(int position) {
        return cacheFeed.getBannerTGBTitle(position);
    }

    @Override
    public boolean isImageVisible(int position) {
        return cacheFeed.isBannerTGBImageExist(position);
    }

    @Override
    public String getImageUrl(int position) {
        return cacheFeed.getBannerTGBImage(position);
    }

    @Override
    public void onClickBanner(int position) {
        // The click is tracked before the URL check, so it is counted even when there is no URL to
        // open.
        trackTGBClick();
        String tgbUrl = cacheFeed.getBannerTGBUrl(position);
        if (TextUtils.isEmpty(tgbUrl)) {
            return;
        }

        if (refLibListener == null || refLibListener.get() == null) {
            return;
        }

        refLibListener.get().onClickUrl(tgbUrl);
    }

    private void trackTGBClick() {
        if (refLibListener == null || refLibListener.get() == null) {
            return;
        }
        refLibListener.get().trackTGBClick();
    }

    @Override
    public void onAttachView(int position) {

        if (refLibListener == null || refLibListener.get() == null) {
            return;
        }

        // The view event is sent even when the position has no show pixels.
        refLibListener.get().trackTGBView();

        List<String> pixelList = cacheFeed.getBannerTGBShowPic(position);
        // A null list stops here, while an empty list simply runs the loop zero times.
        if (pixelList == null) {
            return;
        }

        for (String url : pixelList) {
            refLibListener.get().trackPixel(url);
        }
    }
}
