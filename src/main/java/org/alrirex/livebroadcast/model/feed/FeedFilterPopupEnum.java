/*
 * Five constants; FeedFilter keeps one of them as its selected item.
 */
package org.alrirex.livebroadcast.model.feed;

public enum FeedFilterPopupEnum {
    TYPE_FRIENDS,
    TYPE_CITY,
    TYPE_PHOTO,
    TYPE_CUSTOM,
    TYPE_ALL
}
