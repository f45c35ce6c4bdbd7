/*
 * Reply with two unread counters: getEvents returns the count field and getMessages returns the
 * messages field.
 */
package com.calvedex.baby_ru.controllers.data.network.response;

import com.calvedex.baby_ru.model.ResponseBase;

public class ResponseFeedNotifications extends ResponseBase {

    private int count;
    private int messages;


    public int getEvents() {
        return count;
    }

    public int getMessages() {
        return messages;
    }
}
