/*
 * Contract to fetch full-screen ad settings and to report tracking URLs for shown ads.
 */
package com.calvedex.baby_ru.controllers.data.repository;

public interface IRepositoryAdsFullScreen {

    void requestGetData();

    void requestIncrementAdsFullScreenCounter(String... urls);
}
