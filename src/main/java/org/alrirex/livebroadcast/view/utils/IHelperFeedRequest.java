/*
 * A single operation that restarts the feed load for the current mode.
 */
package org.alrirex.livebroadcast.view.utils;

public interface IHelperFeedRequest {

    void request();
}
