/*
 * Fills single rows of the group-info list. requestItem reads the typed item at a position from
 * the group-info cache and pushes the matching data to the registered row listener. Header rows
 * prefer the avatar and title held in the edit cache over the selected chat's own values, while
 * user rows take their fields from the UserObject itself. The getters for notifications, invite,
 * admin and title read the currently selected chat and fall back to false or an empty string when
 * none is selected. setListener should be called before header or user-count rows are requested.
 */
package org.alrirex.chat.view.presenter;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.memorycache.ICacheGroupInfo;
import org.alrirex.chat.controller.data.memorycache.ICacheGroupInfoEdit;
import org.alrirex.chat.controller.data.memorycache.ICacheHelperChatSelected;
import org.alrirex.chat.model.ChatInfo;
import org.alrirex.chat.model.TypedObject;
import org.alrirex.chat.model.UserObject;
import org.alrirex.chat.view.presenter.callback.IPresenterGroupInfoAdapterItemCallback;

public class PresenterGroupInfoAdapterItem implements IPresenterGroupInfoAdapterItem {
    private WeakReference<ICacheGroupInfo> refCacheGroupInfo;
    private WeakReference<ICacheHelperChatSelected> refCacheHelperChatSelected;
    private WeakReference<ICacheGroupInfoEdit> refCacheGroupInfoEdit;
    private WeakReference<IPresenterGroupInfoAdapterItemCallback> refCallback;

    public PresenterGroupInfoAdapterItem(ICacheGroupInfo cacheGroupInfo,
                                         ICacheHelperChatSelected cacheHelperChatSelected,
                                         ICacheGroupInfoEdit cacheGroupInfoEdit) {
        refCacheGroupInfo = new WeakReference<>(cacheGroupInfo);
        refCacheHelperChatSelected = new WeakReference<>(cacheHelperChatSelected);
        refCacheGroupInfoEdit = new WeakReference<>(cacheGroupInfoEdit);
    }

    @Override
    public void setListener(IPresenterGroupInfoAdapterItemCallback listener) {
        refCallback = new WeakReference<>(listener);
    }

    @Override
    public void requestItem(int position) {
        // A null item leaves the row as it is.
        TypedObject object = refCacheGroupInfo.get().getItem(position);
        if (null == object) {
            return;
        }
        // The type checks are independent ifs, but an item has one type, so at most one branch
        // runs. Other types, such as TYPE_NOTIFICATIONS_SETTINGS, push nothing to the listener.
        if (object.getType() == TypedObject.TYPE_USER) {
            notifyUser(object);
        }
        if (object.getType() == TypedObject.TYPE_HEADER) {
            notifyHeader();
        }
        if (object.getType() == TypedObject.TYPE_USER_NUM_AND_INVITE) {
            notifyUserNumAndInvite();
        }
    }

    @Override
    public boolean isNotificationsEnabled() {
        ChatInfo chatInfo = refCacheHelperChatSelected.get().getChatInfo();
        // With no selected chat the switch reports off; the other getters below follow the same
        // fallback.
        if (null == chatInfo) {
            return false;
        }
        return chatInfo.isNotificationsEnabled();
    }

    @Override
    public boolean isInviteEnabled() {
        ChatInfo chatInfo = refCacheHelperChatSelected.get().getChatInfo();
        if (null == chatInfo) {
            return false;
        }
        return chatInfo.isInviteEnabled();
    }

    @Override
    public boolean isAdmin() {
        ChatInfo chatInfo = refCacheHelperChatSelected.get().getChatInfo();
        if (null == chatInfo) {
            return false;
        }
        return chatInfo.isAdmin();
    }

    @Override
    public String getTitle() {
        ChatInfo chatInfo = refCacheHelperChatSelected.get().getChatInfo();
        if (null == chatInfo) {
            // An empty string, not null, is returned when no chat is selected.
            return "";
        }
        return chatInfo.getTitle();
    }

    private void notifyLeave() {
        ChatInfo chatInfo = refCacheHelperChatSelected.get().getChatInfo();
        if (null == chatInfo) {
            return;
        }
        // The chat's admin flag is passed as the leave type.
        refCallback.get().setLeaveType(chatInfo.isAdmin());
    }

    private void notifyUserNumAndInvite() {
        ChatInfo chatInfo = refCacheHelperChatSelected.get().getChatInfo();
        if (null == chatInfo) {
            return;
        }
        // Sends the member count and whether the current user can invite together in one call.
        refCallback.get().setUserNumAndInvite(chatInfo.getUsersNum(), chatInfo.isCanInvite());
    }

    private void notifyInviteSettings() {
        ChatInfo chatInfo = refCacheHelperChatSelected.get().getChatInfo();
        if (null == chatInfo) {
            return;
        }
        refCallback.get().setIsCanInvite(chatInfo.isCanInvite());
    }

    private void notifyHeader() {
        ChatInfo chatInfo = refCacheHelperChatSelected.get().getChatInfo();
        if (null == chatInfo) {
            return;
        }
        // Each value is taken from the edit cache only when its selected flag is set, otherwise
        // from the chat. So a header can show an edited title next to the chat's stored avatar.
        String avatar = refCacheGroupInfoEdit.get().isAvatarSelected() ?
                refCacheGroupInfoEdit.get().getAvatar() : chatInfo.getAvatar();
        String title = refCacheGroupInfoEdit.get().isTitleSelected() ?
                refCacheGroupInfoEdit.get().getTitle() : chatInfo.getTitle();
        refCallback.get().setGroupInfo(title, avatar, chatInfo.getUsersNum(), chatInfo.isAdmin());
    }

    private void notifyUser(TypedObject object) {
        // User rows, unlike the other row types, tolerate a missing listener. They also skip any
        // item that is not a UserObject.
        if (null == refCallback || null == refCallback.get() || !(object instanceof UserObject)) {
            return;
        }
        UserObject userObject = (UserObject) object;
        refCallback.get().setUser(userObject.getName(), userObject.getCityName(), userObject.getAvatar(), userObject.isOnline());
    }
}
