/*
 * Feeds a list adapter from a shared feed cache. It answers item count, ids and view types from
 * the cache, builds a view holder for each view type, and asks the feed or search repository for
 * more data as the user nears the end of the list. A view type comes from the item's FeedItemType
 * via FeedItemViewType and is turned back into a FeedItemType when a holder is built. The
 * presenter registers on the cache when it is constructed, and cache updates reach the view only
 * through the weakly held listener given to setListener.
 */
package org.alrirex.livebroadcast.view.presenter;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.controller.data.memorycache.callback.ICacheFeedListener;
import org.alrirex.livebroadcast.controller.data.repository.IRepositoryFeed;
import org.alrirex.livebroadcast.controller.data.repository.IRepositoryFeedSearch;
import org.alrirex.livebroadcast.model.feed.FeedItem;
import org.alrirex.livebroadcast.model.feed.FeedItemType;
import org.alrirex.livebroadcast.model.feed.FeedModeEnum;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderBannerAdfox;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedBannerBlockUser;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedBannerSpecproject;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedBannerTGB;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedBranding;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedCarousel;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedCarouselPost;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedPostCard;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedPostCreate;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedPostText;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedPostUnknown;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedStories;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderNewBannerPromo;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderNewBannerTGB;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderPremium;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderYandexDefaultBannerNative;
import org.alrirex.livebroadcast.view.utils.FeedItemViewType;

public class PresenterAdapterFeed implements IPresenterAdapterPagerFeed {

    private final ICacheFeed cacheFeed;
    private final IRepositoryFeed repositoryFeed;
    private final IRepositoryFeedSearch repositoryFeedSearch;
    private final FeedItemViewType feedViewItemType;
    private final ICacheFeedListener listenerCache;
    private WeakReference<IPresenterAdapterPagerFeedListener> refListener;

    /**
     * Prefetch margin: a new page is requested once the bound position is within this many items
     * of the end of the cached list.
     */
    private final static int PAGE_LIST_SIZE = 7;

    public PresenterAdapterFeed(ICacheFeed cacheFeed,
                                IRepositoryFeed repositoryFeed,
                                IRepositoryFeedSearch repositoryFeedSearch) {
        this.cacheFeed = cacheFeed;
        this.repositoryFeed = repositoryFeed;
        this.repositoryFeedSearch = repositoryFeedSearch;

        this.feedViewItemType = new FeedItemViewType();

        // Registering here means cache changes are watched from the start, but they only reach the
        // view after setListener is called, and earlier updates are dropped.
        this.listenerCache = new ListenerCache();
        cacheFeed.setListener(listenerCache);
    }

    @Override
    public int getViewType(int position) {
        // When the cache has no item at this position, the unknown type is used, so the adapter
        // still gets a valid type.
        FeedItem feedItem = cacheFeed.getItem(position);
        if (null != feedItem) {
            return feedViewItemType.getType(feedItem.getType());
        }
        return feedViewItemType.getType(FeedItemType.UNKNOWN);
    }

    @Override
    public ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // The int is decoded with FeedItemType.fromInt, so a specific holder is chosen only when
        // that value maps to one of the cases below; any other value falls to the unknown-post
        // holder.
        FeedItemType type = FeedItemType.fromInt(viewType);

        switch (type) {

            case POST_CARD:
                return new ViewHolderFeedPostCard(parent);
            case POST_CAROUSEL:
                return new ViewHolderFeedCarousel(parent);
            case POST_CAROUSEL_POST:
                return new ViewHolderFeedCarouselPost(parent);
            case POST_BANNER_PARTNER:
                return new ViewHolderBannerAdfox(parent);
            case POST_BANNER_BRANDING:
                return new ViewHolderFeedBranding(parent);
            case POST_CREATE:
                return new ViewHolderFeedPostCreate(parent);
            case POST_TEXT:
                return new ViewHolderFeedPostText(parent);
            case POST_BANNER_TGB:
                return new ViewHolderFeedBannerTGB(parent);
            case POST_BANNER_SPEC_PROJECT:
                return new ViewHolderFeedBannerSpecproject(parent);
            case POST_BANNER_TGB_NEW:
                return new ViewHolderNewBannerTGB(parent);
            case POST_BANNER_PROMO_NEW:
                return new ViewHolderNewBannerPromo(parent);
            case POST_STORIES:
                return new ViewHolderFeedStories(parent);
            case POST_BLOCK_USER:
                return new ViewHolderFeedBannerBlockUser(parent);
            case POST_YANDEX_NATIVE:
                return new ViewHolderYandexDefaultBannerNative(parent);
            case POST_PREMIUM:
                return new ViewHolderPremium(parent);

            default:
                return new ViewHolderFeedPostUnknown(parent);
        }
    }

    //eval feed page item request
    @Override
    public void onDataRequest(int position) {
        // Loading happens only near the end. With 20 cached items the threshold is 13, so
        // positions 0 to 13 return and 14 to 19 trigger a load. With fewer than 7 items the
        // threshold is negative and every position loads.
        if (position <= (cacheFeed.getItemsNum() - PAGE_LIST_SIZE)) {
            return;
        }

        // Only the repository for the cache's current mode is asked for the next page, and the
        // other one's request is cancelled. The two checks are independent, so if the cache is in
        // neither mode nothing is requested.
        if (cacheFeed.isState(FeedModeEnum.MODE_FEED)) {
            repositoryFeed.request(false);
            repositoryFeedSearch.cancel();
        }
        if (cacheFeed.isState(FeedModeEnum.MODE_SEARCH)) {
            repositoryFeedSearch.request(false);
            repositoryFeed.cancel();
        }
    }

    @Override
    public int getItemsNum() {
        return cacheFeed.getItemsNum();
    }

    @Override
    public void setListener(IPresenterAdapterPagerFeedListener listener) {
        // Replaces any earlier listener. The weak reference does not keep the view alive, so once
        // the view is collected, updates are silently skipped.
        this.refListener = new WeakReference<>(listener);
    }

    @Override
    public long getItemId(int pos) {
        FeedItem feedItem = cacheFeed.getItem(pos);
        // -1 marks a position with no cached item.
        return (null == feedItem) ? -1 : feedItem.getId();
    }

    /**
     * Bridges cache callbacks to the presenter's view listener: a data update becomes an onUpdate
     * call when a live listener is set.
     */
    private class ListenerCache implements ICacheFeedListener {
        @Override
        public void onUpdateData() {
            if (null != PresenterAdapterFeed.this.refListener && null != PresenterAdapterFeed.this.refListener.get()) {
                PresenterAdapterFeed.this.refListener.get().onUpdate();
            }
        }

        @Override
        public void onUpdateNotifications() {

        }
    }
}
