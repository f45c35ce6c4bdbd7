package org.alrirex.chat.view.presenter;

import org.alrirex.chat.view.presenter.callback.PresenterGroupInfoAdapterCallback;

/**
 * The isType methods classify a view type as header, notification settings, user count and invite,
 * or user. getItemViewType gives the adapter view type for a position.
 */
public interface IPresenterGroupInfoAdapter {

    boolean isTypeHeader(int viewType);

    boolean isTypeNotificationsSettings(int viewType);

    boolean isTypeUserNumAndInvite(int viewType);

    boolean isTypeUser(int viewType);

    void setCallback(PresenterGroupInfoAdapterCallback presenterCallback);

    int getItemsNum();

    void onStart();

    int getItemViewType(int position);

    boolean isUserRemoveAllowed(int position);

    void onCheckedChangeSettingsNotification(boolean isEnabled);

    void onCheckedChangeSettingsInvite(boolean isEnabled);

    void onClickLeave();

    void onAlertLeaveConfirm();

    void onScrolled(int visibleItemCount, int totalItemCount, int pastVisibleItems);

    void onPhotoSelectClick();

    void onItemClick(int position);

    void onUserSwiped(int position);

    void onClickUserInvite();

    void onGroupTitleChanged(String title);

}
