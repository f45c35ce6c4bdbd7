/*
 * Fetches the full-screen ad settings from the server and stores the interstitial model in the
 * in-memory cache. It also forwards ad tracking URLs to the pixel tracker. requestGetData keeps at
 * most one settings call in flight: a new call cancels the previous one before it is enqueued.
 * Only the response listener writes to the cache. Failures and unsuccessful replies leave the
 * cache untouched.
 */
package com.calvedex.baby_ru.controllers.data.repository;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheAdsFullScreen;
import com.calvedex.baby_ru.controllers.data.network.response.ResponseAdsFullScreen;
import com.calvedex.baby_ru.server.IPixelUrlTracker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryAdsFullScreen implements IRepositoryAdsFullScreen {

    private final ApiHappymama mApiHappymama;
    private final ICacheAdsFullScreen mCacheAdsFullScreen;
    private final IPixelUrlTracker mPixelTracker;
    /**
     * The latest settings call, kept so that the next requestGetData can cancel it; it is null
     * until the first request.
     */
    private Call<ResponseAdsFullScreen> mGetDataRequest;

    public RepositoryAdsFullScreen(ApiHappymama apiHappymama, ICacheAdsFullScreen cacheAdsFullScreen,
                                   IPixelUrlTracker pixelTracker) {
        mApiHappymama = apiHappymama;
        mCacheAdsFullScreen = cacheAdsFullScreen;
        mPixelTracker = pixelTracker;
    }

    public void requestGetData() {
        if (mGetDataRequest != null) {
            mGetDataRequest.cancel();
        }

        mGetDataRequest = mApiHappymama.requestAppSettings("app_settingsnew", Config.getAppAccessToken());
        mGetDataRequest.enqueue(new RequestAppSettingsListener());
    }

    @Override
    public void requestIncrementAdsFullScreenCounter(String... urls) {
        // Each URL is tracked separately, and an empty argument list tracks nothing.
        for(String url: urls){
            mPixelTracker.trackUrl(url);
        }
    }

    private class RequestAppSettingsListener implements Callback<ResponseAdsFullScreen> {

        @Override
        public void onResponse(Call<ResponseAdsFullScreen> call, Response<ResponseAdsFullScreen> response) {
            if (response.isSuccessful() && response.body() != null) {
                mCacheAdsFullScreen.setData(response.body().getInterstitial());
            }
        }

        @Override
        public void onFailure(Call<ResponseAdsFullScreen> call, Throwable t) {
        }
    }

}
