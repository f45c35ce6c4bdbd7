/*
 * Response for the event fetch: a nested data object carrying friend requests, history and the
 * next last id.
 */
package org.alrirex.notifications.controller.data.network.response;

import java.util.ArrayList;

import org.alrirex.notifications.model.NotificationObject;

public class ResponseNotifications extends ResponseBase {
    private NotificationsData data;

    /**
     * Field names mirror the JSON keys, and Gson fills them by reflection.
     */
    private class NotificationsData{
        private ArrayList<NotificationObject> friend_requests;
        private ArrayList<NotificationObject> history;
        private long last_id;
    }

    public ResponseNotifications(){}

    /**
     * When the response has no data object, both list getters return null and getLastId returns 0.
     */
    public ArrayList<NotificationObject> getDataFriendRequest() {
        return data == null ? null : data.friend_requests;
    }

    public ArrayList<NotificationObject> getDataHistory() {
        return data == null ? null : data.history;
    }

    public long getLastId(){
        return data == null ? 0 : data.last_id;
    }
}
