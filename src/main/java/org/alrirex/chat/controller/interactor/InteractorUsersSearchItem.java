/*
 * Handles one row of the user search list, reading users from the search list cache. Display uses
 * the position given to setPosition, while actions take the position directly. Selecting a row
 * writes that user's id into the selected-chat cache, and opening a profile passes the id to the
 * row callback.
 */
package org.alrirex.chat.controller.interactor;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.memorycache.ICacheChatSelected;
import org.alrirex.chat.controller.data.memorycache.ICacheUserSearchList;
import org.alrirex.chat.controller.interactor.callback.IInteractorUsersSearchItemCallback;
import org.alrirex.chat.model.UserObject;

public class InteractorUsersSearchItem implements IInteractorUsersSearchItem {

    private WeakReference<ICacheChatSelected> refCacheChatSelected;
    private WeakReference<ICacheUserSearchList> refCacheUserSearchList;
    private WeakReference<IInteractorUsersSearchItemCallback> refCallback;
    /**
     * Defaults to 0 until setPosition is called, so calling updateData before that delivers
     * getUser(0).
     */
    private int position;

    public InteractorUsersSearchItem(ICacheChatSelected cacheChatSelected, ICacheUserSearchList cacheUserSearchList) {
        refCacheChatSelected = new WeakReference<>(cacheChatSelected);
        refCacheUserSearchList = new WeakReference<>(cacheUserSearchList);
    }

    @Override
    public void updateData() {
        refCallback.get().onDataLoaded(refCacheUserSearchList.get().getUser(position));
    }


    @Override
    public void setUserSelected(int position) {
        // Only the user's id is stored in the selected-chat cache, not the user object.
        UserObject user = refCacheUserSearchList.get().getUser(position);
        refCacheChatSelected.get().setUserIdSelected(user.getId());
    }

    @Override
    public void setCallback(IInteractorUsersSearchItemCallback callback) {
        refCallback = new WeakReference<>(callback);
    }

    @Override
    public void openProfile(int position) {
        UserObject user = refCacheUserSearchList.get().getUser(position);
        refCallback.get().onProfileOpen(user.getId());
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

}
