/*
 * Gathers calls to platform APIs from newer Android releases (the Notification.Builder constructor
 * that takes a channel id, NotificationChannel, and Application.getProcessName) behind static
 * methods. BabyApplication calls getProcessName only after checking that SDK_INT is at least 28.
 */
package com.calvedex.baby_ru.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;

public final class ApiLevelCalls {
    public static Notification.Builder newNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static NotificationChannel newNotificationChannel(String channelId, CharSequence name, int importance) {
        return new NotificationChannel(channelId, name, importance);
    }

    public static String getProcessName() {
        return BabyApplication.getProcessName();
    }

    public static void m_4() {
    }

    public static void m$1() {
    }
}
