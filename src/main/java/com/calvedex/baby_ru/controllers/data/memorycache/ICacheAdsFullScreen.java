/*
 * Contract for a full-screen ad cache: it stores the ad model, takes the app start time, decides
 * whether to show, and informs one listener.
 */
package com.calvedex.baby_ru.controllers.data.memorycache;

import com.calvedex.baby_ru.controllers.data.memorycache.listener.ICacheAdsFullScreenListener;
import com.calvedex.baby_ru.model.ModelAdsFullScreen;

public interface ICacheAdsFullScreen {


    void setData(ModelAdsFullScreen data);

    boolean isNeedToShow();

    void setAppTimeStartMillis(long appTimeStartMillis);

    void setListener(ICacheAdsFullScreenListener listener);

    ModelAdsFullScreen getData();
}
