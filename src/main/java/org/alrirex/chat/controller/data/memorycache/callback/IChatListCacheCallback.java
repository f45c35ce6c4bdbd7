/*
 * Listener for chat list refreshes, told whether the list is now empty.
 */
package org.alrirex.chat.controller.data.memorycache.callback;

public interface IChatListCacheCallback {
    void onDataUpdated(boolean isEmpty);
}
