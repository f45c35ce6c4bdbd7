/*
 * Navigation contract used by the library. set(Context) gives it something to launch activities
 * from, set(FragmentManager, int) gives it a container in which to swap fragments, and the show
 * methods open the feed, premium list, recipe and stories screens.
 */
package org.alrirex.livebroadcast;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import org.alrirex.livebroadcast.model.feed.FeedItemStories;
import org.alrirex.livebroadcast.model.premium.PremiumListItem;

public interface INavigatorLivebroadcast {
    void set(Context context);
    void set(FragmentManager manager, int viewId);

    void showFeed();
    void showPremiumList();
    void showRecipe(PremiumListItem item);

    void showStoriesItem(ImageView backgroundImageView, FeedItemStories stories, int index);

}
