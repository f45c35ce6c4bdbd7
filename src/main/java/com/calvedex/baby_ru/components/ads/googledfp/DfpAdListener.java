/*
 * Ties an ad view's visibility to ad events and relays every event to an optional fallback. The
 * view is shown when an ad loads and hidden when loading fails or the user leaves the app. Either
 * reference may be null depending on the constructor used, and each handler checks before using
 * it. In each handler the base AdListener method runs first, then the view change, then the
 * fallback.
 */
package com.calvedex.baby_ru.components.ads.googledfp;

import android.view.View;

import com.google.android.gms.ads.AdListener;

public class DfpAdListener extends AdListener {
    /**
     * Null when built with the fallback-only constructor, in which case only the fallback is
     * notified.
     */
    private View mAdView;
    private DfpAdListenerFallback mAdListenerFallback;

    public DfpAdListener(View adView){
        mAdView = adView;
    }

    public DfpAdListener(DfpAdListenerFallback adListener){
        mAdListenerFallback = adListener;
    }

    public DfpAdListener(View view, DfpAdListenerFallback adListener){
        mAdView = view;
        mAdListenerFallback = adListener;
    }


    @Override
    public void onAdClosed() {
        super.onAdClosed();
        if (mAdListenerFallback != null){
            mAdListenerFallback.onAdClosed();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        if (mAdView != null) {
            mAdView.setVisibility(View.GONE);
        }
        if (mAdListenerFallback != null){
            mAdListenerFallback.onAdFailedToLoad(errorCode);
        }
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        if (mAdView != null) {
            mAdView.setVisibility(View.GONE);
        }
        if (mAdListenerFallback != null){
            mAdListenerFallback.onAdLeftApplication();
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        if (mAdListenerFallback != null){
            mAdListenerFallback.onAdOpened();
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (mAdView != null) {
            mAdView.setVisibility(View.VISIBLE);
        }
        if (mAdListenerFallback != null){
            mAdListenerFallback.onAdLoaded();
        }
    }

    /**
     * Receives the same five events after the view, if any, has been updated.
     */
    public interface DfpAdListenerFallback {
        void onAdClosed();

        void onAdFailedToLoad(int errorCode);

        void onAdLeftApplication();

        void onAdOpened();

        void onAdLoaded();
    }

}
