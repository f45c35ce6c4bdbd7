// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads, not served): the template view of a native ad.
package com.yandex.mobile.ads.nativeads.template;

import android.content.Context;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.nativeads.NativeAd;

public class NativeBannerView extends FrameLayout {

    public NativeBannerView(Context context) {
        super(context);
    }

    public void setAd(NativeAd ad) {
    }
}
