/*
 * User attached to a notification, with an id, a username and an avatar. getUserId returns the int
 * field id, while the other ids in this model are longs.
 */
package org.alrirex.notifications.model;

public class NotificationFriendRequest extends NotificationObject {
    private int id;
    private String username;
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public int getUserId() {
        return id;
    }

    public String getUsername() {
        return username;
    }
}
