// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads, not served): what a native ad request asks for.
package com.yandex.mobile.ads.nativeads;

import java.util.Map;

public class NativeAdRequestConfiguration {

    private NativeAdRequestConfiguration() {
    }

    public static class Builder {

        public Builder(String adUnitId) {
        }

        public Builder setParameters(Map<String, String> parameters) {
            return this;
        }

        public Builder setShouldLoadImagesAutomatically(boolean shouldLoadImagesAutomatically) {
            return this;
        }

        public NativeAdRequestConfiguration build() {
            return new NativeAdRequestConfiguration();
        }
    }
}
