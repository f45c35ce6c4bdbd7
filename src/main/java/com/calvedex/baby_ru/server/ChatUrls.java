/*
 * Supplies the chat library's IUrls endpoint addresses. Every operation getter delegates to
 * getApiUrlBase, so all chat operations share one versioned JSON address, and only getSocketUrl
 * returns a different one. Both literals pass through UrlsBase.server, and each call rebuilds the
 * string instead of caching it.
 */
package com.calvedex.baby_ru.server;

import org.alrirex.chat.controller.data.network.IUrls;

public class ChatUrls implements IUrls {
    /**
     * Like every operation getter in this class, this returns the shared base address rather than
     * a path of its own. Giving one endpoint its own address means returning something else here.
     */
    @Override
    public String getChatList() {
        return getApiUrlBase();
    }

    @Override
    public String getChatMessages() {
        return getApiUrlBase();
    }

    @Override
    public String getChatId() {
        return getApiUrlBase();
    }

    @Override
    public String getUserList() {
        return getApiUrlBase();
    }

    @Override
    public String getSendMessage() {
        return getApiUrlBase();
    }

    @Override
    public String getChatRemove() {
        return getApiUrlBase();
    }

    @Override
    public String getChatAbuse() {
        return getApiUrlBase();
    }

    @Override
    public String getChatMessageRemove() {
        return getApiUrlBase();
    }

    @Override
    public String getMarkChatAsRead() {
        return getApiUrlBase();
    }

    @Override
    public String getGroupChatCreate() {
        return getApiUrlBase();
    }

    @Override
    public String getChatUserList() {
        return getApiUrlBase();
    }

    @Override
    public String getChatUpdate() {
        return getApiUrlBase();
    }

    @Override
    public String getChatUserRemove() {
        return getApiUrlBase();
    }

    @Override
    public String getGroupAddUserList() {
        return getApiUrlBase();
    }

    @Override
    public String getChatUserAdd() {
        return getApiUrlBase();
    }

    @Override
    public String getChatJoin() {
        return getApiUrlBase();
    }

    @Override
    public String getGroupInfoSettings() {
        return getApiUrlBase();
    }

    @Override
    public String getSocketErrorTrackingUrl() {
        return getApiUrlBase();
    }

    @Override
    public String getChatInteresting() {
        return getApiUrlBase();
    }

    @Override
    public String getChatInterestingAll() {
        return getApiUrlBase();
    }

    @Override
    public String getChatInfo() {
        return getApiUrlBase();
    }

    @Override
    public String getApiUrlBase() {
        // Every getter above returns this value, so editing the version segment in the path moves
        // all chat operations at once.
        return org.alrirex.appshareddata.network.UrlsBase.server("https://json.service.example/v298/");
    }

    @Override
    public String getSocketUrl() {
        // The literal ends with an open token= query parameter, so text appended to the result
        // becomes the token value. Its port differs from the JSON base.
        return org.alrirex.appshareddata.network.UrlsBase.server("https://socket.service.example:5001/?token=");
    }
}
