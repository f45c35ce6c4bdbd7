/*
 * Declares a single-choice list for one filter type, built from FilterListMeta with an initial
 * selected value, and with a listener for changes.
 */
package org.alrirex.livebroadcast.controller.data.memorycache;

import org.alrirex.livebroadcast.controller.data.memorycache.callback.ICacheFeedFilterListListener;
import org.alrirex.livebroadcast.model.feed.FilterListMeta;

public interface ICacheFeedFilterList {

    void setData(FilterListMeta meta, int selected);

    int getType();

    int getSelectedItem();
    void setSelectedItem(int position);

    boolean isSelected(int value);

    int getItemsNum();

    /**
     * Titles are int values, not strings.
     */
    int getItemTitle(int position);

    int getTitleRes();

    void setListener(ICacheFeedFilterListListener listener);

}
