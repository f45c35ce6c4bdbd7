package com.calvedex.baby_ru.notifications;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import androidx.legacy.content.WakefulBroadcastReceiver;
import android.util.Log;

import com.calvedex.baby_ru.app.Preference;
import com.calvedex.baby_ru.events.NavigationDrawerUpdateEvent;
import com.calvedex.baby_ru.events.NotificationCountUpdateEvent;
import com.calvedex.baby_ru.util.NotificationCounter;

import de.greenrobot.event.EventBus;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Each push starts GcmIntentService under a wake lock and increments the stored new-event count.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(getClass().getSimpleName(), "Push received!");
        ComponentName comp = new ComponentName(context.getPackageName(),
                GcmIntentService.class.getName());
        // Start the service, keeping the device awake while it is launching.
        startWakefulService(context, (intent.setComponent(comp)));
        // Adds one per push whatever the push holds, flags the notifications list for reload, and
        // posts EventBus events so the drawer badge and count views refresh.
        updateCountNewNotifications(context);
        setResultCode(Activity.RESULT_OK);
    }

    private void updateCountNewNotifications(Context context) {
        int countNotifications = Preference.takeCountNewEventsForUser(context);
        Preference.saveCountNewEventsForUser(countNotifications + 1, context);
        Preference.saveFlagUpdateNotificationsList(true, context);
        NavigationDrawerUpdateEvent event = new NavigationDrawerUpdateEvent();
        EventBus.getDefault().post(event);
        NotificationCountUpdateEvent e = new NotificationCountUpdateEvent();
        EventBus.getDefault().post(e);
        // The launcher badge shows the total from NotificationCounter, not only the event count.
        ShortcutBadger.with(context).count(NotificationCounter.getAllNotificationsAmount(context));
    }

}
