/*
 * Callback with two separate signals: one for updated data, one for updated notifications.
 */
package org.alrirex.livebroadcast.controller.data.memorycache.callback;

public interface ICacheFeedListener {

    void onUpdateData();

    void onUpdateNotifications();
}
