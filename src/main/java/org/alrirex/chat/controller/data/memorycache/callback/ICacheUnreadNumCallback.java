/*
 * Listener that receives the current unread count as an int through onUpdate.
 */
package org.alrirex.chat.controller.data.memorycache.callback;

public interface ICacheUnreadNumCallback {

    void onUpdate(int num);
}
