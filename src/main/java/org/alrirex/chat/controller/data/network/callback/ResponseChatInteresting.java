/*
 * Response body carrying one main chat and a list of further chats. Both stay null unless the
 * parsed body filled them, and the getters hand back the stored objects as they are.
 */
package org.alrirex.chat.controller.data.network.callback;

import java.util.ArrayList;

import org.alrirex.chat.controller.data.network.response.ResponseBase;
import org.alrirex.chat.model.ChatInfo;

public class ResponseChatInteresting extends ResponseBase {

    private ChatInfo main_chat;
    private ArrayList<ChatInfo> chats;

    public ChatInfo getChatMain() {
        return main_chat;
    }

    public ArrayList<ChatInfo> getData() {
        return chats;
    }

}
