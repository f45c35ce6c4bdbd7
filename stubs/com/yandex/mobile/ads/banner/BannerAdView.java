// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads, not served): a banner view
// that stays empty; every load answers "no ad" through the listener's failure path.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

public class BannerAdView extends FrameLayout {

    private BannerAdEventListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdSize(BannerAdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        if (listener != null)
            listener.onAdFailedToLoad(new AdRequestError(4, "No ad"));
    }

    public void destroy() {
        listener = null;
    }
}
