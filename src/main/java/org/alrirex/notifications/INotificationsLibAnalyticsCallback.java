/*
 * Callbacks through which the library reports analytics events by string resource id.
 */
package org.alrirex.notifications;

public interface INotificationsLibAnalyticsCallback {

    void trackEvent(int eventStringId);

    void trackEventFriendRequest(int eventStringId);

}
