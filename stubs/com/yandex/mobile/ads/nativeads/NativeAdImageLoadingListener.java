// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads, not served).
package com.yandex.mobile.ads.nativeads;

public interface NativeAdImageLoadingListener {

    void onFinishLoadingImages();
}
