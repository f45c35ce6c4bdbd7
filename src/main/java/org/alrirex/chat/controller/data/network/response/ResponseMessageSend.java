/*
 * Response wrapping one socket message object, alongside the base error code and message.
 */
package org.alrirex.chat.controller.data.network.response;

import org.alrirex.chat.model.SocketMessage;

public class ResponseMessageSend extends ResponseBase {
    private SocketMessage chatMessage;

    public SocketMessage getChatMessage() {
        return chatMessage;
    }

}
