// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads, not served): an image of a native ad.
package com.yandex.mobile.ads.nativeads;

import android.graphics.Bitmap;

public interface NativeAdImage {

    Bitmap getBitmap();
}
