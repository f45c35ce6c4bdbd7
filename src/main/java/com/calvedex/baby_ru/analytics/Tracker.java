/*
 * Tracks searches, screens, votes and likes, using the given context to resolve string resources.
 * trackLike turns the post's source type into a localized label and passes it on as a like click
 * through TrackUtils.
 */
package com.calvedex.baby_ru.analytics;

import android.content.Context;

import androidx.annotation.StringRes;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.enums.POST_FROM_TYPE;

import java.util.HashMap;
import java.util.Map;

public class  Tracker {

    private final Context mContext;

    public Tracker(Context context) {
        mContext = context;
    }

    public void trackSearch(String content) {
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        StatTracker.trackClickEvent(null, mContext.getString(R.string.event_search), params);
    }

    public void trackScreen(@StringRes int screenNameResId) {
        // An Activity context produces a screen view; any other context produces a plain event.
        StatTracker.trackScreen(mContext, screenNameResId);
    }



    public void trackVote() {
        // The vote is a click event with no parameters and no screen name.
        StatTracker.trackClickEvent(null, "vote", null);
    }

    public void trackLike(POST_FROM_TYPE type, String screenName) {
        // Any type without a case below leaves the label empty.
        String label = "";
        switch (type) {
            case ANKETA:
                label = mContext.getString(R.string.questionnaire);
                break;
            case COMMUNITY:
                label = mContext.getString(R.string.communities);
                break;
            case JOURNAL:
                label = mContext.getString(R.string.tab_journal_header);
                break;
            case LIVEBROADCAST:
                label = mContext.getString(R.string.live);
                break;
            case CALENDAR:
                label = mContext.getString(R.string.calendar);
                break;
            case BOOKMARKS:
                label = mContext.getString(R.string.bookmarks);
                break;
        }
        // The screen name is passed on as the event source.
        TrackUtils.likeTrack(mContext, screenName, label);
    }

}
