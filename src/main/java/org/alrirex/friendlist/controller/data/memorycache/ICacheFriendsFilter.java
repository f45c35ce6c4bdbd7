/*
 * Contract for the online and offline friend counts, which setData fills from a total and an
 * online count.
 */
package org.alrirex.friendlist.controller.data.memorycache;

import org.alrirex.friendlist.controller.data.memorycache.listener.ICacheFriendsFilterListener;

public interface ICacheFriendsFilter {

    void setListener(ICacheFriendsFilterListener listener);

    void setData(int total, int  online);

    int getOffline();

    int getOnline();
}
