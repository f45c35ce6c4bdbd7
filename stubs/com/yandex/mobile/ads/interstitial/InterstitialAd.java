// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads, not served): a loaded interstitial ad (never handed out by the stand-in loader).
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

public interface InterstitialAd {

    void setAdEventListener(InterstitialAdEventListener listener);

    void show(Activity activity);
}
