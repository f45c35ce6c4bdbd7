// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads, not served): the assets of a native ad.
package com.yandex.mobile.ads.nativeads;

public interface NativeAdAssets {

    NativeAdImage getImage();
}
