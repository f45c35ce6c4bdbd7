/*
 * Response pairing a chat with a user id; RepositoryChatId checks that id against the selected
 * user before using the chat.
 */
package org.alrirex.chat.controller.data.network.response;

import org.alrirex.chat.model.ChatInfo;

public class ResponseChatId extends ResponseBase {

    private long user_id;
    private ChatInfo chat;

    public ChatInfo getChat() {
        return chat;
    }

    public long getUserId() {
        return user_id;
    }
}
