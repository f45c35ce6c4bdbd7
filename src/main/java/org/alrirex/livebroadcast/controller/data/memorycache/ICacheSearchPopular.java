/*
 * Declares a position-indexed list of popular search strings, replaced through setData, with a
 * listener for updates.
 */
package org.alrirex.livebroadcast.controller.data.memorycache;

import java.util.ArrayList;

import org.alrirex.livebroadcast.controller.data.memorycache.callback.ICacheSearchPopularListener;

public interface ICacheSearchPopular {

    void setData(ArrayList<String> data);
    int getItemsNum();
    String getItemTitle(int position);
    void setListener(ICacheSearchPopularListener listener);

}
