/*
 * Answers a text post view's questions about photos, post id and the read-more flag by delegating
 * to the feed cache.
 */
package org.alrirex.livebroadcast.view.presenter;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;

public class PresenterFeedPostText implements IPresenterFeedPostText {
    private final ICacheFeed cacheFeed;

    public PresenterFeedPostText(final ICacheFeed cacheFeed) {
        this.cacheFeed = cacheFeed;
    }

    @Override
    public boolean isPhotosExist(long postId) {
        // A count of zero or less means no photos.
        return cacheFeed.getPhotosNum(postId) > 0;
    }

    @Override
    public long getPostId(int position) {
        return cacheFeed.getPostId(position);
    }

    @Override
    public boolean isPostReadMore(int position) {
        return cacheFeed.isPostReadMore(position);
    }

}
