/*
 * Routes navigation from the notifications UI to the host through INotificationsLibCallback, or
 * swaps in the notifications page fragment. It holds the context and the callback as weak
 * references, so it keeps neither of them alive. Call setContext before any open method other than
 * openNotifications. Until then, or after the context has been collected, those methods return
 * without doing anything.
 */
package org.alrirex.notifications.view;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;

import org.alrirex.notifications.INotificationsLibCallback;
import org.alrirex.notifications.view.ui.fragment.FragmentPageNotifications;

public class Navigator {
    private WeakReference<Context> refContext;
    private WeakReference<INotificationsLibCallback> refLibCallback;

    public Navigator(final INotificationsLibCallback callback) {
        this.refLibCallback = new WeakReference<>(callback);
    }

    public void setContext(final Context context) {
        this.refContext = new WeakReference<>(context);
    }

    /**
     * Replaces the content of containerId with a new FragmentPageNotifications and commits. The
     * transaction is not added to the back stack.
     */
    public void openNotifications(final FragmentManager fragmentManager, int containerId) {
        fragmentManager.beginTransaction()
                .replace(containerId, new FragmentPageNotifications())
                .commit();
    }

    public void openChat(final int userId) {
        // The context is checked once, then read again through get() when the call is passed on.
        if (refContext == null || refContext.get() == null) return;

        refLibCallback.get().onClickUserChat(refContext.get(), userId);
    }

    public void openCalendar() {
        if (refContext == null || refContext.get() == null) return;

        refLibCallback.get().openCalendar(refContext.get());
    }

    /**
     * Passes all four ids to the host callback unchanged and in the same order.
     */
    public void openPost(long ownerId, long postId, long commentId, long threadComment) {
        if (refContext == null || refContext.get() == null) return;

        refLibCallback.get().openPost(refContext.get(), ownerId, postId, commentId, threadComment);
    }

    public void openPhoto(final long ownerId, final long photoId) {
        if (refContext == null || refContext.get() == null) return;

        refLibCallback.get().openPhoto(refContext.get(), ownerId, photoId);
    }

    public void openProfile(int userId) {
        if (refContext == null || refContext.get() == null) return;

        refLibCallback.get().openProfile(refContext.get(), userId);
    }
}
