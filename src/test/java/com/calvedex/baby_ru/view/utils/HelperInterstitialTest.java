package com.calvedex.baby_ru.view.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.calvedex.baby_ru.controllers.data.memorycache.CacheInterstitialAd;
import com.calvedex.baby_ru.model.ModelInterstitialAd;
import com.calvedex.baby_ru.view.utils.callback.IInterstitialLoadCallback;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The interstitial the splash loads: once the settings name a block, the ad is asked for; with no
 * ad to show (the Yandex stand-in answers none) the screen is closed at once, not after the timeout.
 */
@RunWith(RobolectricTestRunner.class)
public class HelperInterstitialTest {

    @Test
    public void interstitialWithNoAdClosesTheScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] closed = {0};
        CacheInterstitialAd cache = new CacheInterstitialAd();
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
        cache.setData(new Gson().fromJson("{\"params\":{\"id\":\"R-M-0-1\"},\"enabled\":true}", ModelInterstitialAd.class));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, closed[0]);
    }
}
