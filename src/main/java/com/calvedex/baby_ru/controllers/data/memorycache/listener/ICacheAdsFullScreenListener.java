/*
 * Callback for a full-screen ad cache to report changed data.
 */
package com.calvedex.baby_ru.controllers.data.memorycache.listener;

public interface ICacheAdsFullScreenListener {

    void onUpdate();
}
