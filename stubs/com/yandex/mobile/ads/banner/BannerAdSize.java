// Stand-in for com.yandex.mobile.ads.banner.BannerAdSize (Yandex Mobile Ads SDK, not served): a
// banner size as asked for; no banner is ever loaded with it.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public class BannerAdSize {

    private final int width;
    private final int height;

    private BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static BannerAdSize inlineSize(Context context, int width, int maxHeight) {
        return new BannerAdSize(width, maxHeight);
    }
}
