/*
 * Loads a Yandex interstitial ad for a screen and later either shows it or tells the screen to
 * close. load starts an ad request for the block id held in the cache, arms a 10 second timeout
 * and asks the repository to request; whenever the cache reports an update, loading restarts with
 * the current block id and params. A loaded ad is kept until show is called. A load failure, the
 * timeout, a failed show, a dismissed ad, or having no ad to show each end in onCloseScreen on the
 * weakly held callback, whose activity is also where ads load and show.
 */
package com.calvedex.baby_ru.view.utils;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheInterstitialAd;
import com.calvedex.baby_ru.controllers.data.memorycache.listener.ICacheInterstitialAdListener;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryInterstitialAd;
import com.calvedex.baby_ru.util.Log;
import com.calvedex.baby_ru.view.utils.callback.IInterstitialLoadCallback;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import java.lang.ref.WeakReference;

public class HelperInterstitial implements IHelperInterstitial {
    /**
     * 10 * 1000 milliseconds for postDelayed, so 10 seconds; if neither load callback arrives by
     * then, timeOutRunnable closes the screen.
     */
    private final static int REQUEST_TIMEOUT = 10 * 1000;


    private final IRepositoryInterstitialAd repositoryInterstitialAd;
    private final ICacheInterstitialAd cacheInterstitialAd;
    private final IHelperDebug helperDebug;

    private final ListenerCacheInterstitialAd listenerCacheInterstitialAd;
    /**
     * Held weakly: if nothing else keeps the callback alive it can be collected, after which
     * getActivity returns null and close notifications are dropped.
     */
    private WeakReference<IInterstitialLoadCallback> refCallback;

    /**
     * Created with no Looper argument, so it posts to the thread that constructs this helper, and
     * that thread must have a Looper.
     */
    private final Handler timeOutHandler = new Handler();

    /**
     * Runs only if not removed first; onAdLoaded, onAdFailedToLoad and show() all remove it, so it
     * records an error only when none of them came within the timeout.
     */
    private final Runnable timeOutRunnable = () -> {
        notifyCloseScreen();
        StatTracker.trackEvent(R.string.category_interstitial, R.string.action_error);
    };

    public HelperInterstitial(IRepositoryInterstitialAd repositoryInterstitialAd, ICacheInterstitialAd cacheInterstitialAd,
                              IHelperDebug helperDebug) {
        this.repositoryInterstitialAd = repositoryInterstitialAd;
        this.cacheInterstitialAd = cacheInterstitialAd;
        this.helperDebug = helperDebug;

        listenerCacheInterstitialAd = new ListenerCacheInterstitialAd();
        // From here on every cache update restarts loading through ListenerCacheInterstitialAd.
        cacheInterstitialAd.setListener(listenerCacheInterstitialAd);
    }

    @Override
    public void load() {
        // loadAd returns without requesting when the block id is empty or no callback activity is
        // set yet, so setCallback must come before load; the timeout below is still armed in that
        // case.
        loadAd();

        // Example: load at 0 ms with no load result by 10000 ms means the screen is closed and an
        // error is tracked.
        timeOutHandler.postDelayed(timeOutRunnable, REQUEST_TIMEOUT);

        cacheInterstitialAd.setAppTimeStartMillis(System.currentTimeMillis());

        repositoryInterstitialAd.request();
    }

    @Override
    public void show() {
        // Shows the ad loaded so far when the settings say one is due (enabled, offset, interval;
        // only a shown ad starts the interval). No ad, or none due, closes the screen immediately.
        show(interstitialAd != null && cacheInterstitialAd.isNeedToShow() ? interstitialAd : null);

        // show(InterstitialAd) has already shown the ad or closed the screen, so a pending timeout
        // would otherwise close it again and record an error.
        cancelTimeOutTimer();
    }

    @Override
    public void setCallback(IInterstitialLoadCallback callback) {
        this.refCallback = new WeakReference<>(callback);
    }


    /**
     * Current loader, replaced on each loadAd call.
     */
    private InterstitialAdLoader loader;

    /**
     * Synchronized together with show(InterstitialAd) on this helper, so the loader and listener
     * fields are swapped by one thread at a time.
     */
    private synchronized void loadAd() {
        String blockId = cacheInterstitialAd.getBlockId();
        // TextUtils.isEmpty is true for both null and the empty string.
        if (TextUtils.isEmpty(blockId)) {
            return;
        }

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        Log.d("QWE", "HelperIntertitial, loadAd[blockId=" + blockId + "]");

        // Cancels a load still in flight so only the newest loader keeps loading after a restart
        // from a cache update.
        if (loader != null) {
            loader.cancelLoading();
        }

        loader = null;
        listenerAd = null;

        loader = new InterstitialAdLoader(activity);


        // A new listener per loader; the previous one is dropped along with its loader.
        listenerAd = new ListenerAd();
        loader.setAdLoadListener(listenerAd);

        // Создание объекта запроса рекламы.
        final AdRequestConfiguration adRequest = new AdRequestConfiguration.Builder(blockId)
                .setParameters(cacheInterstitialAd.getParams())
                .build();

        // Начало загрузки объявления.
        loader.loadAd(adRequest);

        // Tracked as soon as loading starts, not when it succeeds.
        StatTracker.trackEvent(R.string.category_interstitial, R.string.action_request);
    }

    private class ListenerCacheInterstitialAd implements ICacheInterstitialAdListener {
        @Override
        public void onUpdate() {
            // Restarts loading with the cache's latest block id and params.
            loadAd();
        }
    }


    /**
     * Last ad loaded; replaced by each later successful load and read by show().
     */
    private InterstitialAd interstitialAd;
    private ListenerAd listenerAd;
    private ListenerInterstitialAd listenerInterstitialAd;

    private class ListenerAd implements InterstitialAdLoadListener {

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            // The ad is stored, not shown; it waits for show().
            HelperInterstitial.this.interstitialAd = interstitialAd;


            cancelTimeOutTimer();
            StatTracker.trackEvent(R.string.category_interstitial, R.string.action_download);
        }

        @Override
        public void onAdFailedToLoad(AdRequestError adRequestError) {
            Log.d("QWE", "HelperIntertitial, ListenerAd.onAdFailedToLoad[error[" + adRequestError.getDescription() + "]]");

            // Failure closes the screen right away instead of waiting, and the timeout is then
            // removed so it cannot close it a second time.
            notifyCloseScreen();

            cancelTimeOutTimer();

            // The debug message carries the library's error description.
            helperDebug.showMessage("ad loaded error " + adRequestError.getDescription());
            StatTracker.trackEvent(R.string.category_interstitial, R.string.action_error);
        }
    }

    private synchronized void show(InterstitialAd interstitialAd) {
        // Reached when no ad has loaded yet or the cache says none is due.
        if (interstitialAd == null) {
            Log.d("QWE", "HelperIntertitial, interstitialAd is null)");
            notifyCloseScreen();
            return;
        }

        Activity activity = getActivity();

        // A missing or already destroyed activity cannot host the ad, so the screen closes instead
        // and no impression is tracked.
        if (activity != null && !activity.isDestroyed()) {
            // The event listener is set before show so failed-show and dismiss events reach
            // notifyCloseScreen.
            listenerInterstitialAd = new ListenerInterstitialAd();
            interstitialAd.setAdEventListener(listenerInterstitialAd);
            interstitialAd.show(activity);
        } else {
            notifyCloseScreen();
            return;
        }

        // Counted when show is requested, not from onAdShown or onAdImpression, which do nothing.
        StatTracker.trackEvent(R.string.category_interstitial, R.string.action_impression);
    }

    private class ListenerInterstitialAd implements InterstitialAdEventListener {

        @Override
        public void onAdShown() {

        }

        /**
         * The screen closes after the ad either way, whether it failed to show or the user
         * dismissed it.
         */
        @Override
        public void onAdFailedToShow(AdError adError) {
            notifyCloseScreen();
        }

        @Override
        public void onAdDismissed() {
            notifyCloseScreen();
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdImpression(ImpressionData impressionData) {
        }
    }

    /**
     * Does nothing when no callback was set or it has been collected.
     */
    private void notifyCloseScreen() {
        if (refCallback != null && refCallback.get() != null) {
            refCallback.get().onCloseScreen();
        }
    }

    /**
     * The activity comes from the callback; null without one, which makes loadAd and
     * show(InterstitialAd) stop early.
     */
    private Activity getActivity() {
        return refCallback != null && refCallback.get() != null
                ? refCallback.get().getActivity()
                : null;
    }

    private void cancelTimeOutTimer() {
        timeOutHandler.removeCallbacks(timeOutRunnable);
    }

}
