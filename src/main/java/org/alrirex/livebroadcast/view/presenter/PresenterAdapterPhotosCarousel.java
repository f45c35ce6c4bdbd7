/*
 * Supplies the photo count and URLs to a photo carousel, reading them from the feed cache for the
 * post stored in the photos cache.
 */
package org.alrirex.livebroadcast.view.presenter;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.controller.data.memorycache.ICachePhotos;

public class PresenterAdapterPhotosCarousel implements IPresenterAdapterPhotosCarousel {

    private final ICachePhotos cachePhotos;
    private final ICacheFeed cacheFeed;

    public PresenterAdapterPhotosCarousel(ICachePhotos cachePhotos, ICacheFeed cacheFeed) {
        this.cachePhotos = cachePhotos;
        this.cacheFeed = cacheFeed;
    }

    @Override
    public int getItemsNum() {
        // A null comment id means the carousel shows the post's own photos. A non-null id switches
        // both the count and the URL lookup to that comment's photos within the same post.
        Long comentId = cachePhotos.getCommentId();
        return comentId == null ? cacheFeed.getPhotosNum(cachePhotos.getPostId())
                : cacheFeed.getCommentsPhotosNum(cachePhotos.getPostId(), comentId);
    }

    @Override
    public String getPhotoUrl(int pos) {
        Long commentId = cachePhotos.getCommentId();
        return commentId == null ? cacheFeed.getPhotoUrl(cachePhotos.getPostId(), pos)
                : cacheFeed.getCommentPhoto(cachePhotos.getPostId(), commentId, pos);
    }
}
