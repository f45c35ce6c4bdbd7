/*
 * Reports ad impressions to StatTracker under a category string resource chosen from the ad format
 * given at construction. The context and format are fixed per instance, so each tracker reports
 * every impression under one category.
 */
package com.calvedex.baby_ru.analytics;

import android.content.Context;

import com.calvedex.baby_ru.R;

public final class AdxTracker {

    private final Context mContext;
    private final Type mType;

    public AdxTracker(Context context, Type type){
        mContext = context;
        mType = type;
    }

    public void trackImpression() {
        trackPost(R.string.action_adx_impression);
    }

    /**
     * Passes the context, the category id and the action id to StatTracker, with every other
     * argument null.
     */
    private void trackPost(int actionTitle) {
        StatTracker.trackEvent(mContext, null, getCategoryName(mType), actionTitle, null, null, null, null);
    }

    /**
     * Maps each format to its category string id. For example, BANNER_320_50 maps to
     * category_adx_banner_320_50.
     */
    private int getCategoryName(Type type) {
        int event = 0;
        switch (type){
            case BANNER_SMART:
                event = R.string.category_adx_banner_smart;
                break;
            case BANNER_320_50:
                event = R.string.category_adx_banner_320_50;
                break;
            case BANNER_300_250:
                event = R.string.category_adx_banner_300_250;
                break;
        }
        return event;
    }

    public enum Type{
        BANNER_SMART,
        BANNER_320_50,
        BANNER_300_250
    }
}
