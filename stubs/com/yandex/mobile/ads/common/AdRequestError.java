// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads, not served): the error an ad load ends with.
package com.yandex.mobile.ads.common;

public class AdRequestError {

    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
