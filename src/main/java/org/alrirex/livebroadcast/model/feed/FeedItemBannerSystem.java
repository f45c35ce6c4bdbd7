/*
 * Maps each banner system constant to an int. 4 is unassigned, so WEBVIEW's value 5 differs from
 * its ordinal 4.
 */
package org.alrirex.livebroadcast.model.feed;

public enum FeedItemBannerSystem {

    ADFOX(0),
    DFP(1),
    YANDEX_NATIVE(2),
    MOBFOX(3),
    WEBVIEW(5);

    private final int value;

    FeedItemBannerSystem(int i) {
        value = i;
    }

    public int getValue() {
        return value;
    }
}
