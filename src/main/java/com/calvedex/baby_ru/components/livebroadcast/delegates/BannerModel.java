/*
 * Holds one ad identifier string, which is set by the constructor and read back through a getter.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates;

public class BannerModel {

    private String adId;

    public BannerModel(String adId) {
        this.adId = adId;
    }

    public String getAdId() {
        return adId;
    }
}
