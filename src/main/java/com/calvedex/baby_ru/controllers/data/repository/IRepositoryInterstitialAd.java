/*
 * Contract to start a request for interstitial ad data, taking no arguments.
 */
package com.calvedex.baby_ru.controllers.data.repository;

public interface IRepositoryInterstitialAd {
    void request();
}
