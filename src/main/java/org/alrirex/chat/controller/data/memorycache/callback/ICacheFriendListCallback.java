/*
 * Listener with a single argument-free onUpdate signal for the friend list cache.
 */
package org.alrirex.chat.controller.data.memorycache.callback;

public interface ICacheFriendListCallback {

    void onUpdate();
}
