/*
 * Supplies the views of a special project post in the feed with fields of the item cached at an
 * adapter position, and sends item clicks and impression pixels to the host listener. Getters
 * return null when the cache holds no such item at the position, and the body is passed through
 * unchanged. The listener is held weakly, so clicks and pixels are dropped once it has been
 * cleared.
 */
package org.alrirex.livebroadcast.view.presenter;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.alrirex.livebroadcast.ILibLivebroadcastListener;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.model.feed.FeedItemPostSpecproject;

public class PresenterFeedPostSpecproject implements IPresenterFeedPostSpecproject {
    private final ICacheFeed cacheFeed;
    private final WeakReference<ILibLivebroadcastListener> refLibListener;

    public PresenterFeedPostSpecproject(ICacheFeed cacheFeed, WeakReference<ILibLivebroadcastListener> refLibListener) {
        this.cacheFeed = cacheFeed;
        this.refLibListener = refLibListener;
    }

    @Override
    public String getAvatar(final int adapterPos) {
        final FeedItemPostSpecproject feedItem = getItem(adapterPos);
        return feedItem == null ? null : feedItem.getUserAvatar();
    }

    @Override
    public String getUsername(final int adapterPos) {
        final FeedItemPostSpecproject feedItem = getItem(adapterPos);
        return feedItem == null ? null : feedItem.getUserName();
    }

    @Override
    public String getTitle(final int adapterPos) {
        final FeedItemPostSpecproject feedItem = getItem(adapterPos);
        return feedItem == null ? null : feedItem.getTitle();
    }

    @Override
    public String getBody(final int adapterPos) {
        final FeedItemPostSpecproject feedItem = getItem(adapterPos);
        return feedItem == null ? null : feedItem.getBody();
    }

    @Override
    public String getImage(final int adapterPos) {
        final FeedItemPostSpecproject feedItem = getItem(adapterPos);
        final List<String> listPhoto = feedItem == null ? null : feedItem.getPhoto();
        // A missing or empty photo list gives null, which isImageExist reports as false; otherwise
        // the first photo is used.
        if ((listPhoto == null) || listPhoto.isEmpty()) return null;
        return feedItem.getPhoto().get(0);
    }

    @Override
    public boolean isImageExist(final int adapterPos) {
        final String image = getImage(adapterPos);
        return !TextUtils.isEmpty(image);
    }

    @Override
    public void onClickItem(final int position) {
        final FeedItemPostSpecproject feedItem = getItem(position);
        // A click does nothing when there is no item or its URL is empty; otherwise that URL goes
        // to onClickUrl.
        if (feedItem == null
                || TextUtils.isEmpty(feedItem.getUrl()))
            return;

        if (refLibListener == null || refLibListener.get() == null) return;
        refLibListener.get().onClickUrl(feedItem.getUrl());
    }

    @Override
    public void onAttachView(final int adapterPos) {
        final FeedItemPostSpecproject feedItem = getItem(adapterPos);
        if (feedItem == null || feedItem.getShowPic() == null) return;
        if (refLibListener == null || refLibListener.get() == null) return;

        // Every URL from getShowPic goes to trackPixel each time the view attaches, so repeated
        // attaches report the same pixels again.
        for (final String imageUrl : feedItem.getShowPic()) {
            refLibListener.get().trackPixel(imageUrl);
        }
    }


    /**
     * Each lookup in this class resolves the position here, and a null result makes the caller
     * return null or do nothing.
     */
    private FeedItemPostSpecproject getItem(final int adapterPos) {
        return cacheFeed.getPostSpecprojectByPos(adapterPos);
    }
}
