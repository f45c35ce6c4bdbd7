/*
 * Callback that CacheShareApps calls on each live listener after setData.
 */
package com.calvedex.baby_ru.controllers.data.memorycache.listener;

public interface ICacheShareAppsListener {

    public void onUpdate();
}
