/*
 * Backs the add-users list. The item count comes from the users-add cache, and the list's start
 * and scroll events ask the list repository for data. Each cache update is passed to the list
 * callback together with the current item count. The constructor registers its cache listener, so
 * the cache must be reachable when this presenter is built.
 */
package org.alrirex.chat.view.presenter;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.memorycache.ICacheGroupUsersAdd;
import org.alrirex.chat.controller.data.memorycache.callback.ICacheGroupUserAddCallback;
import org.alrirex.chat.controller.data.repository.IRepositoryGroupUsersAddList;
import org.alrirex.chat.view.presenter.callback.IPresenterGroupFriendsAdapterCallback;

public class PresenterGroupUsersAddAdapter implements IPresenterGroupUsersAddAdapter {
    private WeakReference<IPresenterGroupFriendsAdapterCallback> refCallback;
    private final WeakReference<ICacheGroupUsersAdd> refCacheGroupUsersAdd;
    private final WeakReference<IRepositoryGroupUsersAddList> refRepositoryGroupUsersAdd;

    private final ICacheGroupUserAddCallback callbackCache;

    public PresenterGroupUsersAddAdapter(ICacheGroupUsersAdd cacheGroupUsersAdd,
                                         IRepositoryGroupUsersAddList repositoryGroupUsersAdd) {
        refCacheGroupUsersAdd = new WeakReference<>(cacheGroupUsersAdd);
        refRepositoryGroupUsersAdd = new WeakReference<>(repositoryGroupUsersAdd);

        ICacheGroupUsersAdd repositoryCache = refCacheGroupUsersAdd.get();
        callbackCache = new CacheCallback();
        repositoryCache.setCallback(callbackCache);
    }

    @Override
    public int getItemsNum() {
        return refCacheGroupUsersAdd.get().getItemsNum();
    }

    @Override
    public void onStart() {
        // true on start and false when scrolled to the end, the same convention the group-info
        // adapter uses.
        refRepositoryGroupUsersAdd.get().updateData(true);
    }

    @Override
    public void onScrolled(int visibleItemCount, int totalItemCount, int pastVisibleItems) {
        // Example: 8 visible plus 12 past with 20 total triggers a load. An empty list, where all
        // three values are 0, never does.
        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
            if (totalItemCount > 0) {   // User has scrolled to bottom of the list
                refRepositoryGroupUsersAdd.get().updateData(false);
            }
        }
    }

    @Override
    public void setCallback(IPresenterGroupFriendsAdapterCallback callback) {
        refCallback = new WeakReference<>(callback);
    }

    private class CacheCallback implements ICacheGroupUserAddCallback {

        @Override
        public void onUpdate() {
            if (null != refCallback && null != refCallback.get()) {
                // The count is re-read from the cache at event time rather than carried in the
                // event.
                int itemsNum = refCacheGroupUsersAdd.get().getItemsNum();
                // The full current count goes first and 0 goes second on every update.
                refCallback.get().updateData(itemsNum, 0);
            }
        }
    }
}
