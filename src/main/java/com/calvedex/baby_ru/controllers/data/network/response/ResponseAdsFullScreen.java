/*
 * Reply shape for the full-screen ad request, adding one interstitial ad model to the base reply
 * fields.
 */
package com.calvedex.baby_ru.controllers.data.network.response;

import com.calvedex.baby_ru.model.ModelAdsFullScreen;
import com.calvedex.baby_ru.model.ResponseBase;

public class ResponseAdsFullScreen extends ResponseBase {

    private ModelAdsFullScreen interstitial;


    public ModelAdsFullScreen getInterstitial() {
        return interstitial;
    }

}
