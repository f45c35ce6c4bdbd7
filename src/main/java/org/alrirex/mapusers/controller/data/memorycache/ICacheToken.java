/*
 * Stores and returns the access token that the component shares across the library.
 */
package org.alrirex.mapusers.controller.data.memorycache;

public interface ICacheToken {

    void setToken(String token);
    String getToken();
}
