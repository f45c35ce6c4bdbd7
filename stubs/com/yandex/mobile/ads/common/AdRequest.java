// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads, not served): what an ad request asks for.
package com.yandex.mobile.ads.common;

import java.util.Map;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder setParameters(Map<String, String> parameters) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
