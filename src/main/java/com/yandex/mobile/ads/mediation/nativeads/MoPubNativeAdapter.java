/*
 * Requests a MoPub native ad for the mediation layer. loadAd checks only for a non-empty ad unit
 * id and prepares the request parameters up front. It then builds a MoPubNative whose results go
 * to the mpj listener, which also receives the context, event handler, error factory, parameters
 * and mediation listener. The request itself is sent from the callback given to sdkInitializer.a.
 */
package com.yandex.mobile.ads.mediation.nativeads;

import android.content.Context;
import android.text.TextUtils;

import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;
import com.yandex.mobile.ads.mediation.base.mpb;
import com.yandex.mobile.ads.mediation.base.mpd;
import com.yandex.mobile.ads.mediation.base.mpf;
import com.yandex.mobile.ads.mediation.base.mpg;
import com.yandex.mobile.ads.mediation.base.mpi;

import java.util.Map;

public class MoPubNativeAdapter extends MediatedNativeAdapter {

    /**
     * Fully qualified because mpa in this package names the event handler class created in loadAd.
     */
    private final com.yandex.mobile.ads.mediation.base.mpa errorFactory =
            new com.yandex.mobile.ads.mediation.base.mpa();
    private final mpd sdkInitializer = mpd.b();
    private final mpi requestTracker = new mpi();
    private final mpb adapterInfoProvider = new mpb();

    private MoPubNative moPubNative;

    MoPubNativeAdapter() {
    }

    @Override
    protected MediatedAdapterInfo getAdapterInfo() {
        return adapterInfoProvider.a();
    }

    @Override
    void loadAd(final Context context,
                MediatedNativeAdapterListener listener,
                Map<String, Object> localExtras,
                Map<String, String> serverExtras) {
        try {
            final mpf requestParams = new mpf(localExtras, serverExtras);
            String adUnitId = requestParams.b();
            // Any Context is accepted here; only an empty ad unit id is rejected before the
            // request is built.
            if (!TextUtils.isEmpty(adUnitId)) {
                mpa eventHandler = new mpa(context);
                // Built before the deferred callback and held in a final local so the callback
                // sends exactly these parameters.
                final RequestParameters requestParameters = new mpg(requestParams)
                        .b();
                mpj requestListener = new mpj(context,
                        eventHandler, errorFactory, requestParams, listener);
                moPubNative = new MoPubNative(context, adUnitId, requestListener);
                moPubNative.registerAdRenderer(new MoPubStaticNativeAdRenderer(
                        new ViewBinder.Builder(0).build()));
                sdkInitializer.a(context, adUnitId,
                        new mpd.mpa() {
                            @Override
                            public void a() {
                                requestTracker.a(requestParams);
                                moPubNative.makeRequest(requestParameters);
                            }
                        });
            } else {
                listener.onAdFailedToLoad(
                        errorFactory.b("Invalid ad request parameters"));
            }
        } catch (Exception e) {
            // Exceptions from setup become a load failure that carries the exception message.
            listener.onAdFailedToLoad(errorFactory.a(e.getMessage()));
        }
    }

}
