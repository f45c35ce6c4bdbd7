/*
 * Exposes the post a share dialog works on by forwarding each getter to a weakly held listener,
 * and asks that listener to hide its view when an item is clicked.
 */
package com.calvedex.baby_ru.view.utils;

import com.calvedex.baby_ru.view.utils.callback.IHelperDialogPostShareListener;

import java.lang.ref.WeakReference;

public class HelperDialogPostShare implements IHelperDialogPostShare {
    private WeakReference<IHelperDialogPostShareListener> refListener;

    @Override
    public String getMessage() {
        // Once the listener is unset or collected, the string getters return null and the id
        // getters 0, so callers get these defaults rather than an error.
        return refListener == null || refListener.get() == null ? null : refListener.get().getMessage();
    }

    @Override
    public void setListener(IHelperDialogPostShareListener listener) {
        refListener = new WeakReference<>(listener);
    }

    @Override
    public String getPostUrl() {
        return refListener == null || refListener.get() == null ? null : refListener.get().getPostUrl();
    }

    @Override
    public long getPostId() {
        return refListener == null || refListener.get() == null ? 0 : refListener.get().getPostId();
    }

    @Override
    public long getPostAuthorId() {
        return refListener == null || refListener.get() == null ? 0 : refListener.get().getPostAuthorId();
    }

    @Override
    public void onItemClick() {
        if (refListener != null && refListener.get() != null) {
            refListener.get().hideView();
        }
    }
}
