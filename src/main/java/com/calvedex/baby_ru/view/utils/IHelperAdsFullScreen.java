/*
 * Contract for a full-screen ad helper: load, check if due, show, and read its ModelAdsFullScreen
 * data.
 */
package com.calvedex.baby_ru.view.utils;

import com.calvedex.baby_ru.model.ModelAdsFullScreen;

public interface IHelperAdsFullScreen {

    void load();

    boolean isNeedToShow();

    void show();

    ModelAdsFullScreen getData();
}
