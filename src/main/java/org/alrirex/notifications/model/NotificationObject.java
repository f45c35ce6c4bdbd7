/*
 * Root of the notification list model: each element carries an int type that holds a
 * TYPE_NOTIFICATION value. The three static factories build bare header rows with the negative UI
 * codes, while subclasses add data fields.
 */
package org.alrirex.notifications.model;

public class NotificationObject {
    /**
     * Package-private, so code in this package such as newItem can write it directly.
     */
    int type;

    public static NotificationObject getTitleFriendRequest() {
        return newItem(TYPE_NOTIFICATION.TITLE_FRIEND_REQUEST.getValue());
    }

    public static NotificationObject getTitleSectionNew() {
        return newItem(TYPE_NOTIFICATION.TITLE_SECTION_NEW.getValue());
    }

    public static NotificationObject getTitleSectionOld() {
        return newItem(TYPE_NOTIFICATION.TITLE_SECTION_OLD.getValue());
    }

    /**
     * Sets only the type; every other field stays at its default.
     */
    private static NotificationObject newItem(final int type) {
        NotificationObject item = new NotificationObject();
        item.type = type;
        return item;
    }

    public int getType() {
        return this.type;
    }
}
