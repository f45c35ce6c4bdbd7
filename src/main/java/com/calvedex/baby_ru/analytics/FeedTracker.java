/*
 * Reports how far a user scrolled a feed or community feed, rounding the number of posts viewed
 * into buckets. The bucket goes out as the label, together with a custom label key for the Yandex
 * parameters.
 */
package com.calvedex.baby_ru.analytics;

import android.content.Context;

import androidx.annotation.StringRes;

import com.calvedex.baby_ru.R;

public final class FeedTracker {

    public static enum Type {
        FEED, COMMUNITY_FEED
    }

    private final Context mContext;
    private final Type mType;

    public FeedTracker(Context context, Type type) {
        mContext = context;
        mType = type;
    }

    public void trackDepth(int postsViewed, String screenName) {
        StatTracker.trackEvent(mContext, screenName, getCategoryName(mType), R.string.action_feed_depth,
                String.valueOf(roundDepth(postsViewed)), null, mContext.getString(R.string.label_feed_depth_posts), null);
    }

    /**
     * For example, 0 or less gives 0, 1 to 5 give 5 and 6 to 10 give 10. Larger counts round to
     * the nearest ten with halves going up, so 14 gives (5+14)/10*10 = 10 and 15 gives 20.
     */
    private int roundDepth(int numToRound) {
        if (numToRound <= 0) return 0;
        if (numToRound <= 5) return 5;
        if (numToRound <= 10) return 10;
        return 10 * ((5 + numToRound) / 10);
    }

    private @StringRes int getCategoryName(Type type) {
        switch (type) {
            case FEED: return R.string.category_feed;
            case COMMUNITY_FEED: return R.string.category_community_feed;
            default: return 0;
        }
    }
}
