/*
 * Reports authentication results to the welcome-screen tracker, passing the registration type with
 * each event.
 */
package com.calvedex.baby_ru.util;

import android.content.Context;

import com.calvedex.baby_ru.analytics.TrackUtils;

public class WelcomeAuthTrackHelper implements AuthTrackHelper {

    private final Context mContext;

    public WelcomeAuthTrackHelper(Context context) {
        mContext = context;
    }

    @Override
    public void trackSuccess(String regType) {
        TrackUtils.WelcomeTracker.trackAuthOk(mContext, regType);
    }

    @Override
    public void trackError(String regType, String message, int code) {
        // Only the numeric code reaches the tracker here; the message argument is not forwarded.
        TrackUtils.WelcomeTracker.trackAuthError(mContext, regType, code);
    }
}
