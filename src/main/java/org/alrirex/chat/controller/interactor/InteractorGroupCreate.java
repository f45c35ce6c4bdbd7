/*
 * Validates and starts group creation. createGroup checks the title and the cached friend
 * selection, reports the first failing check to a weakly held listener, and only then asks the
 * group repository to create the group. Loading the friend list and setting the group photo go
 * straight to their repositories. The group repository's created, show-alert and hide-alert events
 * come back through an inner callback and are forwarded unchanged.
 */
package org.alrirex.chat.controller.interactor;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.alrirex.chat.controller.data.memorycache.ICacheFriendList;
import org.alrirex.chat.controller.data.repository.IRepositoryFriendList;
import org.alrirex.chat.controller.data.repository.IRepositoryGroupCreate;
import org.alrirex.chat.controller.data.repository.callback.RepositoryGroupCreateCallback;
import org.alrirex.chat.controller.interactor.callback.IInteractorGroupCreateCallback;

public class InteractorGroupCreate implements IInteractorGroupCreate {

    private final WeakReference<IRepositoryGroupCreate> refRepositoryGroupCreate;
    private final WeakReference<IRepositoryFriendList> refRepositoryFriendList;
    private final CallbackRepositoryGroupCreate callbackRepositoryGroupCreate;
    private WeakReference<IInteractorGroupCreateCallback> refCallback;
    private final WeakReference<ICacheFriendList> refCacheFriendList;

    public InteractorGroupCreate(
        IRepositoryGroupCreate repositoryGroupCreate,
        IRepositoryFriendList repositoryFriendList,
        ICacheFriendList cacheFriendList
    ) {
        this.refRepositoryGroupCreate = new WeakReference<>(repositoryGroupCreate);
        this.refRepositoryFriendList = new WeakReference<>(repositoryFriendList);
        this.refCacheFriendList = new WeakReference<>(cacheFriendList);
        this.refRepositoryGroupCreate.get().setCallback(callbackRepositoryGroupCreate = new CallbackRepositoryGroupCreate());
    }

    @Override
    public void createGroup(String groupTitle) {
        // groupTitle must not be null. Because of trim, a title of only spaces such as "   "
        // counts as empty, but the untrimmed title is what createGroup later receives.
        if(TextUtils.isEmpty(groupTitle.trim())) {
            if(refCallback != null && refCallback.get() != null) {
                refCallback.get().onErrorEmptyTitle();
            }
            // Returns before the user check, so an empty title is reported even when no users are
            // selected either.
            return;
        }

        ArrayList<Long> allSelectedIds;
        // Selected ids come from the friend list cache. They are only checked here and are not
        // passed to the repository's createGroup.
        allSelectedIds = refCacheFriendList.get().getUserListSelected();
        // A null list and an empty list are both reported as no users selected.
        if(allSelectedIds == null || allSelectedIds.size() == 0) {
            if(refCallback != null && refCallback.get() != null) {
                refCallback.get().onErrorEmptyUserList();
            }
            return;
        }
        
        refRepositoryGroupCreate.get().createGroup(groupTitle);
    }

    @Override
    public void setGroupPhoto(String photoUri) {
        refRepositoryGroupCreate.get().setGroupPhoto(photoUri);
    }

    @Override
    public void updateData(boolean isNeedRefresh, String inputTextNormalized) {
        // Values are forwarded in the same order the interface declares them, refresh flag first
        // and query second.
        refRepositoryFriendList.get().updateData(isNeedRefresh, inputTextNormalized);
    }

    @Override
    public void setCallback(IInteractorGroupCreateCallback interactorGroupCreateCallback) {
        refCallback = new WeakReference<>(interactorGroupCreateCallback);
    }
    

    private class CallbackRepositoryGroupCreate implements RepositoryGroupCreateCallback {

        @Override
        public void onGroupCreated() {
            // Each forwarding method here drops the event when no listener is set or the listener
            // has been collected.
            if(refCallback != null && refCallback.get() != null) {
                refCallback.get().onGroupCreated();
            }
        }

        @Override
        public void showAlertGroupCreate() {
            if(refCallback != null && refCallback.get() != null) {
                refCallback.get().showAlertGroupCreate();
            }
        }

        @Override
        public void hideAlertGroupCreate() {
            if(refCallback != null && refCallback.get() != null) {
                refCallback.get().hideAlertGroupCreate();
            }
        }

    }

}
