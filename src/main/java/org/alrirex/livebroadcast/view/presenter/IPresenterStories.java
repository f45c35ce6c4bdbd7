/*
 * Stories row presenter. It returns a stories item by feed position and a slide by item and slide
 * position, handles a slide click along with the tapped ImageView, shows a slide through
 * displayStory, and takes listeners through registerListener and unregisterListener.
 */
package org.alrirex.livebroadcast.view.presenter;

import android.widget.ImageView;

import org.alrirex.livebroadcast.model.feed.FeedItemStories;
import org.alrirex.livebroadcast.view.presenter.callback.IPresenterStoriesListener;

public interface IPresenterStories {

    void onStoriesClick(ImageView pView, int pItemPosition, int pSlidePosition);

    void unregisterListener(IPresenterStoriesListener pListener);

    void registerListener(IPresenterStoriesListener pListener);

    void displayStory(FeedItemStories.StoriesItem pItem);

    FeedItemStories getItem(int pPosition);

    FeedItemStories.StoriesItem getSlideItem(int pItemPosition, int pSlidePosition);

}
