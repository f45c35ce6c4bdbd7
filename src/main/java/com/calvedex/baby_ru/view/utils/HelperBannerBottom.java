/*
 * Handles a bottom-banner click by opening the banner url and firing its tracking pixel, both
 * through injected services.
 */
package com.calvedex.baby_ru.view.utils;

import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.server.IPixelUrlTracker;
import com.calvedex.baby_ru.view.INavigator;

import javax.inject.Inject;

public class HelperBannerBottom {
    @Inject IPixelUrlTracker pixelUrlTracker;
    @Inject INavigator navigator;

    public HelperBannerBottom() {
        BabyApplication.getComponent().inject(this);
    }

    public void onClick(String url, String pixel) {
        // Each format call gets its own random value, so the url and the pixel usually carry
        // different numbers.
        navigator.openUrl(String.format(url, getRandom()));
        pixelUrlTracker.trackUrl(String.format(pixel, getRandom()));
    }

    // random value in range [1, 0xFFFFFFFF]
    private long getRandom() {
        return (long) (Math.floor(Math.random() * 4294967295.0) + 1.0);
    }
}
