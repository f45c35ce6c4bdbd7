/*
 * Drives the stories row of the feed. Items and slides come from the feed cache by position;
 * displaying a story that is not yet seen sends its id to the repository, and either repository
 * outcome notifies every registered listener to start displaying, with a successful one also
 * triggering a feed request. A story that is null or already seen skips the repository and
 * notifies listeners after a 100 ms delay on the handler. Clicks open the stories viewer through
 * the navigator and report an open event to the library listener.
 */
package org.alrirex.livebroadcast.view.presenter;

import android.os.Handler;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.alrirex.livebroadcast.ILibLivebroadcastListener;
import org.alrirex.livebroadcast.INavigatorLivebroadcast;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.controller.data.repository.IRepositoryStories;
import org.alrirex.livebroadcast.controller.data.repository.callback.IRepositoryStoriesListener;
import org.alrirex.livebroadcast.model.feed.FeedItem;
import org.alrirex.livebroadcast.model.feed.FeedItemStories;
import org.alrirex.livebroadcast.view.presenter.callback.IPresenterStoriesListener;
import org.alrirex.livebroadcast.view.utils.IHelperFeedRequest;

public class PresenterStories implements IPresenterStories {

    private final ICacheFeed mCacheFeed;
    private final INavigatorLivebroadcast mNavigator;
    private final IRepositoryStories mRepository;
    private final IRepositoryStoriesListener mRepositoryListener;
    private final IHelperFeedRequest mHelperFeedRequest;
    private final WeakReference<ILibLivebroadcastListener> mRefLibListener;
    /**
     * Plain list kept free of duplicates at registration; notifications walk it in registration
     * order.
     */
    private final List<IPresenterStoriesListener> mListeners;
    private final Handler mHandler;

    public PresenterStories(ICacheFeed cacheFeed,
                            INavigatorLivebroadcast navigator,
                            IRepositoryStories repository,
                            IHelperFeedRequest helperFeedRequest,
                            WeakReference<ILibLivebroadcastListener> refLibListener) {
        mCacheFeed = cacheFeed;
        mNavigator = navigator;
        mRepository = repository;
        mRepositoryListener = new RepositoryListener();
        mRepository.setListener(mRepositoryListener);
        mHelperFeedRequest = helperFeedRequest;
        mRefLibListener = refLibListener;
        mListeners = new ArrayList<>();
        // Created with the no-argument constructor, so it posts to the looper of the thread that
        // builds this presenter, and that thread must have one.
        mHandler = new Handler();
    }

    @Override
    public void registerListener(IPresenterStoriesListener listener) {
        if (!mListeners.contains(listener))
            mListeners.add(listener);
    }

    @Override
    public void unregisterListener(IPresenterStoriesListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public FeedItemStories getItem(int position) {
        FeedItem itemFeed = mCacheFeed.getItem(position);
        if (itemFeed instanceof FeedItemStories) {
            return (FeedItemStories) itemFeed;
        }

        return null;
    }

    @Override
    public FeedItemStories.StoriesItem getSlideItem(int position, int slidePosition) {
        FeedItem itemFeed = mCacheFeed.getItem(position);
        if (itemFeed instanceof FeedItemStories) {
            FeedItemStories itemStories = (FeedItemStories) itemFeed;
            // A null or empty slide list yields null, but for a non-empty list slidePosition must
            // lie within 0 to size minus one, since get throws IndexOutOfBoundsException
            // otherwise.
            if (itemStories.getStories() != null && !itemStories.getStories().isEmpty()) {
                return itemStories.getStories().get(slidePosition);
            }
        }
        return null;
    }

    @Override
    public void displayStory(FeedItemStories.StoriesItem storyItem) {
        // Example: an unseen story with id 7 calls request(7) and leaves notifying listeners to
        // the repository callback; a seen or null story notifies them 100 ms later without any
        // request.
        if (storyItem != null && !storyItem.isSeen()) {
            mRepository.request(storyItem.getId());
        } else {
            mHandler.postDelayed(this::notifyDisplayStory, 100);
        }
    }

    @Override
    public void onStoriesClick(ImageView photo, int position, int storyIndex) {
        final FeedItemStories stories = getItem(position);
        if (stories != null) {
            mNavigator.showStoriesItem(photo, stories, storyIndex);
            if (mRefLibListener != null && mRefLibListener.get() != null)
                mRefLibListener.get().trackStoriesOpen();
        }
    }

    private void notifyDisplayStory() {
        for (IPresenterStoriesListener listener : mListeners)
            listener.startDisplayStory();
    }

    private class RepositoryListener implements IRepositoryStoriesListener {

        @Override
        public void onSuccess() {
            // Requests the feed again through the helper before listeners start displaying.
            mHelperFeedRequest.request();
            notifyDisplayStory();
        }

        @Override
        public void onError(String message) {
            // An error still notifies listeners, so display goes on even when the request fails.
            notifyDisplayStory();
        }
    }
}
