package org.alrirex.chat.view.presenter;

import org.alrirex.chat.view.presenter.callback.PresenterGroupInfoAdapterCallback;

/**
 * The isType methods classify a position as header, notification settings, user count and invite,
 * or user. getItemViewType gives the adapter view type for that same position.
 */
public interface IPresenterGroupInfoAdapter {

    boolean isTypeHeader(int position);

    boolean isTypeNotificationsSettings(int position);

    boolean isTypeUserNumAndInvite(int position);

    boolean isTypeUser(int position);

    void setCallback(PresenterGroupInfoAdapterCallback presenterCallback);

    int getItemsNum();

    void onStart();

    int getItemViewType(int position);

    boolean isUserRemoveAllowed(int position);

    void onCheckedChangeSettingsNotification(boolean isEnabled);

    void onCheckedChangeSettingsInvite(boolean isEnabled);

    void onClickLeave();

    void onAlertLeaveConfirm();

    void onScrolled(int firstVisibleItem, int visibleItemCount, int totalItemCount);

    void onPhotoSelectClick();

    void onItemClick(int position);

    void onUserSwiped(int position);

    void onClickUserInvite();

    void onGroupTitleChanged(String title);

}
