/*
 * Fetches app settings from the server and stores two parts of a successful reply in memory
 * caches: interstitial ad data and rate-dialog data. request keeps only the latest call in flight
 * by cancelling any earlier one. One shared RequestListener handles every reply. Nothing goes back
 * to the caller, so other code reads the results from the caches.
 */
package com.calvedex.baby_ru.controllers.data.repository;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheInterstitialAd;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheRateDialog;
import com.calvedex.baby_ru.controllers.data.network.response.ResponseInterstitialAd;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryInterstitialAd implements IRepositoryInterstitialAd {

    private final ApiHappymama apiHappymama;

    private final ICacheInterstitialAd cacheInterstitialAd;
    private final ICacheRateDialog cacheRateDialog;
    private final RequestListener listenerRequest;

    /**
     * Latest call, kept so the next request can cancel it; null until the first request.
     */
    private Call<ResponseInterstitialAd> request;

    public RepositoryInterstitialAd(
            ApiHappymama apiHappymama,
            ICacheInterstitialAd cacheInterstitialAd,
            ICacheRateDialog cacheRateDialog
    ) {
        this.apiHappymama = apiHappymama;
        this.cacheInterstitialAd = cacheInterstitialAd;
        this.cacheRateDialog = cacheRateDialog;
        this.listenerRequest = new RequestListener();
    }

    @Override
    public void request() {
        // Cancelling stops an earlier reply from landing in the caches after a newer request has
        // started.
        if (request != null) {
            request.cancel();
        }

        request = apiHappymama.requestInterstitialAd("app_settings", Config.getAppAccessToken());
        request.enqueue(listenerRequest);
    }

    private class RequestListener implements Callback<ResponseInterstitialAd> {

        @Override
        public void onResponse(Call<ResponseInterstitialAd> call, Response<ResponseInterstitialAd> response) {
            if (response.isSuccessful()) {
                // Both caches are written only when both the HTTP status and the body report
                // success; otherwise they keep their earlier values.
                if (response.body() != null && response.body().isSuccess()) {
                    cacheInterstitialAd.setData(response.body().getData());
                    cacheRateDialog.setData(response.body().getAppRate());
                }
            }
        }

        @Override
        public void onFailure(Call<ResponseInterstitialAd> call, Throwable t) {

        }
    }
}
