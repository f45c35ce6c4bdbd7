/*
 * Reply carrying an interstitial ad model and rate-app dialog data; getData returns the ad and
 * getAppRate returns the app_rate field.
 */
package com.calvedex.baby_ru.controllers.data.network.response;

import com.calvedex.baby_ru.model.ModelInterstitialAd;
import com.calvedex.baby_ru.model.RateAppDialogMeta;
import com.calvedex.baby_ru.model.ResponseBase;

public class ResponseInterstitialAd extends ResponseBase {

    private ModelInterstitialAd interstitial;
    private RateAppDialogMeta app_rate;


    public ModelInterstitialAd getData() {
        return interstitial;
    }

    public RateAppDialogMeta getAppRate(){
        return app_rate;
    }
}
