/*
 * Read-only source of the API base URL, one URL per chat endpoint, the socket URL and the socket
 * error-tracking URL.
 */
package org.alrirex.chat.controller.data.network;

public interface IUrls {

    /**
     * ServiceChat takes a base URL string as its Retrofit base, and Retrofit requires such a base
     * to end with a slash.
     */
    String getApiUrlBase();

    String getChatList();

    String getChatMessages();

    String getChatId();

    String getUserList();

    String getSendMessage();

    String getChatRemove();

    String getChatAbuse();

    String getChatMessageRemove();

    String getMarkChatAsRead();

    String getGroupChatCreate();

    String getChatUserList();

    String getGroupAddUserList();

    String getChatUpdate();

    String getChatUserRemove();

    String getChatUserAdd();

    String getChatJoin();

    String getGroupInfoSettings();

    String getSocketErrorTrackingUrl();

    String getSocketUrl();

    String getChatInteresting();

    String getChatInterestingAll();

    String getChatInfo();
}
