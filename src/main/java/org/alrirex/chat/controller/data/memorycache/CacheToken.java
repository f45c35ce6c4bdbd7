package org.alrirex.chat.controller.data.memorycache;

/**
 * Session token given to ChatLib.with(); every request reads it from here.
 */
public class CacheToken {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
