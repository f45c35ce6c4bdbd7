/*
 * Notification that carries a user and a data payload and flattens their getters, so callers need
 * no null checks. When the user or the data is missing, string getters return null and numeric
 * getters return 0.
 */
package org.alrirex.notifications.model;

public class NotificationItemWithUser extends NotificationItem {

    /**
     * Neither field has a setter here; both are read only through the null-guarded getters below.
     */
    private NotificationData data;
    private NotificationFriendRequest user;

    public String getAvatarUrl() {
        return user == null ? null : user.getAvatar();
    }

    public String getUsername() {
        return user == null ? null : user.getUsername();
    }

    public String getDataTitle() {
        return data == null ? null : data.getTitle();
    }

    public int getUserId() {
        return user == null ? 0 : user.getUserId();
    }

    public long getDataId() {
        return data == null ? 0 : data.getId();
    }

    public long getDataCommentId() {
        return data == null ? 0 : data.getComment_id();
    }

    public long getDataCommentParentId() {
        return data == null ? 0 : data.getCommentParentid();
    }

    public long getDataOwnerId() {
        return data == null ? 0 : data.getOwnerId();
    }
}
