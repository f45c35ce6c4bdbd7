/*
 * Restarts the feed load for whichever mode the feed cache reports: it clears the cached data,
 * requests from the matching repository and cancels the other one.
 */
package org.alrirex.livebroadcast.view.utils;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.controller.data.repository.IRepositoryFeed;
import org.alrirex.livebroadcast.controller.data.repository.IRepositoryFeedSearch;
import org.alrirex.livebroadcast.model.feed.FeedModeEnum;

public class HelperFeedRequest implements IHelperFeedRequest {

    private final ICacheFeed cacheFeed;
    private final IRepositoryFeed repositoryFeed;
    private final IRepositoryFeedSearch repositoryFeedSearch;

    public HelperFeedRequest(ICacheFeed cacheFeed, IRepositoryFeed repositoryFeed, IRepositoryFeedSearch repositoryFeedSearch) {

        this.cacheFeed = cacheFeed;
        this.repositoryFeed = repositoryFeed;
        this.repositoryFeedSearch = repositoryFeedSearch;
    }

    @Override
    public void request() {

        // Cleared before either request so that the reload starts from empty data.
        cacheFeed.resetData();

        // The two checks are independent; if the cache reports neither mode, nothing is requested
        // or cancelled.
        if (cacheFeed.isState(FeedModeEnum.MODE_FEED)) {
            repositoryFeed.request(true);
            repositoryFeedSearch.cancel();
        }

        if (cacheFeed.isState(FeedModeEnum.MODE_SEARCH)) {
            repositoryFeed.cancel();
            repositoryFeedSearch.request(true);
        }
    }
}
