/*
 * Holds a friend list that can be paged in, together with a set of selected user ids for
 * multi-select. addData appends a page and setData replaces the whole list; both wrap each
 * UserObject in a UserObjectSelectable. Selection is tracked by user id in a separate set, not on
 * the items, and resetData does not clear it. getUserListSelected returns the selected ids in list
 * order. A single weakly held callback is told about data changes and selection toggles through
 * onUpdate.
 */
package org.alrirex.chat.controller.data.memorycache;

import androidx.collection.ArraySet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.alrirex.chat.controller.data.memorycache.callback.ICacheFriendListCallback;
import org.alrirex.chat.model.UserObject;
import org.alrirex.chat.model.UserObjectSelectable;

public class CacheFriendList implements ICacheFriendList {
    private ArrayList<UserObjectSelectable> data;
    private WeakReference<ICacheFriendListCallback> refCallback;

    /**
     * Storing ids rather than positions keeps a selection attached to the user when the list is
     * reloaded or reordered.
     */
    private final ArraySet<Long> selectedItems;
    private boolean isAllLoaded;

    public CacheFriendList() {
        selectedItems = new ArraySet<>();
        resetData();
    }

    @Override
    public void resetData() {
        data = null;
        isAllLoaded = false;
        notifyListeners();
    }

    private void notifyListeners() {
        if (refCallback != null && refCallback.get() != null) {
            refCallback.get().onUpdate();
        }
    }

    @Override
    public void changeSelected(int position) {
        // An out-of-range position or an empty list makes the call do nothing, and no listener is
        // told.
        UserObjectSelectable user = data != null && position >= 0 && position < data.size() ? data.get(position) : null;
        if (user == null) {
            return;
        }

        // Toggles the selection: a selected id is removed and an unselected one is added.
        if (selectedItems.contains(user.getId())) {
            selectedItems.remove(user.getId());
        } else {
            selectedItems.add(user.getId());
        }

        notifyListeners();
    }

    @Override
    public UserObjectSelectable getItem(int position) {
        if (data == null || position < 0 || position >= data.size()) {
            return null;
        }

        return data.get(position);
    }

    @Override
    public void setCallback(ICacheFriendListCallback callback) {
        this.refCallback = new WeakReference<>(callback);
    }

    @Override
    public int getItemsNum() {
        return data == null ? 0 : data.size();
    }

    @Override
    public long getLastId() {
        // Returns the id of the last loaded user, or 0 when nothing is loaded.
        return data == null || data.size() == 0 ? 0 : data.get(data.size() - 1).getId();
    }

    @Override
    public boolean isSelected(int position) {
        return selectedItems.contains(data.get(position).getId());
    }

    @Override
    public void addData(ArrayList<UserObject> data) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }

        for (UserObject user : data) {
            this.data.add(new UserObjectSelectable(user));
        }

        notifyListeners();
    }

    @Override
    public void setData(ArrayList<UserObject> data) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }

        // The existing list is cleared in place, so setData replaces the contents while addData
        // appends to them.
        this.data.clear();

        for (UserObject user : data) {
            this.data.add(new UserObjectSelectable(user));
        }

        notifyListeners();
    }

    @Override
    public ArrayList<Long> getUserListSelected() {
        if (data == null || data.size() == 0) {
            return new ArrayList<>();
        }

        ArrayList<Long> selectedItems = new ArrayList<>();
        // Only users in the current list are returned, in list order; a selected id whose user is
        // no longer loaded is left out.
        for (UserObjectSelectable user : data) {
            if (!this.selectedItems.contains(user.getId())) {
                continue;
            }

            selectedItems.add(user.getId());
        }

        return selectedItems;
    }

    @Override
    public boolean isAllLoaded() {
        return isAllLoaded;
    }

    @Override
    public void setIsAllLoaded() {
        // The flag can only be raised here; only resetData lowers it again.
        this.isAllLoaded = true;
    }
}
