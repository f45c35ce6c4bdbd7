/*
 * Entry point for the host app. The constructor builds the Dagger component from a FeedModule made
 * of the application, storage and listener, keeps it in a static field and injects the navigator,
 * feed cache and feed-request helper into this object. After that, with or setContext supplies a
 * Context, open attaches a FragmentManager and shows the feed, and the remaining methods forward
 * values into the feed cache.
 */
package org.alrirex.livebroadcast;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import javax.inject.Inject;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.view.utils.IHelperFeedRequest;
import org.alrirex.storage.ICacheStorage;

public class LibLivebroadcast {

    /**
     * Static and shared: every new LibLivebroadcast replaces it, and getComponent returns
     * whichever instance was built last.
     */
    private static LivebroadcastComponent component;

    @Inject
    INavigatorLivebroadcast navigator;

    @Inject
    ICacheFeed cacheFeed;

    @Inject
    IHelperFeedRequest helperFeedRequest;

    public LibLivebroadcast(Application application, ICacheStorage storage, ILibLivebroadcastListener listener){

        component = buildComponent(application, storage, listener);
        // The component must be assigned before inject runs, and the three @Inject fields are null
        // until it does, so no other method may be called earlier.
        component.inject(this);
    }

    /**
     * The token is stored before the context reaches the navigator. Returns this so calls
     * can be chained.
     */
    public LibLivebroadcast with(Context context, String token) {
        cacheFeed.set(token);
        setContext(context);
        return this;
    }

    private LivebroadcastComponent buildComponent(Application application, ICacheStorage storage, ILibLivebroadcastListener listener) {
        return DaggerLivebroadcastComponent.builder()
                .feedModule(new FeedModule(application, storage, listener))
                .build();

    }

    public void setContext(Context context) {
        navigator.set(context);
    }

    /**
     * The order matters: NavigatorLivebroadcast.showFeed does nothing unless a FragmentManager was
     * set first.
     */
    public void open(FragmentManager fragmentManager, int containerRes) {
        navigator.set(fragmentManager, containerRes);
        navigator.showFeed();
    }

    public void resetFeed() {
        helperFeedRequest.request();
    }

    public void setNotifications(int notifications) {
        cacheFeed.setNotificationsNum(notifications);
    }
    public void setReaction(long postId, int reactionId) {
        cacheFeed.updateReaction(postId, reactionId);
    }

    /**
     * Returns null until the first LibLivebroadcast has been constructed.
     */
    public static LivebroadcastComponent getComponent() {
        return component;
    }
}
