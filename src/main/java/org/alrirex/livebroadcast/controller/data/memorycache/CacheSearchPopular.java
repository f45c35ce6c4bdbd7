/*
 * Holds a list of popular search strings and tells one listener when the list is replaced; a
 * lookup by position returns null outside the list.
 */
package org.alrirex.livebroadcast.controller.data.memorycache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.alrirex.livebroadcast.controller.data.memorycache.callback.ICacheSearchPopularListener;

public class CacheSearchPopular implements ICacheSearchPopular {

    private ArrayList<String> data;
    /**
     * The weak reference does not keep the listener alive, and a collected listener is skipped
     * without error.
     */
    private WeakReference<ICacheSearchPopularListener> refListener;

    @Override
    public void setData(ArrayList<String> data) {
        this.data = data;

        // Notification happens only here, so a listener set after data has arrived is not told
        // about that data.
        notifyListeners();
    }

    private void notifyListeners() {
        if (refListener != null && refListener.get() != null) {
            refListener.get().onDataUpdate();
        }
    }

    @Override
    public int getItemsNum() {
        return data == null? 0 : data.size();
    }

    @Override
    public String getItemTitle(int position) {
        return (data == null || position < 0 || position >= data.size())? null : data.get(position);
    }

    @Override
    public void setListener(ICacheSearchPopularListener listener) {
        // Replaces any earlier listener, so only the last one registered receives updates.
        this.refListener = new WeakReference<>(listener);
    }

}
