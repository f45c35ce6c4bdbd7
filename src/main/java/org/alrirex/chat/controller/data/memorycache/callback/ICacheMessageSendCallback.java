/*
 * Listener told through onDataUpdated that the message-send cache changed.
 */
package org.alrirex.chat.controller.data.memorycache.callback;

public interface ICacheMessageSendCallback {

    void onDataUpdated();
}
