// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads, not served): which views a native ad's assets go into.
package com.yandex.mobile.ads.nativeads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Each setter ignores its view, so the built binder holds none; the SDK's binder keeps them for
 * binding.
 */
public class NativeAdViewBinder {

    private NativeAdViewBinder() {
    }

    public static class Builder {

        public Builder(NativeAdView nativeAdView) {
        }

        public Builder setAgeView(TextView view) {
            return this;
        }

        public Builder setBodyView(TextView view) {
            return this;
        }

        public Builder setIconView(ImageView view) {
            return this;
        }

        public Builder setSponsoredView(TextView view) {
            return this;
        }

        public Builder setTitleView(TextView view) {
            return this;
        }

        public Builder setWarningView(TextView view) {
            return this;
        }

        public NativeAdViewBinder build() {
            return new NativeAdViewBinder();
        }
    }
}
