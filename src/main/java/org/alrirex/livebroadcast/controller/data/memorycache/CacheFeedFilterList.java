/*
 * Holds one list of filter choices and which entry of it is selected. setData stores the list and
 * turns the wanted filter type into a position; readers then work by position, and getSelectedItem
 * turns the position back into a type. Selection changes go to a single, weakly held listener, and
 * a later setListener replaces the earlier one.
 */
package org.alrirex.livebroadcast.controller.data.memorycache;

import java.lang.ref.WeakReference;

import org.alrirex.livebroadcast.controller.data.memorycache.callback.ICacheFeedFilterListListener;
import org.alrirex.livebroadcast.model.feed.FilterItem;
import org.alrirex.livebroadcast.model.feed.FilterListMeta;

public class CacheFeedFilterList implements ICacheFeedFilterList {

    private FilterListMeta data;
    private WeakReference<ICacheFeedFilterListListener> refListener;
    private int selectedItemPosition;

    @Override
    public void setData(FilterListMeta filterList, int selectedType) {
        data = filterList;
        selectedItemPosition = getSelectedPosByType(selectedType);
    }

    /**
     * Returns the index of the first item with the given type, and 0, the first entry, when data
     * or its items are missing or no type matches. Example: types [3, 7, 9] with selectedType 7
     * gives 1.
     */
    private int getSelectedPosByType(int selectedType) {
        if (data != null && data.getItems() != null) {
            for (int i = 0; i < data.getItems().size(); i++) {
                FilterItem item = data.getItems().get(i);
                if (item.getType() == selectedType) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public int getItemTitle(int position) {
        if (data == null || position < 0 || position >= data.getItems().size()) {
            return 0;
        } else {
            return data.getItems().get(position).getTitleRes();
        }
    }

    @Override
    public int getItemsNum() {
        return data == null ? 0 : data.getItems().size();
    }

    @Override public int getType() {
        return data == null ? 0 : data.getType();
    }

    @Override
    public int getSelectedItem() {
        // Maps the position back to a type; -1 means no valid selection, as before setData or
        // after setSelectedItem with an out-of-range position.
        if (data == null || data.getItems() == null || selectedItemPosition < 0 || selectedItemPosition >= data.getItems().size()) {
            return -1;
        } else {
            return data.getItems().get(selectedItemPosition).getType();
        }
    }

    @Override
    public void setSelectedItem(int position) {
        // Any int is stored as given; the range is checked only when getSelectedItem reads it.
        selectedItemPosition = position;
        notifyListeners();
    }

    private void notifyListeners() {
        // Nothing is sent when no listener was set or its listener has been collected.
        if (refListener != null && refListener.get() != null) {
            refListener.get().onSelectChanged();
        }
    }

    @Override
    public int getTitleRes() {
        return data == null ? 0 : data.getTitleRes();
    }

    @Override
    public void setListener(ICacheFeedFilterListListener listener) {
        refListener = new WeakReference<>(listener);
    }

    @Override
    public boolean isSelected(int position) {
        return position == selectedItemPosition;
    }
}
