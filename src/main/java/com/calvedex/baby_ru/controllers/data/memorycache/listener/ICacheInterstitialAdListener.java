/*
 * Callback for the interstitial ad cache to report an update.
 */
package com.calvedex.baby_ru.controllers.data.memorycache.listener;

public interface ICacheInterstitialAdListener {

    void onUpdate();
}
