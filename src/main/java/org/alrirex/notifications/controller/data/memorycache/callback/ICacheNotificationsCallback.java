/*
 * Callback interface with one no-argument hook, onUpdate, signalling that cached notification data
 * changed.
 */
package org.alrirex.notifications.controller.data.memorycache.callback;

public interface ICacheNotificationsCallback {
    void onUpdate();
}
