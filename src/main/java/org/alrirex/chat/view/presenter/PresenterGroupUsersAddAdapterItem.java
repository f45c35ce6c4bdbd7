/*
 * Binds each row of the add-users list and handles taps on it. requestItem sends the cached user's
 * name, city, avatar, online flag and child data to the row callback. onClickItem asks the add
 * repository to add the user at that position. The listener registered on that repository in the
 * constructor closes the add-users screen through its presenter once the repository reports
 * success.
 */
package org.alrirex.chat.view.presenter;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.memorycache.ICacheGroupUsersAdd;
import org.alrirex.chat.controller.data.repository.IRepositoryGroupUsersAdd;
import org.alrirex.chat.controller.data.repository.callback.IRepositoryGroupUserAddCallback;
import org.alrirex.chat.model.UserObject;
import org.alrirex.chat.view.presenter.callback.IPresenterGroupFriendsAdapterItemCallback;

public class PresenterGroupUsersAddAdapterItem implements IPresenterGroupFriendsAdapterItem {
    private WeakReference<IPresenterGroupFriendsAdapterItemCallback> refCallback;
    private final WeakReference<ICacheGroupUsersAdd> refCacheGroupUsersAdd;
    private final WeakReference<IRepositoryGroupUsersAdd> refRepositoryGroupUserAdd;
    private final WeakReference<IPresenterGroupUsersAdd> refPresenterGroupUserAdd;

    private final CallbackRepository callbackRepository;

    public PresenterGroupUsersAddAdapterItem(IPresenterGroupUsersAdd presenterGroupUserAdd,
                                             ICacheGroupUsersAdd cacheGroupUsersAdd,
                                             IRepositoryGroupUsersAdd repositoryGroupUserAdd) {
        refCacheGroupUsersAdd = new WeakReference<>(cacheGroupUsersAdd);
        refRepositoryGroupUserAdd = new WeakReference<>(repositoryGroupUserAdd);
        refPresenterGroupUserAdd = new WeakReference<>(presenterGroupUserAdd);

        IRepositoryGroupUsersAdd repository = refRepositoryGroupUserAdd.get();
        callbackRepository = new CallbackRepository();
        repository.setCallback(callbackRepository);
    }

    @Override
    public void onClickItem(int position) {
        // The screen is not closed here; that happens only when CallbackRepository.onSuccess
        // fires.
        refRepositoryGroupUserAdd.get().requestAddUser(position);
    }

    @Override
    public void requestItem(int position) {
        UserObject userObject = refCacheGroupUsersAdd.get().getUser(position);
        // A missing user, or no row callback, leaves the row untouched.
        if (null != userObject) {
            if (null != refCallback && null != refCallback.get()) {
                // The final flag is fixed at false for every row.
                refCallback.get().setData(userObject.getName(),
                        userObject.getCityName(),
                        userObject.getAvatar(),
                        userObject.isOnline(), false);
                // Child data goes to the same callback right after the main fields.
                refCallback.get().setChildData(userObject.getChildData());
            }
        }
    }

    @Override
    public void setCallback(IPresenterGroupFriendsAdapterItemCallback callback) {
        refCallback = new WeakReference<>(callback);
    }

    private class CallbackRepository implements IRepositoryGroupUserAddCallback {

        @Override
        public void onSuccess() {
            refPresenterGroupUserAdd.get().finishView();
        }
    }
}
