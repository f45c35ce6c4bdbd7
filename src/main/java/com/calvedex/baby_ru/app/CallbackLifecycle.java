package com.calvedex.baby_ru.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import de.greenrobot.event.EventBus;

/**
 * Counts the started activities and posts EventAppVisibilityChanged when the app comes to the
 * foreground (first one started) or goes to the background (last one stopped); tells
 * BabyApplication which activity is in front.
 */
class CallbackLifecycle implements Application.ActivityLifecycleCallbacks {

    private int startedActivities;

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0)
            EventBus.getDefault().post(new EventAppVisibilityChanged(true));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedActivities == 0)
            EventBus.getDefault().post(new EventAppVisibilityChanged(false));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ((BabyApplication) activity.getApplication()).setVisibleActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ((BabyApplication) activity.getApplication()).setVisibleActivity(null);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
