/*
 * Keeps a post source type, a Tracker and a screen name fixed at construction, so each track()
 * call sends the same like event through Tracker.trackLike.
 */
package com.calvedex.baby_ru.usecase.track;

import com.calvedex.baby_ru.analytics.Tracker;
import com.calvedex.baby_ru.model.enums.POST_FROM_TYPE;

/**
 * Track post/photo like action
 */
public class TrackLikeInteractor {

    private final POST_FROM_TYPE mType;
    private final Tracker mTracker;
    private final String screen;

    public TrackLikeInteractor(POST_FROM_TYPE type, Tracker tracker, String screen) {
        mType = type;
        mTracker = tracker;
        this.screen = screen;
    }

    public void track() {
        mTracker.trackLike(mType, screen);
    }
}
