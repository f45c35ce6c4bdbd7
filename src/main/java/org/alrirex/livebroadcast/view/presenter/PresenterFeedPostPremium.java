/*
 * Links the premium item in the feed to its repository, the navigator and analytics.
 * setCurrentItem stores the cached item in the premium repository. onLearnMoreClick opens the
 * premium list and reports a click, and trackPremiumItemShown reports a show, both labelled with
 * string resources read from the context.
 */
package org.alrirex.livebroadcast.view.presenter;

import android.content.Context;

import org.alrirex.livebroadcast.ILibLivebroadcastListener;
import org.alrirex.livebroadcast.INavigatorLivebroadcast;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.controller.data.repository.IRepositoryPremiumItem;
import org.alrirex.livebroadcast.model.feed.FeedItem;
import org.alrirex.livebroadcast.model.feed.FeedItemPremium;

public class PresenterFeedPostPremium implements IPresenterFeedPostPremium {
    private final Context mContext;
    private final ICacheFeed mCacheFeed;
    private final IRepositoryPremiumItem mRepositoryPremiumItem;
    private final INavigatorLivebroadcast mNavigator;
    private final ILibLivebroadcastListener mListener;

    public PresenterFeedPostPremium(Context context, ICacheFeed cacheFeed, IRepositoryPremiumItem repositoryPremiumItem,
                                    INavigatorLivebroadcast navigator, ILibLivebroadcastListener listener) {
        mContext = context;
        mCacheFeed = cacheFeed;
        mRepositoryPremiumItem = repositoryPremiumItem;
        mNavigator = navigator;
        mListener = listener;
    }

    @Override
    public void setCurrentItem(int adapterPosition) {
        FeedItem feedItem = mCacheFeed.getItem(adapterPosition);
        // Positions holding any other item type are ignored, leaving the repository's current item
        // unchanged.
        if (feedItem instanceof FeedItemPremium) {
            mRepositoryPremiumItem.setCurrentItem(((FeedItemPremium) feedItem));
        }
    }

    @Override
    public void onLearnMoreClick() {
        mNavigator.showPremiumList();
        // The event is reported after navigation, with premium_item as the first argument and
        // premium_item_click as the second.
        mListener.trackPremiumContent(mContext.getString(R.string.premium_item), mContext.getString(R.string.premium_item_click));
    }

    @Override
    public void trackPremiumItemShown() {
        mListener.trackPremiumContent(mContext.getString(R.string.premium_item),     mContext.getString(R.string.premium_item_show));
    }
}
