/*
 * Single-method callback; AdapterNotifications implements onUpdate to redraw every list row.
 */
package org.alrirex.notifications.view.presenter.callback;

public interface IPresenterAdapterNotificationsCallback {
    void onUpdate();
}
