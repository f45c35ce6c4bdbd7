/*
 * Names each ad placement the app shows (small or big banners in the default feed, broadcast,
 * community, notifications and post screens) and maps it to its ad unit path.
 */
package com.calvedex.baby_ru.model.enums;

/**
 * Ad Manager (DFP) ad units; toString() is the unit id (placeholder ids).
 */
public enum AdUnitIds {
    DEFAULT_BANNER_SMALL("/0/app_banner_small"),
    DEFAULT_BANNER_BIG("/0/app_banner_big"),
    LIVE_BROADCAST_BIG_BANNER_TOP("/0/app_livebroadcast_banner_big_top"),
    COMMUNITY_DETAILS_SMALL_BANNER("/0/app_community_banner_small"),
    NOTIFICATIONS_SMALL_BANNER("/0/app_notifications_banner_small"),
    NOTIFICATIONS_BIG_BANNER("/0/app_notifications_banner_big"),
    POST_SMALL_BANNER_AFTER_THIRD_COMMENT("/0/app_post_banner_small_comment3"),
    POST_BIG_BANNER_AFTER_TEXT("/0/app_post_banner_big_text"),
    POST_BIG_BANNER_AFTER_SIXTH_COMMENT("/0/app_post_banner_big_comment6");

    private final String id;

    AdUnitIds(String id) {
        this.id = id;
    }

    /**
     * Overriding toString makes string concatenation or String.valueOf on a constant yield the
     * unit path instead of the constant's name.
     */
    @Override
    public String toString() {
        return id;
    }
}
