/*
 * Reports impressions and opens of promoted or special posts, sending the post id as the label and
 * choosing the category from the type fixed at construction. Events go through StatTracker's
 * resource-id overload, which drops any event whose category id is 0, as returned for a type
 * without a case.
 */
package com.calvedex.baby_ru.analytics;

import androidx.annotation.StringRes;

import com.calvedex.baby_ru.R;

public final class AdPostTracker {

    public enum Type {
        PROMO, SPECIAL
    }

    private final Type mType;

    public AdPostTracker(Type type) {
        mType = type;
    }

    public void trackImpression(long postId, String screenName) {
        trackPost(postId, R.string.action_promo_impression, screenName);
    }

    public void trackOpen(long postId, String screenName) {
        trackPost(postId, R.string.action_promo_open, screenName);
    }

    private void trackPost(long postId, int actionId, String screenName) {
        StatTracker.trackEvent(screenName, getCategoryName(mType), actionId, String.valueOf(postId));
    }

    private @StringRes int getCategoryName(Type type) {
        switch (type) {
            case PROMO: return R.string.category_post_promo;
            case SPECIAL: return R.string.category_post_special;
            default: return 0;
        }
    }

}
