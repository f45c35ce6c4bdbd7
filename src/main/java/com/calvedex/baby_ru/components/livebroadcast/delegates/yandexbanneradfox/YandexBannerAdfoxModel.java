/*
 * Holds the adapter item data for the Adfox banner row: the ad id kept by BannerModel plus the
 * request parameters. getParams returns the same map reference that was passed in.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.yandexbanneradfox;

import com.calvedex.baby_ru.components.livebroadcast.delegates.BannerModel;

import java.util.Map;

class YandexBannerAdfoxModel extends BannerModel {

    private final Map<String, String> params;

    public YandexBannerAdfoxModel(String adId, Map<String, String> params) {
        super(adId);
        this.params = params;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
