/*
 * Backs a user search list view with data read on demand from a search list cache. Count, item and
 * view-type queries pass straight through to the cache. The isType checks let the view choose
 * between a user row and a group-creation row based on a type value. The constructor registers an
 * inner listener that forwards each cache update as onDataUpdated to the callback from
 * setCallback, so that callback must be set before the cache reports changes.
 */
package org.alrirex.chat.controller.interactor;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.memorycache.ICacheUserSearchList;
import org.alrirex.chat.controller.data.memorycache.callback.ICacheUserSearchListCallback;
import org.alrirex.chat.controller.interactor.callback.IInteractorUsersSearchAdapterCallback;
import org.alrirex.chat.model.UserObject;

public class InteractorUsersSearchAdapter implements IInteractorUsersSearchAdapter {

    private WeakReference<ICacheUserSearchList> refCacheUsersSearchList;
    /**
     * This strong field keeps the listener alive, because the cache is only weakly referenced.
     */
    private final CacheUserSearchListCallback cacheCallback;

    private WeakReference<IInteractorUsersSearchAdapterCallback> refCallback;

    public InteractorUsersSearchAdapter(ICacheUserSearchList cacheUsersSearchList) {
        refCacheUsersSearchList = new WeakReference<>(cacheUsersSearchList);
        ICacheUserSearchList cache = refCacheUsersSearchList.get();
        cacheCallback = new CacheUserSearchListCallback();
        cache.setCallback(cacheCallback);
    }

    @Override
    public void setCallback(IInteractorUsersSearchAdapterCallback callback) {
        refCallback = new WeakReference<>(callback);
    }

    @Override
    public int getItemsNum() {
        return refCacheUsersSearchList.get().getItemsNum();
    }

    @Override
    public int getItemViewType(int position) {
        return refCacheUsersSearchList.get().getItemType(position);
    }

    @Override
    public UserObject getItem(int position) {
        return refCacheUsersSearchList.get().getUser(position);
    }

    @Override
    public boolean isTypeUser(int type) {
        return refCacheUsersSearchList.get().isTypeUser(type);
    }

    @Override
    public boolean isTypeGroupCreate(int type) {
        return refCacheUsersSearchList.get().isTypeGroupCreate(type);
    }


    private class CacheUserSearchListCallback implements ICacheUserSearchListCallback{
        @Override
        public void onDataUpdated() {
            refCallback.get().onDataUpdated();
        }
    }
}
