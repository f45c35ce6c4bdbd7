/*
 * Forwards notification-library analytics to StatTracker under the notification category. Taps are
 * logged with a fixed tap action and the library's label, and friend-request events use the
 * library's string id as the action.
 */
package com.calvedex.baby_ru.view.utils;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;

import org.alrirex.notifications.INotificationsLibAnalyticsCallback;

public class NotificationsLibAnalyticsCallback implements INotificationsLibAnalyticsCallback {
	@Override
	public void trackEvent(int actionLabel) {
		StatTracker.trackEvent(R.string.category_notification, R.string.action_notification_tap, actionLabel);
	}

	@Override
	public void trackEventFriendRequest(int eventStringId) {
		StatTracker.trackEvent(R.string.category_notification, eventStringId);
	}
}
