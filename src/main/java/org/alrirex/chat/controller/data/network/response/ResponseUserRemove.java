/*
 * Response identifying a removal by a chat id and a user id, both longs.
 */
package org.alrirex.chat.controller.data.network.response;

public class ResponseUserRemove extends ResponseBase {

    private long chat_id;
    private long user_id;

    public long getChatId() {
        return chat_id;
    }

    public long getUserId() {
        return user_id;
    }

}
