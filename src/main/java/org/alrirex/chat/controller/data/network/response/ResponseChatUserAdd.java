/*
 * Response reporting a user added to a chat, giving both the chat id and the user object.
 */
package org.alrirex.chat.controller.data.network.response;

import org.alrirex.chat.model.UserObject;

public class ResponseChatUserAdd extends ResponseBase {

    private long chat_id;
    private UserObject user;

    public long getChatId() {
        return chat_id;
    }

    public UserObject getUser() {
        return user;
    }

}
