package com.calvedex.baby_ru.view.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.calvedex.baby_ru.controllers.data.memorycache.CacheInterstitialAd;
import com.calvedex.baby_ru.model.ModelInterstitialAd;
import com.calvedex.baby_ru.view.utils.callback.IInterstitialLoadCallback;
import com.google.gson.Gson;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The interstitial the splash loads: once the settings name a block, the ad is asked for; with no
 * ad to show (the Yandex stand-in answers none) the screen is closed at once, not after the timeout;
 * a loaded ad is shown only when the settings say one is due.
 */
@RunWith(RobolectricTestRunner.class)
public class HelperInterstitialTest {

    /** An ad network that has an ad: every load hands one back, which counts its shows. */
    @Implements(InterstitialAdLoader.class)
    public static class ShadowLoaderWithAd {
        static int shown;
        private InterstitialAdLoadListener listener;

        @Implementation
        protected void setAdLoadListener(InterstitialAdLoadListener listener) {
            this.listener = listener;
        }

        @Implementation
        protected void loadAd(AdRequestConfiguration configuration) {
            listener.onAdLoaded(new InterstitialAd() {
                @Override
                public void setAdEventListener(InterstitialAdEventListener listener) {
                }

                @Override
                public void show(Activity activity) {
                    shown++;
                }
            });
        }
    }

    private final int[] closed = {0};

    /** The helper as the splash loads it, its settings then handed in as the server's answer. */
    private HelperInterstitial load(CacheInterstitialAd cache, String settings) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HelperInterstitial helper = new HelperInterstitial(() -> { }, cache, message -> { });
        helper.setCallback(new IInterstitialLoadCallback() {
            @Override
            public Activity getActivity() {
                return activity;
            }

            @Override
            public void onCloseScreen() {
                closed[0]++;
            }
        });

        helper.load();
        cache.setData(new Gson().fromJson(settings, ModelInterstitialAd.class));
        shadowOf(Looper.getMainLooper()).idle();
        return helper;
    }

    @Test
    public void interstitialWithNoAdClosesTheScreen() {
        load(new CacheInterstitialAd(), "{\"params\":{\"id\":\"R-M-0-1\"},\"enabled\":true}");

        assertEquals(1, closed[0]);
    }

    @Test
    @Config(shadows = ShadowLoaderWithAd.class, instrumentedPackages = "com.yandex.mobile.ads.interstitial")
    public void loadedInterstitialIsShownOnlyWhenDue() {
        ShadowLoaderWithAd.shown = 0;
        CacheInterstitialAd cache = new CacheInterstitialAd();
        // the app first started a minute ago; an ad is due 1 s after it, then once an hour
        cache.setAppTimeStartMillis(System.currentTimeMillis() - 60_000);
        HelperInterstitial helper = load(cache, "{\"params\":{\"id\":\"R-M-0-1\"},\"enabled\":true,\"timeout\":1000,\"interval\":3600000}");

        helper.show();
        helper.show();

        assertEquals(1, ShadowLoaderWithAd.shown);
        assertEquals(1, closed[0]);
    }
}
