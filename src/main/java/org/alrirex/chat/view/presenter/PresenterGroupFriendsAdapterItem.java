/*
 * Presents one row of the selectable friend list. Selection state lives in the cache, so a click
 * only asks the cache to change it. requestItem reads the item and its selected flag from the
 * cache and pushes both to the row view, then passes the item's child data.
 */
package org.alrirex.chat.view.presenter;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.memorycache.ICacheFriendList;
import org.alrirex.chat.model.UserObjectSelectable;
import org.alrirex.chat.view.presenter.callback.IPresenterGroupFriendsAdapterItemCallback;

public class PresenterGroupFriendsAdapterItem implements IPresenterGroupFriendsAdapterItem {

    private WeakReference<IPresenterGroupFriendsAdapterItemCallback> refCallback;

    /**
     * Package-private, unlike the view reference.
     */
    WeakReference<ICacheFriendList> refCacheFriendList;

    public PresenterGroupFriendsAdapterItem(ICacheFriendList cacheFriendList) {
        refCacheFriendList = new WeakReference<>(cacheFriendList);
    }

    @Override
    public void onClickItem(int position) {
        refCacheFriendList.get().changeSelected(position);
    }

    @Override
    public void requestItem(int position) {
        UserObjectSelectable item = refCacheFriendList.get().getItem(position);
        // A position the cache does not know returns null and is skipped, leaving the row as it
        // was.
        if (item == null) {
            //попросили неизвестную позицию
            return;
        }

        if (refCallback != null && refCallback.get() != null) {
            // The selected flag is read from the cache for this position, not from the item
            // object.
            refCallback.get().setData(item.getTitle(),
                    item.getLocation(),
                    item.getAvatarUrl(),
                    item.isOnline(),
                    refCacheFriendList.get().isSelected(position));

            refCallback.get().setChildData(item.getChildData());
        }
    }

    @Override
    public void setCallback(IPresenterGroupFriendsAdapterItemCallback callback) {
        refCallback = new WeakReference<>(callback);
    }
}
