/*
 * Entry point for the host app: the constructor builds a fresh Injector holding both callbacks,
 * with() supplies the context and token, and open() asks the navigator to show the notifications
 * screen in a container.
 */
package org.alrirex.notifications;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import org.alrirex.notifications.controller.Injector;

public class NotificationsLib {

    private Injector injector;

    public NotificationsLib(INotificationsLibCallback callback, INotificationsLibAnalyticsCallback trackingCallback) {
        injector = new Injector();
        injector.setLibCallback(callback);
        injector.setLibAnalyticsCallback(trackingCallback);
    }

    /**
     * Returns this so it can be chained straight into open().
     */
    public NotificationsLib with(Context context, String token) {
        injector.setContext(context);
        injector.getCacheToken().setToken(token);
        return this;
    }

    public void open(FragmentManager fm, int containerId) {
        injector.getNavigator().openNotifications(fm, containerId);
    }

}
