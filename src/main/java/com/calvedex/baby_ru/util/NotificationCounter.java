/*
 * Adds the stored count of the user's new events to the stored count of new messages to give one
 * total.
 */
package com.calvedex.baby_ru.util;

import android.content.Context;

import com.calvedex.baby_ru.app.Preference;

/**
 * Helper class for counting.
 */
public final class NotificationCounter {

	public static int getAllNotificationsAmount(Context context){
		final int countNewNotifications = Preference.takeCountNewEventsForUser(context);
		final int countNewMessages = Preference.takeCountNewMessagesForUser(context);
		return countNewNotifications + countNewMessages;
	}
}
