/*
 * Callback for the notification counters cache to report an update.
 */
package com.calvedex.baby_ru.controllers.data.memorycache.listener;

public interface ICacheNotificationsNumListener {

    public void onUpdate();
}
