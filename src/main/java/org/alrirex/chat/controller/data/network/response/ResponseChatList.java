/*
 * Response carrying a list of chats; the list stays null until the parsed body fills it.
 */
package org.alrirex.chat.controller.data.network.response;

import java.util.ArrayList;

import org.alrirex.chat.model.ChatInfo;

public class ResponseChatList extends ResponseBase {

    private ArrayList<ChatInfo> chats;

    public ArrayList<ChatInfo> getChatList() {
        return chats;
    }

}
