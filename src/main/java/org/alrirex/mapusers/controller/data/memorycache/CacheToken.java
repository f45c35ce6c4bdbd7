/*
 * Keeps one token in memory: getToken returns the value setToken last stored, or null before any
 * call.
 */
package org.alrirex.mapusers.controller.data.memorycache;

public class CacheToken implements ICacheToken {

    private String token;

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String getToken() {
        return token;
    }
}
