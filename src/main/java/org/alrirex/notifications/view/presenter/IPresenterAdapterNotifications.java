/*
 * Contract between the notifications list adapter and its presenter. The adapter asks by position
 * for view types, sizes and display values, and asks by view type which layout an item needs. It
 * passes clicks back by position. setCallback registers the receiver for events the presenter
 * sends back to the adapter.
 */
package org.alrirex.notifications.view.presenter;

import android.text.Spanned;

import org.alrirex.notifications.view.presenter.callback.IPresenterAdapterNotificationsCallback;

public interface IPresenterAdapterNotifications {
    int getItemViewType(int position);
    int getDataSize();
    boolean isItemReaded(int position);

    // title section
    boolean isTypeTitle(final int viewType);
    String getTitle(final int position);

    // item
    boolean isTypeFriendRequest(final int viewType);
    boolean isTypeFriendRequestAccepted(final int viewType);
    boolean isTypeFriendBirthday(final int viewType);
    boolean isTypeCalendar(final int viewType);
    String getAvatarUrl(final int position);
    int getTypeDrawable(final int position);
    String getLinkTitle(final int position);
    /**
     * Returns Spanned, so the message can carry styled text rather than a plain string.
     */
    Spanned getMessage(final int position);
    String getDate(final int position);

    void onClickItem(final int position);
    void onClickAvatar(final int position);
    void onClickFriendRequestAccept(final int position);
    void onClickFriendRequestDecline(final int position);
    void onClickFriendStartChat(final int position);
    void onClickFriendBirthday(final int position);
    void setCallback(final IPresenterAdapterNotificationsCallback callback);
}
