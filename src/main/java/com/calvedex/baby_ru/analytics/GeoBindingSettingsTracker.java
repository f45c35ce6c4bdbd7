/*
 * Sends location-setting events for detect, change and remove under the location category. Only
 * the action and screen name vary, with no label, value or custom parameters.
 */
package com.calvedex.baby_ru.analytics;

import android.content.Context;

import androidx.annotation.StringRes;

import com.calvedex.baby_ru.R;

public class GeoBindingSettingsTracker {

    private final Context mContext;

    public GeoBindingSettingsTracker(Context context) {
        mContext = context;
    }

    public void trackDetect(String screenName) {
        trackAction(R.string.action_detect, screenName);
    }

    public void trackChange(String screenName) {
        trackAction(R.string.action_change, screenName);
    }

    public void trackRemove(String screenName) {
        trackAction(R.string.action_remove, screenName);
    }

    private void trackAction(@StringRes int actionResId, String screenName) {
        // This overload also sends Yandex a combined category_action event name with an empty
        // parameter map.
        StatTracker.trackEvent(mContext, screenName, R.string.category_location, actionResId, null, null, null, null);
    }

}
