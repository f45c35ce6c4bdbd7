/*
 * Response whose payload is a single chat, on top of the base error fields.
 */
package org.alrirex.chat.controller.data.network.response;

import org.alrirex.chat.model.ChatInfo;

public class ResponseChat extends ResponseBase {

    private ChatInfo chat;

    public ChatInfo getChat() {
        return chat;
    }

}
