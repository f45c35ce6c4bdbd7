/*
 * Contract for an interstitial ad cache: it stores the ad response, takes the app start time,
 * decides whether to show, and supplies the block id, request params and a debug message.
 */
package com.calvedex.baby_ru.controllers.data.memorycache;

import com.calvedex.baby_ru.controllers.data.memorycache.listener.ICacheInterstitialAdListener;
import com.calvedex.baby_ru.model.ModelInterstitialAd;

import java.util.Map;

public interface ICacheInterstitialAd {


    void setData(ModelInterstitialAd response);

    boolean isNeedToShow();

    String getDebugMessage();

    void setAppTimeStartMillis(long appTimeStartMillis);

    void setListener(ICacheInterstitialAdListener listener);

    Map<String, String> getParams();

    String getBlockId();
}
