/*
 * Loads a single banner through MoPubView for the mediation layer. The loadBanner method reads the
 * ad unit id and a size from the request extras and reports a failure early if either is missing.
 * Otherwise it configures the view and waits for the initializer's callback before calling loadAd.
 * The onInvalidate method tears the view down and nulls it, which also stops a still-pending
 * callback from loading.
 */
package com.yandex.mobile.ads.mediation.banner;

import android.content.Context;
import android.text.TextUtils;

import com.mopub.mobileads.MoPubView;
import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;
import com.yandex.mobile.ads.mediation.base.mpd;
import com.yandex.mobile.ads.mediation.base.mpf;
import com.yandex.mobile.ads.mediation.base.mpg;
import com.yandex.mobile.ads.mediation.base.mpi;

import java.util.Map;

/**
* The {@link MoPubBannerAdapter} class is the component responsible for loading banner ads using MoPub SDK.
*/
public class MoPubBannerAdapter extends MediatedBannerAdapter {

    private final com.yandex.mobile.ads.mediation.base.mpa errorFactory = new com.yandex.mobile.ads.mediation.base.mpa();
    private final mpa sizeResolver = new mpa();
    private final mpd sdkInitializer = mpd.b();
    private final mpi impressionReporter = new mpi();
    private final com.yandex.mobile.ads.mediation.base.mpb adapterInfoProvider = new com.yandex.mobile.ads.mediation.base.mpb();
    /**
     * Set by loadBanner and cleared by onInvalidate; the deferred load reads it, so null means the
     * banner was invalidated or never built.
     */
    private MoPubView moPubView;

    MoPubBannerAdapter() {
    }

    @Override
    protected MediatedAdapterInfo getAdapterInfo() {
        return adapterInfoProvider.a();
    }

    @Override
    void loadBanner(final Context context, final MediatedBannerAdapterListener listener, final Map<String, Object> localExtras, final Map<String, String> serverExtras) {
        try {
            final mpf requestParameters = new mpf(localExtras, serverExtras);
            final String adUnitId = requestParameters.b();
            final AdSize size = sizeResolver.a(context, requestParameters);
            // If no size comes back, or adUnitId is null or empty, the listener gets the
            // invalid-parameters error once and no view is created.
            if (size == null || TextUtils.isEmpty(adUnitId)) {
                listener.onAdFailedToLoad(errorFactory.b("Invalid ad request parameters"));
                return;
            }
            final String keywords = new mpg(requestParameters).a();
            moPubView = new MoPubView(context);
            moPubView.setAdUnitId(adUnitId);
            // With autorefresh off, the view loads only when the loadAd call below runs.
            moPubView.setAutorefreshEnabled(false);
            // The listener is attached before any load starts, so the first result reaches the
            // mediation listener.
            moPubView.setBannerAdListener(new mpb(size, errorFactory, listener));
            moPubView.setKeywords(keywords);
            sdkInitializer.a(context, adUnitId, new mpd.mpa() {
                @Override
                public void a() {
                    impressionReporter.a(requestParameters);
                    // The callback may arrive after onInvalidate has nulled the field; this check
                    // then skips the load.
                    if (moPubView != null) {
                        moPubView.loadAd();
                    }
                }
            });
        } catch(final Exception exception) {
            // Turns any exception thrown during this call into a load failure that carries its
            // message; an exception inside the later callback is not caught here.
            listener.onAdFailedToLoad(errorFactory.a(exception.getMessage()));
        }
    }

    @Override
    void onInvalidate() {
        if (moPubView != null) {
            // Detaching the listener before destroy keeps further events from this view away from
            // the mediation listener.
            moPubView.setBannerAdListener(null);
            moPubView.destroy();
            moPubView = null;
        }
    }

}
