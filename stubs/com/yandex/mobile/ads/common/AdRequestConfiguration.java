// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads, not served): what an ad load asks for.
package com.yandex.mobile.ads.common;

import java.util.Map;

public class AdRequestConfiguration {

    private AdRequestConfiguration() {
    }

    public static class Builder {

        public Builder(String adUnitId) {
        }

        public Builder setParameters(Map<String, String> parameters) {
            return this;
        }

        public AdRequestConfiguration build() {
            return new AdRequestConfiguration();
        }
    }
}
