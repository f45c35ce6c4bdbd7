/*
 * Response carrying a batch of messages for one chat id, plus a last-message id value. Each getter
 * returns its stored field unchanged, and the list is null if the body had none.
 */
package org.alrirex.chat.controller.data.network.response;

import java.util.ArrayList;

import org.alrirex.chat.model.MessageInfo;

public class ResponseMessages extends ResponseBase {

    private long last_message_id;
    private long chat_id;
    private ArrayList<MessageInfo> messages;

    public long getChatId() {
        return chat_id;
    }

    public long getLast_message_id() {
        return last_message_id;
    }

    public ArrayList<MessageInfo> getMessages() {
        return messages;
    }

}
