/*
 * Builds the list of rows for a group info screen: three fixed rows (header, member count with
 * invite, notification settings) followed by the members, loaded page by page. The fixed rows are
 * created on the first addData after a reset, and later pages are appended after them. Removing a
 * member also updates the selected chat's member count through the helper, then reports the
 * removed position and refreshes the member-count row. The weakly held callback receives onUpdate,
 * onUpdate(position), onRemove(position) or onAdd(size) depending on the change.
 */
package org.alrirex.chat.controller.data.memorycache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.alrirex.chat.controller.data.memorycache.callback.CacheGroupInfoCallback;
import org.alrirex.chat.model.GroupInfoHeader;
import org.alrirex.chat.model.GroupInfoNotificationsSettings;
import org.alrirex.chat.model.GroupInfoUserNum;
import org.alrirex.chat.model.TypedObject;
import org.alrirex.chat.model.UserObject;

public class CacheGroupInfo implements ICacheGroupInfo {
    /**
     * Mixed row types; check getType before casting an item to UserObject.
     */
    private ArrayList<TypedObject> data;
    private WeakReference<CacheGroupInfoCallback> refCallback;
    private final WeakReference<ICacheHelperChatSelected> refCacheHelperChatSelected;
    /**
     * Overwritten on every addData call and compared against member ids in isUserAdmin.
     */
    private long adminId;
    private boolean isAllLoaded;

    public CacheGroupInfo(ICacheHelperChatSelected cacheHelper) {
        refCacheHelperChatSelected = new WeakReference<>(cacheHelper);
        resetData();
    }

    @Override
    public int getItemType(int position) {
        return data == null || position < 0 || position >= data.size() ? TypedObject.TYPE_UNKNOWN : data.get(position).getType();
    }

    @Override
    public int getItemsNum() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void setCallback(CacheGroupInfoCallback callback) {
        this.refCallback = new WeakReference<>(callback);
    }

    @Override
    public void resetData() {
        data = null;
        isAllLoaded = false;
        notifyListeners();
    }

    @Override
    public long getLastId() {
        UserObject last = getLastuserInData();
        return last == null ? 0 : last.getId();
    }

    private UserObject getLastuserInData() {
        if (data == null || data.size() == 0) {
            return null;
        }

        // index 0 holds the header item, so it is never checked
        for (int i = data.size() - 1; i > 0; i--) {
            // Header and settings rows are skipped, so only members count toward the last id.
            if (data.get(i).getType() != TypedObject.TYPE_USER) {
                continue;
            }

            return (UserObject) data.get(i);
        }

        return null;
    }

    @Override
    public void addData(ArrayList<UserObject> data, boolean isFirstPage, boolean isAllLoaded, long adminId) {
        this.adminId = adminId;
        // The three fixed rows are added only when the list is null, so the first page of 20
        // members gives 23 rows and a second page of 20 gives 43.
        if (this.data == null) {
            initData(isAllLoaded, isFirstPage);
        }

        this.data.addAll(data);
        notifyListeners();
    }

    private void initData(boolean isAllLoaded, boolean isFirstPage) {
        this.data = new ArrayList<>();

        this.data.add(new GroupInfoHeader());
        this.data.add(new GroupInfoUserNum());
        this.data.add(new GroupInfoNotificationsSettings());
    }

    @Override
    public TypedObject getItem(int position) {
        if (data == null || position < 0 || position >= data.size()) {
            return null;
        }

        return data.get(position);
    }

    @Override
    public void removeUser(long userId) {
        if (data == null) {
            return;
        }

        int position = -1;
        for (int i = 0; i < data.size(); i++) {
            // Only member rows whose id matches are considered; the first match is removed.
            if (data.get(i).getType() != TypedObject.TYPE_USER || ((UserObject) data.get(i)).getId() != userId) {
                continue;
            }

            position = i;
            break;
        }

        // An id that is not in the list leaves the data unchanged and sends no notifications.
        if (position == -1) {
            return;
        }

        // The order matters: the row is removed first, the selected chat's member count is
        // lowered, then the removed position is reported and the count row is refreshed so it
        // shows the new number.
        data.remove(position);

        refCacheHelperChatSelected.get().removeUser();
        notifyListenersRemove(position);
        notifyNumsUpdate();
    }

    @Override
    public void addUser(UserObject user) {
        if (data == null) {
            return;
        }

        // Ignored before the first page has loaded; otherwise the user is appended after every
        // loaded member.
        data.add(user);
        notifyListenersUserAdd();
    }

    @Override
    public boolean isUserAdmin(int position) {
        if (data == null) {
            return false;
        }

        TypedObject item = getItem(position);
        if (item.getType() != TypedObject.TYPE_USER) {
            return false;
        }

        return ((UserObject) item).getId() == adminId;
    }

    private void notifyNumsUpdate() {
        if (data == null) {
            return;
        }

        for (int i = 0; i < data.size(); i++) {
            // Refreshes only the first member-count row it finds, which sits at index 1 after
            // initData.
            if (data.get(i).getType() != TypedObject.TYPE_USER_NUM_AND_INVITE) {
                continue;
            }

            notifyListenersUpdate(i);
            return;
        }
    }

    private void notifyListenersUpdate(int position) {
        if (refCallback == null || refCallback.get() == null) {
            return;
        }

        refCallback.get().onUpdate(position);
    }

    private void notifyListenersRemove(int position) {
        if (refCallback == null || refCallback.get() == null) {
            return;
        }

        refCallback.get().onRemove(position);
    }

    private void notifyListeners() {
        if (refCallback == null || refCallback.get() == null) {
            return;
        }

        refCallback.get().onUpdate();
    }

    private void notifyListenersUserAdd() {
        if (refCallback == null || refCallback.get() == null) {
            return;
        }

        // Reports the list size after the append.
        refCallback.get().onAdd(data.size());
    }

    @Override
    public boolean isAllLoaded() {
        return isAllLoaded;
    }

    @Override
    public void setIsAllLoaded() {
        this.isAllLoaded = true;
    }
}
