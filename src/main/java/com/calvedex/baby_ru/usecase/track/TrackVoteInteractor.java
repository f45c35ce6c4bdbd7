/*
 * Forwards a vote event to the injected analytics tracker, with no arguments or extra logic.
 */
package com.calvedex.baby_ru.usecase.track;

import com.calvedex.baby_ru.analytics.Tracker;

public class TrackVoteInteractor {

    private final Tracker mTracker;

    public TrackVoteInteractor(Tracker tracker) {
        mTracker = tracker;
    }

    public void track(){
        mTracker.trackVote();
    }
}
