/*
 * Calendar notification whose message is the text of its nested data object.
 */
package org.alrirex.notifications.model;

public class NotificationItemCalendar extends NotificationItem {
    private NotificationItemCalendarMeta data;

    /**
     * Returns null when the data object is absent.
     */
    public String getMessage() {
        return data == null ? null : data.text;
    }

    /**
     * Of these three fields, getMessage reads only text.
     */
    private class NotificationItemCalendarMeta {
        private String stage;
        private String text;
        private int value;
    }
}
