/*
 * Maps each server operation to the string sent in the form field named action; ApiNotifications
 * posts every call to one path, so this string selects the operation.
 */
package org.alrirex.notifications.controller.data.network;

public enum  ApiActionEnum {
    NOTIFICATIONS_GET_EVENTS("user_getevents"),
    FRIEND_REQUEST_ACCEPT("friends_add"),
    FRIEND_REQUEST_DECLINE("friends_remove"),
    NOTIFICATION_MARK_AS_READ("user_removeEvent"),
    NOTIFICATION_MARK_AS_READ_ALL("user_removeAllEvents");

    /**
     * Fixed wire value for each constant, passed as the action argument of the ApiNotifications
     * methods.
     */
    private final String action;

    ApiActionEnum(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
