/*
 * Two plain modes, feed and search, with no attached codes.
 */
package org.alrirex.livebroadcast.model.feed;

public enum FeedModeEnum {
    MODE_FEED,
    MODE_SEARCH,
}
