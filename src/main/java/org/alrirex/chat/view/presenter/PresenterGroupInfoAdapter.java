/*
 * Drives the group-info list screen. The list asks it for item counts and view types, which it
 * reads from the group-info cache. It turns list gestures into requests to repositories, the
 * navigator or the owning group-info presenter: scrolling, swipes, switch toggles, leave and
 * invite taps, and title edits. Every collaborator is held through a WeakReference, so this
 * presenter does not keep any of them alive. The constructor registers one inner listener on the
 * cache and one on the leave repository, so cache changes reach the list and a successful leave
 * closes the chat view.
 */
package org.alrirex.chat.view.presenter;

import java.lang.ref.WeakReference;

import org.alrirex.chat.ChatLib;
import org.alrirex.chat.controller.data.memorycache.ICacheGroupInfo;
import org.alrirex.chat.controller.data.memorycache.ICacheGroupInfoEdit;
import org.alrirex.chat.controller.data.memorycache.ICacheHelperChatSelected;
import org.alrirex.chat.controller.data.memorycache.callback.CacheGroupInfoCallback;
import org.alrirex.chat.controller.data.repository.IRepositoryGroupInfo;
import org.alrirex.chat.controller.data.repository.IRepositoryGroupInfoInvite;
import org.alrirex.chat.controller.data.repository.IRepositoryGroupInfoLeave;
import org.alrirex.chat.controller.data.repository.IRepositoryGroupInfoLeaveCallback;
import org.alrirex.chat.controller.data.repository.IRepositoryGroupInfoNotifications;
import org.alrirex.chat.controller.data.repository.IRepositoryGroupInfoUserRemove;
import org.alrirex.chat.model.ChatInfo;
import org.alrirex.chat.model.TypedObject;
import org.alrirex.chat.view.Navigator;
import org.alrirex.chat.view.presenter.callback.PresenterGroupInfoAdapterCallback;

public class PresenterGroupInfoAdapter implements IPresenterGroupInfoAdapter{
    private final WeakReference<IRepositoryGroupInfo> refRepositoryGroupInfo;
    private final WeakReference<IRepositoryGroupInfoLeave> refRepositoryGroupInfoLeave;
    private final WeakReference<IRepositoryGroupInfoUserRemove> refRepositoryGroupInfoUserRemove;
    private final WeakReference<IRepositoryGroupInfoInvite> refRepositoryGrouInfoInvite;
    private final WeakReference<IRepositoryGroupInfoNotifications> refRepositoryGroupInfoNotifications;
    private final WeakReference<IPresenterGroupInfo> refPresenterGroupInfo;
    private final WeakReference<ICacheGroupInfo> refCacheGroupInfo;
    private final WeakReference<ICacheGroupInfoEdit> refCacheGroupInfoEdit;
    private final WeakReference<ICacheHelperChatSelected> refCacheHelperChatSelected;
    private final WeakReference<Navigator> refNavigator;
    /**
     * Not final because setCallback replaces it. It stays null until that first call, which is why
     * every forward in CacheCallback checks it first.
     */
    private WeakReference<PresenterGroupInfoAdapterCallback> refCallback;

    /**
     * Kept as fields so this presenter holds a strong reference to each listener it registers in
     * the constructor.
     */
    private final CacheCallback callbackCache;
    private final CallbackLeave callbackLeave;

    public PresenterGroupInfoAdapter(IRepositoryGroupInfo repositoryGroupInfo,
                                     IRepositoryGroupInfoLeave repositoryGroupInfoLeave,
                                     IRepositoryGroupInfoUserRemove repositoryGroupInfoUserRemove,
                                     IRepositoryGroupInfoInvite repositoryGroupInfoInvite,
                                     IRepositoryGroupInfoNotifications repositoryGroupInfoNotifications,
                                     IPresenterGroupInfo presenterGroupInfo,
                                     ICacheGroupInfo cacheGroupInfo,
                                     ICacheGroupInfoEdit cacheGroupInfoEdit,
                                     ICacheHelperChatSelected cacheHelperChatSelected,
                                     Navigator navigator) {
        refRepositoryGroupInfo = new WeakReference<>(repositoryGroupInfo);
        refRepositoryGroupInfoLeave = new WeakReference<>(repositoryGroupInfoLeave);
        refRepositoryGroupInfoUserRemove = new WeakReference<>(repositoryGroupInfoUserRemove);
        refRepositoryGrouInfoInvite = new WeakReference<>(repositoryGroupInfoInvite);
        refRepositoryGroupInfoNotifications = new WeakReference<>(repositoryGroupInfoNotifications);
        refPresenterGroupInfo = new WeakReference<>(presenterGroupInfo);
        refCacheGroupInfo = new WeakReference<>(cacheGroupInfo);
        refCacheGroupInfoEdit = new WeakReference<>(cacheGroupInfoEdit);
        refCacheHelperChatSelected = new WeakReference<>(cacheHelperChatSelected);
        refNavigator = new WeakReference<>(navigator);

        // Registration happens during construction, so the group-info cache must already be
        // reachable when this presenter is built.
        ICacheGroupInfo repositoryCache = refCacheGroupInfo.get();
        callbackCache = new CacheCallback();
        repositoryCache.setCallback(callbackCache);

        // The leave listener is registered here as well, so a leave started through
        // onAlertLeaveConfirm can close the chat view on success.
        IRepositoryGroupInfoLeave repositoryLeave = refRepositoryGroupInfoLeave.get();
        callbackLeave = new CallbackLeave();
        repositoryLeave.setCallback(callbackLeave);

    }

    @Override
    public void onCheckedChangeSettingsNotification(boolean isEnabled) {
        // The switch state goes straight to the repository; this presenter keeps no copy of it.
        refRepositoryGroupInfoNotifications.get().request(isEnabled);
    }

    @Override
    public void onCheckedChangeSettingsInvite(boolean isEnabled) {
        refRepositoryGrouInfoInvite.get().request(isEnabled);
    }

    @Override
    public int getItemViewType(int position) {
        // The type and the count are read from the cache on each call, so they follow the cache as
        // soon as it changes.
        return refCacheGroupInfo.get().getItemType(position);
    }

    @Override
    public int getItemsNum() {
        return refCacheGroupInfo.get().getItemsNum();
    }

    @Override
    public void onStart() {
        // onStart passes true and onScrolled passes false, so the repository can tell a start
        // request from a scroll-triggered one.
        refRepositoryGroupInfo.get().updateData(true);
    }

    @Override
    public void onScrolled(int visibleItemCount, int totalItemCount, int pastVisibleItems) {
        // Example: 10 visible plus 40 scrolled past with 50 total gives 50 >= 50, so more data is
        // requested; with 39 past it stays quiet. The totalItemCount check stops an empty list,
        // where 0 + 0 >= 0, from requesting.
        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
            if (totalItemCount > 0) {   // User has scrolled to bottom of the list
                refRepositoryGroupInfo.get().updateData(false);
            }
        }
    }

    @Override
    public void onClickLeave() {
        // Without a selected chat the tap does nothing at all.
        ChatInfo chatInfo = refCacheHelperChatSelected.get().getChatInfo();
        if (null == chatInfo) {
            return;
        }
        // Admins get an options menu from the owning presenter instead of leaving directly.
        // Everyone else goes straight to the same confirm path the alert uses.
        if (chatInfo.isAdmin()) {
            refPresenterGroupInfo.get().showOptions();
        } else {
            onAlertLeaveConfirm();
        }
    }

    @Override
    public void onAlertLeaveConfirm() {
        // The analytics event fires before the request, so it is recorded whether or not the leave
        // succeeds. The view closes only when CallbackLeave.onSuccess runs.
        ChatLib.getInstance().notifyAnalyticsGroupChatRemove();
        refRepositoryGroupInfoLeave.get().requestLeave();
    }

    @Override
    public void onClickUserInvite() {
        refNavigator.get().groupUsersAdd();
    }

    @Override
    public void setCallback(PresenterGroupInfoAdapterCallback callback) {
        refCallback = new WeakReference<>(callback);
    }

    @Override
    public void onPhotoSelectClick() {
        refPresenterGroupInfo.get().onPhotoSelectClick();
    }

    @Override
    public void onGroupTitleChanged(String groupTitle) {
        // The title is stored in the edit cache first, so it is already in place when the save is
        // triggered on the owning presenter.
        refCacheGroupInfoEdit.get().setTitle(groupTitle);
        refPresenterGroupInfo.get().onSaveChatSettings();
    }

    @Override
    public void onUserSwiped(int position) {
        refRepositoryGroupInfoUserRemove.get().requestRemove(position);
    }

    @Override
    public boolean isUserRemoveAllowed(int position) {
        // Removal needs both conditions: the current user administers the chat and the row's user
        // is not an admin. For example, an admin looking at another admin's row gets false.
        return refCacheHelperChatSelected.get().isAdmin() && !refCacheGroupInfo.get().isUserAdmin(position);
    }

    @Override
    public boolean isTypeHeader(int viewType) {
        // The four type checks each compare a view type with a single TypedObject constant and
        // keep no state.
        return TypedObject.TYPE_HEADER == viewType;
    }

    @Override
    public boolean isTypeNotificationsSettings(int viewType) {
        return viewType == TypedObject.TYPE_NOTIFICATIONS_SETTINGS;
    }

    @Override
    public boolean isTypeUser(int viewType) {
        return TypedObject.TYPE_USER == viewType;
    }

    @Override
    public boolean isTypeUserNumAndInvite(int viewType) {
        return TypedObject.TYPE_USER_NUM_AND_INVITE == viewType;
    }

    @Override
    public void onItemClick(int position) {
    }

    /**
     * Relays cache events to the registered adapter callback: onRemove becomes removeItem and
     * onAdd becomes addItem. Each event is dropped when no callback is set or its referent is
     * gone.
     */
    private class CacheCallback implements CacheGroupInfoCallback {

        @Override
        public void onUpdate() {
            if (null != refCallback && null != refCallback.get()) {
                refCallback.get().onUpdate();
            }
        }

        @Override
        public void onRemove(int position) {
            if (null != refCallback && null != refCallback.get()) {
                refCallback.get().removeItem(position);
            }
        }

        @Override
        public void onUpdate(int position) {
            if (null != refCallback && null != refCallback.get()) {
                refCallback.get().onUpdate(position);
            }
        }

        @Override
        public void onAdd(int position) {
            if (null != refCallback && null != refCallback.get()) {
                refCallback.get().addItem(position);
            }
        }
    }

    /**
     * Only success is handled. It asks the owning presenter to close the chat view.
     */
    private class CallbackLeave implements IRepositoryGroupInfoLeaveCallback {

        @Override
        public void onSuccess() {
            refPresenterGroupInfo.get().finishChatView();
        }
    }
}
