/*
 * Response describing a group: the chat itself, the id of its admin user and the list of member
 * users. These sit alongside the base error code and message, and each getter returns its stored
 * field unchanged.
 */
package org.alrirex.chat.controller.data.network.response;

import java.util.ArrayList;

import org.alrirex.chat.model.ChatInfo;
import org.alrirex.chat.model.UserObject;

public class ResponseGroupInfo extends ResponseBase {

    private long admin_id;
    private ChatInfo chat;
    private ArrayList<UserObject> users;

    public long getAdminId() {
        return admin_id;
    }

    public ChatInfo getChat() {
        return chat;
    }

    public ArrayList<UserObject> getUsers() {
        return users;
    }

}
