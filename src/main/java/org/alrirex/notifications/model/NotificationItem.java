/*
 * Base notification entry with a string id, a creation time and read and recent flags. setIsRead
 * can only set the read flag to true; nothing here clears it.
 */
package org.alrirex.notifications.model;

public class NotificationItem extends NotificationObject {
    private String id;
    private long created_at;
    private boolean is_read;
    private boolean is_recent;

    public long getDate() {
        return created_at;
    }

    public String getId() {
        return id;
    }

    public boolean isRead() {
        return is_read;
    }

    public boolean isRecent() {
        return is_recent;
    }

    public void setIsRead() {
        is_read = true;
    }
}
