/*
 * Keeps the online and offline friend counts in memory and tells one weakly held listener each
 * time setData replaces them.
 */
package org.alrirex.friendlist.controller.data.memorycache;

import java.lang.ref.WeakReference;

import org.alrirex.friendlist.controller.data.memorycache.listener.ICacheFriendsFilterListener;

public class CacheFriendsFilter implements ICacheFriendsFilter {

    private int online;
    private int offline;

    /**
     * Held weakly, so the caller must keep its own reference; once the listener is collected,
     * updates are dropped silently.
     */
    private WeakReference<ICacheFriendsFilterListener> refListener;


    @Override
    public void setListener(ICacheFriendsFilterListener listener) {
        refListener = new WeakReference<>(listener);
    }

    @Override
    public void setData(int total, int  online) {
        this.online = online;
        // Offline is derived: for example, a total of 10 with 3 online gives 7.
        this.offline = total - online;

        notifyListeners();
    }

    private void notifyListeners() {
        if(refListener==null || refListener.get()==null) return;

        refListener.get().onUpdate();
    }

    @Override
    public int getOffline() {
        return offline;
    }

    @Override
    public int getOnline() {
        return online;
    }
}
