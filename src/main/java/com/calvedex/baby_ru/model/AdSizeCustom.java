/*
 * Builds a fixed 320 by 120 banner size for the Google Mobile Ads SDK.
 */
package com.calvedex.baby_ru.model;

import com.google.android.gms.ads.AdSize;

public class AdSizeCustom {

    private static final int BANNER_WIDTH = 320;
    private static final int BANNER_HEIGHT = 120;

    /**
     * A new AdSize object is created on each call.
     */
    public static AdSize getSize(){
        return new AdSize(BANNER_WIDTH, BANNER_HEIGHT);
    }
}
