// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads, not served): every request
// answers "no ad" through the listener's failure path.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestError;

public class NativeAdLoader {

    private NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {
    }

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequestConfiguration configuration) {
        if (listener != null)
            listener.onAdFailedToLoad(new AdRequestError(4, "No ad"));
    }
}
