// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads, not served): data of an ad impression.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
}
