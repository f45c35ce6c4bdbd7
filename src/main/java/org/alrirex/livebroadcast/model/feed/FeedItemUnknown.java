/*
 * FeedItem subtype that adds no fields or behaviour of its own.
 */
package org.alrirex.livebroadcast.model.feed;

public class FeedItemUnknown extends FeedItem {
}
