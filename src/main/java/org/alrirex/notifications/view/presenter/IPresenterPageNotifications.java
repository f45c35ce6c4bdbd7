/*
 * Presenter for the notifications page. It is driven by lifecycle and click events and exposes the
 * presenter behind its list adapter.
 */
package org.alrirex.notifications.view.presenter;

public interface IPresenterPageNotifications {
    void onStart();
    void onCreate();
    void onClickBack();
    void onClickMarkAsRead();
    void setListener(final IPresenterPageNotificationsListener listener);
    IPresenterAdapterNotifications getAdapterPresenter();
}
