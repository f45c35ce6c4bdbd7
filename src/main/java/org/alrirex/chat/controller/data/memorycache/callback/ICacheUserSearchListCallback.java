/*
 * Listener told through onDataUpdated that the user search list changed.
 */
package org.alrirex.chat.controller.data.memorycache.callback;

public interface ICacheUserSearchListCallback {

    void onDataUpdated();
}
