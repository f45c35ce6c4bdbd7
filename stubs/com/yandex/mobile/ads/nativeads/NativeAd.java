// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads, not served): a loaded native ad.
package com.yandex.mobile.ads.nativeads;

public interface NativeAd {

    NativeAdAssets getAdAssets();

    void bindNativeAd(NativeAdViewBinder binder) throws NativeAdException;

    void loadImages();

    void addImageLoadingListener(NativeAdImageLoadingListener listener);

    void removeImageLoadingListener(NativeAdImageLoadingListener listener);
}
