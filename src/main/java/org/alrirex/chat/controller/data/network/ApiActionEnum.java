/*
 * Maps each chat API operation to the string the server expects in the form field "action".
 * Callers send getAction() rather than the constant's name.
 */
package org.alrirex.chat.controller.data.network;

public enum ApiActionEnum {

    CHAT_LIST("chat_getall"),
    CHAT_MESSAGES_GROUP("chat_getmessages"),
    /**
     * CHAT_MESSAGES is the per-dialog fetch ("chat_get_dialog"), whereas CHAT_MESSAGES_GROUP
     * carries "chat_getmessages". Keep the two apart when choosing the action for a request.
     */
    CHAT_MESSAGES("chat_get_dialog"),
    CHAT_MESSAGES_PAGINATION("chat_paginate_dialog"),
    CHAT_ID_GET("chat_getchatbyuserid"),
    USER_LIST("friends_get"),
    CHAT_MESSAGE_SEND("chat_addmessage"),
    CHAT_DELETE("chat_delete"),
    CHAT_ABUSE("chat_markspam"),
    CHAT_MESSAGE_REMOVE("chat_deletemsg"),
    MARK_CHAT_AS_READ("chat_markasread"),
    GROUP_CHAT_ADD("chat_addchat"),
    CHAT_USER_LIST("chat_getusers"),
    CHAT_UPDATE("chat_update"),
    CHAT_USER_REMOVE("chat_deluser"),
    CHAT_USER_ADD("chat_adduser"),
    GROUP_ADD_USER_LIST("chat_getfriends"),
    CHAT_JOIN("chat_join"),
    GROUP_INFO_SETTINGS_CHANGE("chat_updatesettings"),
    REQUEST_SOCKET_ERROR_TRACKING("user_socketlog"),
    CHAT_INTERESTING("chat_getmyinteresting"),
    CHAT_INTERESTING_ALL("chat_getallinteresting"),
    CHAT_INFO("chat_getchat");

    private final String action;

    ApiActionEnum(String action) {

        this.action = action;
    }

    /**
     * Returns the wire string fixed in the constructor, for example CHAT_DELETE gives
     * "chat_delete".
     */
    public String getAction() {
        return action;
    }
}
