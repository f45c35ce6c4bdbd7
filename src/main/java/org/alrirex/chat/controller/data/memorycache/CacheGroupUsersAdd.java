/*
 * Accumulates users offered for adding to a group, page by page, and remembers whether the last
 * page has been loaded. A weakly held callback is told through onUpdate after each page and after
 * each reset.
 */
package org.alrirex.chat.controller.data.memorycache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.alrirex.chat.controller.data.memorycache.callback.ICacheGroupUserAddCallback;
import org.alrirex.chat.model.UserObject;

public class CacheGroupUsersAdd implements ICacheGroupUsersAdd {
    private ArrayList<UserObject> data;

    private WeakReference<ICacheGroupUserAddCallback> refCallback;

    private boolean isAllLoaded;

    public CacheGroupUsersAdd() {
        resetCache();
    }

    @Override
    public void setCallback(ICacheGroupUserAddCallback callback) {
        this.refCallback = new WeakReference<>(callback);
    }

    @Override
    public int getItemsNum() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void addData(ArrayList<UserObject> data) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }

        // Each page is appended to the pages already loaded; resetCache is the only way to empty
        // the list.
        this.data.addAll(data);
        notifyListeners();
    }

    @Override
    public long getLastId() {
        // Returns the id of the last loaded user, or 0 when the list is empty.
        return data == null || data.size() == 0 ? 0 : data.get(data.size() - 1).getId();
    }

    @Override
    public void resetCache() {
        data = null;
        isAllLoaded = false;
        notifyListeners();
    }

    @Override
    public UserObject getUser(int position) {
        // A negative or out-of-range position gives null instead of throwing.
        return data == null || data.size() <= position || position < 0 ? null : data.get(position);
    }

    private void notifyListeners() {
        if (refCallback == null || refCallback.get() == null) {
            return;
        }

        refCallback.get().onUpdate();
    }

    @Override
    public boolean isAllLoaded() {
        return isAllLoaded;
    }

    @Override
    public void setIsAllLoaded() {
        isAllLoaded = true;
    }
}
