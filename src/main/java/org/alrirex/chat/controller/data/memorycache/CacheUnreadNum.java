/*
 * Keeps a running count and pushes each new total to a weakly held listener. resetCache sets the
 * count back to zero and tells the listener as well.
 */
package org.alrirex.chat.controller.data.memorycache;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.memorycache.callback.ICacheUnreadNumCallback;

/**
 * Count of messages that came to other chats while one chat is open. Deleted messages don't count.
 */
public class CacheUnreadNum implements ICacheUnreadNum {

    private WeakReference<ICacheUnreadNumCallback> refCallback;
    private int num;

    @Override
    public void setCallback(ICacheUnreadNumCallback callback) {
        refCallback = new WeakReference<>(callback);
    }

    @Override
    public void onNewMessage(boolean isDeleted) {
        if (isDeleted) {
            return;
        }
        // No upper bound is kept, so three non-deleted messages give 3, each with its own listener
        // call.
        num++;
        notifyCallback();
    }

    @Override
    public void resetCache() {
        num = 0;
        notifyCallback();
    }

    private void notifyCallback() {
        if (refCallback != null && refCallback.get() != null) {
            refCallback.get().onUpdate(num);
        }
    }
}
