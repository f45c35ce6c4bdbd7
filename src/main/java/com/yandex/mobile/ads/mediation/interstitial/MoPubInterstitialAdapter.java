/*
 * Loads and shows a MoPub interstitial for the mediation layer. loadInterstitial validates the
 * request, builds the MoPubInterstitial, attaches the listener and keywords, and leaves the actual
 * load to the callback handed to sdkInitializer.a. showInterstitial and isLoaded then act on that
 * same instance until onInvalidate destroys it and clears the field.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mopub.mobileads.MoPubInterstitial;
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;
import com.yandex.mobile.ads.mediation.base.mpb;
import com.yandex.mobile.ads.mediation.base.mpd;
import com.yandex.mobile.ads.mediation.base.mpf;
import com.yandex.mobile.ads.mediation.base.mpg;
import com.yandex.mobile.ads.mediation.base.mpi;

import java.util.Map;

public class MoPubInterstitialAdapter extends MediatedInterstitialAdapter {

    /**
     * Fully qualified because the unqualified name mpa in this package refers to the listener
     * class created in loadInterstitial.
     */
    private final com.yandex.mobile.ads.mediation.base.mpa errorFactory =
            new com.yandex.mobile.ads.mediation.base.mpa();
    private final mpd sdkInitializer = mpd.b();
    private final mpi requestTracker = new mpi();
    private final mpb adapterInfoProvider = new mpb();

    private MoPubInterstitial moPubInterstitial;

    MoPubInterstitialAdapter() {
    }

    @Override
    protected MediatedAdapterInfo getAdapterInfo() {
        return adapterInfoProvider.a();
    }

    @Override
    public boolean isLoaded() {
        // False before any load and after onInvalidate, since both leave the field null.
        return moPubInterstitial != null && moPubInterstitial.isReady();
    }

    @Override
    public void loadInterstitial(final Context context,
                                 MediatedInterstitialAdapterListener listener,
                                 Map<String, Object> localExtras,
                                 Map<String, String> serverExtras) {
        try {
            final mpf requestParams =
                    new mpf(localExtras, serverExtras);
            String adUnitId = requestParams.b();
            // The MoPubInterstitial constructor takes an Activity, so a plain Context is rejected
            // here just like an empty ad unit id.
            if (!TextUtils.isEmpty(adUnitId) && (context instanceof Activity)) {
                String keywords = new mpg(requestParams).a();
                moPubInterstitial = new MoPubInterstitial(
                        (Activity) context, adUnitId);
                mpa adListener =
                        new mpa(listener);
                moPubInterstitial.setInterstitialAdListener(adListener);
                moPubInterstitial.setKeywords(keywords);
                // Nothing is requested yet: the request is recorded and load() is called only when
                // this callback's a() runs.
                sdkInitializer.a(context, adUnitId,
                        new mpd.mpa() {
                            @Override
                            public void a() {
                                requestTracker.a(requestParams);
                                moPubInterstitial.load();
                            }
                        });
            } else {
                listener.onInterstitialFailedToLoad(
                        errorFactory.b("Invalid ad request parameters"));
            }
        } catch (Exception e) {
            // An exception thrown while building the request, including one from the parameter
            // classes, is reported as a load failure with its message instead of propagating.
            listener.onInterstitialFailedToLoad(errorFactory.a(e.getMessage()));
        }
    }

    @Override
    void onInvalidate() {
        if (moPubInterstitial != null) {
            // The listener is detached before destroy so the released ad can send no further
            // events to the mediation listener; nulling the field then makes isLoaded false and
            // showInterstitial a no-op.
            moPubInterstitial.setInterstitialAdListener(null);
            moPubInterstitial.destroy();
            moPubInterstitial = null;
        }
    }

    @Override
    public void showInterstitial() {
        if (moPubInterstitial != null) {
            moPubInterstitial.show();
        }
    }

}
