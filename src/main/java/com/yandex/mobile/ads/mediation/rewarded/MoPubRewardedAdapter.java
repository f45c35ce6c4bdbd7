/*
 * Loads and shows MoPub rewarded ads through the static MoPubRewardedAds API, which is keyed by ad
 * unit id rather than by an object the adapter owns. loadRewardedAd validates the request, stores
 * the id in a field, and hands a RewardedLoadListener to sdkInitializer.a. That listener's a()
 * installs the ad listener and starts the load. isLoaded and showRewardedAd later look the ad up
 * by the stored id.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mopub.common.MediationSettings;
import com.mopub.mobileads.MoPubRewardedAdManager;
import com.mopub.mobileads.MoPubRewardedAds;
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;
import com.yandex.mobile.ads.mediation.base.mpd;
import com.yandex.mobile.ads.mediation.base.mpf;
import com.yandex.mobile.ads.mediation.base.mpg;
import com.yandex.mobile.ads.mediation.base.mpi;

import java.util.Map;

public class MoPubRewardedAdapter extends MediatedRewardedAdapter {

    private final mpd sdkInitializer = mpd.b();
    private final mpa errorReporter = new mpa();
    private final mpi requestTracker = new mpi();
    private final com.yandex.mobile.ads.mediation.base.mpb adapterInfoProvider =
            new com.yandex.mobile.ads.mediation.base.mpb();

    /**
     * Set only after validation succeeds; onInvalidate leaves it in place and clears just the
     * static listener.
     */
    private String adUnitId;

    MoPubRewardedAdapter() {
    }

    @Override
    protected MediatedAdapterInfo getAdapterInfo() {
        return adapterInfoProvider.a();
    }

    @Override
    public boolean isLoaded() {
        return adUnitId != null && MoPubRewardedAds.hasRewardedAd(adUnitId);
    }

    @Override
    void loadRewardedAd(final Context context,
                        MediatedRewardedAdapterListener listener,
                        Map<String, Object> localExtras,
                        Map<String, String> serverExtras) {
        try {
            mpf requestParams = new mpf(localExtras, serverExtras);
            String adUnitId = requestParams.b();
            if (!TextUtils.isEmpty(adUnitId) && (context instanceof Activity)) {
                // Stored before the deferred load so isLoaded and showRewardedAd can query the
                // static API even while the load is still pending.
                this.adUnitId = adUnitId;
                RewardedLoadListener loadListener = new RewardedLoadListener(context, requestParams, listener);
                sdkInitializer.a(context, adUnitId, loadListener);
            } else {
                errorReporter.a("Invalid ad request parameters", listener);
            }
        } catch (Exception e) {
            errorReporter.a(e.getMessage(), listener);
        }
    }

    @Override
    void onInvalidate() {
        MoPubRewardedAds.setRewardedAdListener(null);
    }

    @Override
    void showRewardedAd() {
        if (adUnitId != null) {
            MoPubRewardedAds.showRewardedAd(adUnitId);
        }
    }

    /**
     * Holds the load inputs until the callback passed to sdkInitializer.a fires.
     */
    private class RewardedLoadListener implements mpd.mpa {

        final Context context;
        final mpf requestParams;
        final MediatedRewardedAdapterListener listener;

        RewardedLoadListener(final Context context,
                             final mpf requestParams,
                             final MediatedRewardedAdapterListener listener) {
            this.context = context;
            this.requestParams = requestParams;
            this.listener = listener;
        }

        @Override
        public void a() {
            requestTracker.a(requestParams);
            // The cast holds because this listener is created only after the instanceof Activity
            // check in loadRewardedAd.
            MoPubRewardedAdManager.updateActivity((Activity) context);
            mpb adListener = new mpb(
                    errorReporter, listener);
            MoPubRewardedAds.setRewardedAdListener(adListener);
            MoPubRewardedAdManager.RequestParameters parameters = new mpg(requestParams)
                    .c();
            // Reads the outer adUnitId field when the callback runs, so the id from the latest
            // validated request is used; no mediation settings are passed.
            MoPubRewardedAds.loadRewardedAd(adUnitId, parameters, new MediationSettings[0]);
        }

    }

}
