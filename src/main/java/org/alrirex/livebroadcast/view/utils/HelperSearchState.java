/*
 * Forwards a selected search query to a weakly held listener, and drops it silently when no
 * listener was set or the listener has been collected.
 */
package org.alrirex.livebroadcast.view.utils;

import java.lang.ref.WeakReference;

import org.alrirex.livebroadcast.view.utils.callback.IHelperSearchStateListener;

public class HelperSearchState implements IHelperSearchState {

    private WeakReference<IHelperSearchStateListener> refListener;

    @Override
    public void setSelectedQuery(String query) {

        if (refListener != null && refListener.get() != null){
            refListener.get().setSearchQuery(query);
        }
    }

    @Override
    public void setListener(IHelperSearchStateListener listener) {

        // Replaces any earlier listener; the weak reference does not keep it alive.
        refListener = new WeakReference<>(listener);
    }
}
