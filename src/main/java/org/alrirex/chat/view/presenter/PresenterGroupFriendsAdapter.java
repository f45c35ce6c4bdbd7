/*
 * Connects the friend-list cache to the group friends adapter. The constructor registers
 * CallbackCache on the cache, and each cache update pushes the total item count and the number of
 * selected users to the adapter view. getItemsNum reads the count straight from the cache on
 * demand.
 */
package org.alrirex.chat.view.presenter;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.memorycache.ICacheFriendList;
import org.alrirex.chat.controller.data.memorycache.callback.ICacheFriendListCallback;
import org.alrirex.chat.view.presenter.callback.IPresenterGroupFriendsAdapterCallback;

public class PresenterGroupFriendsAdapter implements IPresenterGroupFriendsAdapter {

    private WeakReference<ICacheFriendList> refCacheFriendList;
    private ICacheFriendListCallback callbackCache;
    private WeakReference<IPresenterGroupFriendsAdapterCallback> refCallback;

    public PresenterGroupFriendsAdapter(ICacheFriendList cacheFriendList) {
        this.refCacheFriendList = new WeakReference<>(cacheFriendList);
        this.refCacheFriendList.get().setCallback(this.callbackCache = new CallbackCache());
    }

    @Override
    public void setCallback(IPresenterGroupFriendsAdapterCallback callback) {
        this.refCallback = new WeakReference<>(callback);
    }

    @Override
    public int getItemsNum() {
        return refCacheFriendList.get().getItemsNum();
    }

    private class CallbackCache implements ICacheFriendListCallback {
        @Override
        public void onUpdate() {
            // Any cleared reference makes the update a no-op, since both the view and the cache
            // are needed to build it.
            if (refCallback == null || refCallback.get() == null || refCacheFriendList == null || refCacheFriendList.get() == null) {
                return;
            }

            // The selected count comes from the size of the cache's selected-user list.
            refCallback.get().updateData(refCacheFriendList.get().getItemsNum(), refCacheFriendList.get().getUserListSelected().size());
        }
    }
}
