/*
 * Listener with a single argument-free onUpdate signal for the group user-add cache.
 */
package org.alrirex.chat.controller.data.memorycache.callback;

public interface ICacheGroupUserAddCallback {

    void onUpdate();
}
