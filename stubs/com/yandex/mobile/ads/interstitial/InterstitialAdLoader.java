// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads, not served): every load answers
// "no ad" through the listener's failure path.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

public class InterstitialAdLoader {

    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        if (listener != null)
            listener.onAdFailedToLoad(new AdRequestError(4, "No ad"));
    }

    public void cancelLoading() {
    }
}
