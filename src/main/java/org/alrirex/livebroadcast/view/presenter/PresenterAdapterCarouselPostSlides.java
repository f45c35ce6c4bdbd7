/*
 * Serves a carousel of post slides from the feed cache. Each call looks up the carousel post at
 * the given feed position in ICacheFeed and reads the child slide's field from it. Clicks and
 * attach events go to the library listener, which is held weakly, so these events are dropped once
 * that listener is gone.
 */
package org.alrirex.livebroadcast.view.presenter;

import java.lang.ref.WeakReference;

import org.alrirex.livebroadcast.ILibLivebroadcastListener;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.model.feed.FeedItemCarouselPost;

public class PresenterAdapterCarouselPostSlides implements IPresenterAdapterCarouselPostSlides {

    private final ICacheFeed cacheFeed;

    /**
     * A weak reference does not keep the listener reachable, and get() returns null once the
     * listener has been collected.
     */
    private final WeakReference<ILibLivebroadcastListener> refLibListener;


    public PresenterAdapterCarouselPostSlides(ICacheFeed pCacheFeed,
                                              WeakReference<ILibLivebroadcastListener> pRefLibListener) {
        cacheFeed = pCacheFeed;
        refLibListener = pRefLibListener;
    }


    @Override
    public int getItemsNum(int pPosition) {
        return cacheFeed.getCarouselPostItemsNum(pPosition);
    }

    @Override
    public void onClickItem(int pPosition, int pChildPosition) {
        // Both values are read once into locals, and the local keeps the listener strongly
        // reachable, so it cannot vanish between the null check and the calls below.
        FeedItemCarouselPost carouselPost = cacheFeed.getCarouselPost(pPosition);
        ILibLivebroadcastListener libListener = refLibListener.get();
        if (carouselPost == null || libListener == null) {
            return;
        }
        libListener.onClickPost(
                carouselPost.getPostId(pChildPosition),
                carouselPost.getUserId(pChildPosition)
        );
        // Tracking runs only after the post-open callback, and never when the early return fired.
        libListener.trackCarouselPostClick();
    }

    /**
     * Precondition for this getter and the ones below: the cache must hold a carousel post at
     * pPosition, because the result is dereferenced directly.
     */
    @Override
    public String getUserAvatar(int pPosition, int pChildPosition) {
        return cacheFeed.getCarouselPost(pPosition).getAvatar(pChildPosition);
    }

    @Override
    public String getUsername(int pPosition, int pChildPosition) {
        return cacheFeed.getCarouselPost(pPosition).getUsername(pChildPosition);
    }

    @Override
    public String getText(int pPosition, int pChildPosition) {
        return cacheFeed.getCarouselPost(pPosition).getText(pChildPosition);
    }

    @Override
    public String getUserCity(int pPosition, int pChildPosition) {
        return cacheFeed.getCarouselPost(pPosition).getUsercity(pChildPosition);
    }

    @Override
    public String getLikes(int pPosition, int pChildPosition) {
        // Converts the count to text, so 12 becomes "12".
        return String.valueOf(cacheFeed.getCarouselPost(pPosition).getLikes(pChildPosition));
    }

    @Override
    public String getComments(int pPosition, int pChildPosition) {
        return String.valueOf(cacheFeed.getCarouselPost(pPosition).getComments(pChildPosition));
    }

    @Override
    public void onAttachView() {
        if(refLibListener != null && refLibListener.get() != null) {
            refLibListener.get().trackCarouselPostView();
        }
    }
}
