/*
 * Contract for an unread-count cache, fed by onNewMessage and reset by resetCache.
 */
package org.alrirex.chat.controller.data.memorycache;

import org.alrirex.chat.controller.data.memorycache.callback.ICacheUnreadNumCallback;

public interface ICacheUnreadNum {

    void setCallback(ICacheUnreadNumCallback callback);

    void onNewMessage(boolean isDeleted);

    void resetCache();
}
