/*
 * Holds a paged friends list together with a search query, a paging id and the set of selected
 * user ids. addData appends pages and marks loading complete on an empty page, and setLastId marks
 * it complete when given -1. Selection is kept as string ids and toggled by position. Several
 * listeners may subscribe, held weakly, and each data or selection change notifies every live one.
 */
package com.calvedex.baby_ru.controllers.data.memorycache;

import com.calvedex.baby_ru.controllers.data.memorycache.listener.ICacheFriendsListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

import org.alrirex.model.User;

public class CacheFriends implements ICacheFriends {

    /**
     * Keyed by listener class name, so a second listener of the same class replaces the first.
     */
    private WeakHashMap<String, WeakReference<ICacheFriendsListener>> listeners;
    private ArrayList<User> data;
    private long lastId = 0;
    private String query;
    private boolean isLoaded;
    private ArrayList<String> selectedIds;

    @Override
    public void addListener(ICacheFriendsListener listener) {
        if (listeners == null) {
            listeners = new WeakHashMap<>();
        }
        listeners.put(listener.getClass().getName(), new WeakReference<>(listener));
    }

    @Override
    public int getItemsNum() {
        return data == null ? 0 : data.size();
    }

    @Override
    public String getUserAvatar(int position) {
        User user = getItem(position);
        return user == null ? null : user.getAvatar();
    }

    private User getItem(int position) {
        // Missing data or an out-of-range position gives null, which the accessors turn into null,
        // false or id 0.
        return (data == null || position < 0 || position >= data.size()) ? null : data.get(position);
    }

    @Override
    public String getUserName(int position) {
        User user = getItem(position);
        return user == null ? null : user.getName();
    }

    @Override
    public String getUserCity(int position) {
        User user = getItem(position);
        return user == null ? null : user.getCity();
    }

    @Override
    public long getUserId(int position) {
        User user = getItem(position);
        return user == null ? 0 : user.getId();
    }

    @Override
    public void addData(ArrayList<User> data) {
        // A null or empty page only marks the list as fully loaded, and listeners are still
        // notified.
        if (data == null || data.size() == 0) {
            isLoaded = true;
        }
        if (data != null && data.size() > 0) {
            if (this.data == null) {
                this.data = new ArrayList<>();
            }
            this.data.addAll(data);
        }

        notifyListeners();
    }

    @Override
    public boolean isUserOnline(int position) {
        User user = getItem(position);
        return user == null ? false : user.isOnline();
    }

    @Override
    public boolean isDataExist() {
        return getItemsNum() > 0;
    }

    @Override
    public void resetCache() {
        // Clears the list, query and loaded flag but keeps lastId and the selection.
        data = null;
        setQuery(null);
        isLoaded = false;
        notifyListeners();
    }

    /**
     * Toggles selection: an id that is already selected is removed, otherwise it is added. An
     * out-of-range position gives id 0, which is toggled like any other id.
     */
    @Override
    public void changeSelected(int position) {
        long id = getUserId(position);

        boolean isRemoved = removeSelected(id);
        if (isRemoved) {
            notifyListeners();
            return;
        }

        addSelected(id);
        notifyListeners();
    }

    private void addSelected(long id) {
        if (selectedIds == null) {
            selectedIds = new ArrayList<>();
        }
        // No duplicates arise, because changeSelected always tries removal before adding.
        selectedIds.add(String.valueOf(id));
    }

    private boolean removeSelected(long id) {
        if (selectedIds == null) {
            return false;
        }

        String stringId = String.valueOf(id);
        for (Iterator<String> iterator = selectedIds.iterator(); iterator.hasNext();) {
            String selectedId = iterator.next();

            if (selectedId.equals(stringId)) {
                iterator.remove();
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean isSelected(int position) {
        if (selectedIds == null) {
            return false;
        }

        String stringId = String.valueOf(getUserId(position));
        for (String selectedId : selectedIds) {
            if (selectedId.equals(stringId)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void resetSelected() {
        selectedIds = null;
        notifyListeners();
    }

    private void notifyListeners() {
        if (listeners == null) {
            return;
        }

        // Entries whose listener has been garbage-collected are skipped.
        for (String key : listeners.keySet()) {
            ICacheFriendsListener listener = listeners.get(key).get();
            if (listener != null) {
                listener.onUpdate();
            }
        }
    }

    @Override
    public long getLastId() {
        return lastId;
    }

    @Override
    public String getQuery() {
        return query;
    }

    @Override
    public ArrayList<String> getSelectedIds() {
        return selectedIds;
    }

    @Override
    public boolean isLoaded() {
        return isLoaded;
    }

    @Override
    public void setLastId(long lastId) {
        this.lastId = lastId;
        // -1 marks paging as finished, and any other id clears the loaded flag.
        isLoaded = lastId == -1;
    }

    @Override
    public void setQuery(String query) {
        this.query = query;
    }
}
