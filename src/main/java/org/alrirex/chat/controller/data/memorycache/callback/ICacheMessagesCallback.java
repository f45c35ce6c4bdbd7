/*
 * Listener for the message cache: a full refresh, an inserted range given as start plus count, and
 * the answer to requestUserId.
 */
package org.alrirex.chat.controller.data.memorycache.callback;

public interface ICacheMessagesCallback {

    void onDataUpdated();

    void onDataAdded(int startPos, int itemCount);

    void onUserIdReturn(long userId);
}
