/*
 * Hooks the host app implements, called by the library for read-state changes, back navigation,
 * and opening photos, posts, profiles, the calendar or a chat.
 */
package org.alrirex.notifications;

import android.content.Context;

public interface INotificationsLibCallback {

    void onNotificationMarkAsReadAll(int notificationType);

    void onNotificationMarkAsRead();

    void onClickBack();

    void openPhoto(Context context, long ownerId, long photoId);

    void openPost(Context context, long ownerId, long postId, long fromUserId, long toUserId);

    void openProfile(Context context, int userId);

    void openCalendar(Context context);

    void onClickUserChat(Context context, int userInterlocutorId);

}
