/*
 * Maps numeric feed item codes to enum constants. A static block fills a SparseArray keyed by each
 * constant's code once, when the class loads. Lookups then resolve a code in one call, and any
 * code without a constant falls back to UNKNOWN.
 */
package org.alrirex.livebroadcast.model.feed;

import android.util.SparseArray;

/**
 * Codes are stable numbers, but not contiguous: the values jump to 20, 302 and 999.
 */
public enum FeedItemType {
    UNKNOWN(0),
    POST_TEXT(1),
    POST_CARD(2),
    POST_BANNER_PARTNER(3),
    POST_BANNER_PROMO(4),
    POST_BANNER_BRANDING(5),
    POST_BANNER_SPEC_PROJECT(6),
    POST_BANNER_TGB(7),
    POST_PREMIUM(8),
    POST_CREATE(9),
    POST_CAROUSEL(10),
    POST_CAROUSEL_POST(11),
    POST_BANNER_TGB_NEW(12),
    POST_BANNER_PROMO_NEW(13),
    POST_STORIES(20),
    POST_YANDEX_NATIVE(302),
    POST_BLOCK_USER(999);

    private final int value;

    /**
     * Keyed by each constant's code, so lookups do not scan values().
     */
    private static final SparseArray<FeedItemType> mItemMap = new SparseArray<FeedItemType>();

    static {
        for (FeedItemType type : FeedItemType.values()) {
            mItemMap.put(type.value, type);
        }
    }

    private FeedItemType(int value) {
        this.value = value;
    }

    /**
     * Never returns null: fromInt(20) gives POST_STORIES, while fromInt(15) finds no entry and
     * gives UNKNOWN.
     */
    public static FeedItemType fromInt(int i) {
        FeedItemType type = mItemMap.get(i);
        return type != null ? type : UNKNOWN;
    }

    public int getValue() {
        return value;
    }
}
