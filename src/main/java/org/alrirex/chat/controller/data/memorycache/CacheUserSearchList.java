/*
 * Holds the user search rows in one list whose first row is always the group-create item, put
 * there by resetCache. Pages of users are appended after it, and the weakly held callback gets a
 * full update after each reset or page. Because of that first row, the size is never below 1, and
 * "no users" means the last row is not a UserObject.
 */
package org.alrirex.chat.controller.data.memorycache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.alrirex.chat.controller.data.memorycache.callback.ICacheUserSearchListCallback;
import org.alrirex.chat.model.CreateChatListItemNewGroup;
import org.alrirex.chat.model.TypedObject;
import org.alrirex.chat.model.UserObject;

/**
 * Search result rows: the "create group" row first, then the users found. isTypeUser and
 * isTypeGroupCreate take a row type, as the adapter's onCreateViewHolder passes it.
 */
public class CacheUserSearchList implements ICacheUserSearchList {

    private WeakReference<ICacheUserSearchListCallback> refCallback;
    private ArrayList<TypedObject> data;
    private boolean isAllLoaded;

    public CacheUserSearchList() {
        // Runs resetCache so the list is never null and starts with the group-create row. This
        // also tells a callback, but none can be set yet.
        resetCache();
    }

    @Override
    public void setCallback(ICacheUserSearchListCallback callback) {
        refCallback = new WeakReference<>(callback);
    }

    @Override
    public void addData(ArrayList<UserObject> users) {
        if (users != null) {
            // Users are appended without any duplicate check, and the callback is told even when
            // the page is null.
            data.addAll(users);
        }
        notifyCallback();
    }

    @Override
    public int getItemsNum() {
        // The count includes the group-create row, so it is 1 when no users are loaded.
        return data.size();
    }

    /**
     * Null for the group-create row and for positions outside the list.
     */
    @Override
    public UserObject getUser(int position) {
        if (position < 0 || position >= data.size() || !(data.get(position) instanceof UserObject)) {
            return null;
        }
        return (UserObject) data.get(position);
    }

    /**
     * Id of the last user loaded, or 0 before the first page.
     */
    @Override
    public long getLastId() {
        // With only the group-create row, size - 1 is 0 and getUser(0) is null, so 0 is returned.
        UserObject user = getUser(data.size() - 1);
        return user == null ? 0 : user.getId();
    }

    @Override
    public boolean isAllLoaded() {
        return isAllLoaded;
    }

    @Override
    public boolean isDataExist() {
        // False while the only row is the group-create item.
        return getUser(data.size() - 1) != null;
    }

    @Override
    public int getItemType(int position) {
        if (position < 0 || position >= data.size()) {
            return TypedObject.TYPE_UNKNOWN;
        }
        // The row's own type is returned, which is the value isTypeUser and isTypeGroupCreate
        // test.
        return data.get(position).getType();
    }

    @Override
    public boolean isTypeUser(int type) {
        return type == TypedObject.TYPE_USER;
    }

    @Override
    public boolean isTypeGroupCreate(int type) {
        return type == TypedObject.TYPE_GROUP_CREATE;
    }

    @Override
    public void resetCache() {
        data = new ArrayList<>();
        data.add(new CreateChatListItemNewGroup());
        // resetCache clears the all-loaded flag and notifies, while setIsAllLoaded changes the
        // flag without notifying.
        isAllLoaded = false;
        notifyCallback();
    }

    @Override
    public void setIsAllLoaded() {
        isAllLoaded = true;
    }

    private void notifyCallback() {
        if (refCallback != null && refCallback.get() != null) {
            refCallback.get().onDataUpdated();
        }
    }
}
