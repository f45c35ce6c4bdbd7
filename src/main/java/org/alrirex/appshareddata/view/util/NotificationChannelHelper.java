/*
 * Registers three notification channels on Android 8 and later, and hands out notification
 * builders bound to the default channel. initChannels must run before anything is posted through
 * such a builder, because on newer systems the builder refers to the default channel id. Below
 * Android 8, registration is skipped and builders carry no channel.
 */
package org.alrirex.appshareddata.view.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;

public class NotificationChannelHelper {

    /**
     * Each constant carries the channel id used for registration and the name the user sees.
     */
    public enum Channel {
        DEFAULT("babyru_notification_channel1", "kidsportal.example notifications"),
        CHAT("babyru_notification_channel_chat", "kidsportal.example chat notifications"),
        VIBRATE("babyru_notification_channel_vibro", "kidsportal.example only vibrate notifications");
        private String id;
        private String name;

        Channel(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static void initChannels(Context context) {
        initChannel(context, Channel.DEFAULT);
        initChannel(context, Channel.CHAT);
        initChannel(context, Channel.VIBRATE);
    }

    private static void initChannel(Context context, Channel channel) {
        // Channels exist only from API 26, so older systems skip registration.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager == null) {
            return;
        }

        try {
            NotificationChannel notificationChannel = new NotificationChannel(channel.id,
                    channel.name, NotificationManager.IMPORTANCE_DEFAULT);
            // All channels use default importance; they differ only in sound and vibration.
            if (channel == Channel.CHAT) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build();

                // Chat alerts play the system's default notification sound.
                notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes);
            } else if (channel == Channel.DEFAULT) {
                //disable sound
                notificationChannel.setSound(null, null);
            } else if (channel == Channel.VIBRATE) {
                //set vibration only
                notificationChannel.setSound(null, null);
                // The pattern is a 1000 ms wait followed by 1000 ms of vibration.
                notificationChannel.setVibrationPattern(new long[]{1000, 1000});
            }

            // If a channel with this id already exists, it keeps the sound and vibration it
            // already had.
            notificationManager.createNotificationChannel(notificationChannel);
        } catch (Exception e) {
            // channel creation failures are ignored
        }
    }

    public static Notification.Builder getNotification(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return new Notification.Builder(context);
        } else {
            return new Notification.Builder(context, Channel.DEFAULT.id);
        }
    }
}
