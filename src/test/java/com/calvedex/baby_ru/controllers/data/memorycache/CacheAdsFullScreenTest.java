/*
 * Checks how CacheAdsFullScreen holds the full-screen ad settings under Robolectric. Two tests
 * build a cache from a JSON string: one waits for the image to be downloaded from the stub server
 * and checks it is shown once, and one checks that disabled settings are never due. The third runs
 * the app start through StartTest and reads the stored settings back from LibStorage.
 */
package com.calvedex.baby_ru.controllers.data.memorycache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.calvedex.baby_ru.model.ModelAdsFullScreen;
import com.calvedex.baby_ru.view.StartTest;
import com.google.gson.Gson;

import java.io.File;

import org.alrirex.storage.FileEnum;
import org.alrirex.storage.LibStorage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The own full-screen ad: the settings the server's data holds are kept from the start, their media
 * downloaded from the server, and the ad is due only when the settings ask for it.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheAdsFullScreenTest {

    private CacheAdsFullScreen cache(String settingsJson) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Uses the application's LibStorage cache storage, so downloaded media land in the test
        // app's files.
        CacheAdsFullScreen cache = new CacheAdsFullScreen(context, LibStorage.getCacheStorage(context));
        // The start time is set to one second ago before the settings are applied, so each test
        // only has to supply the JSON.
        cache.setAppTimeStartMillis(System.currentTimeMillis() - 1000);
        cache.setData(new Gson().fromJson(settingsJson, ModelAdsFullScreen.class));
        return cache;
    }

    @Test
    public void adAskedForIsShownOnceItsMediaIsHere() throws Exception {
        String image = StubServer.shared() + "/files/ads_fullscreen.png";
        CacheAdsFullScreen cache = cache("{\"enabled\":true,\"show_time\":\"5\",\"interval\":60000,\"image\":\"" + image + "\"}");

        // The image arrives in the background, so the test polls every 20 ms for up to 10 seconds.
        // The file assertion fails if it never arrives.
        long end = System.currentTimeMillis() + 10_000;
        while (cache.getData().getLocalImageUrl() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(new File(cache.getData().getLocalImageUrl()).length() > 0);
        assertTrue(cache.isNeedToShow());
        // shown: not again within the interval
        assertFalse(cache.isNeedToShow());
    }

    @Test
    public void adSwitchedOffIsSkipped() throws Exception {
        // Every field except enabled keeps its Gson default.
        CacheAdsFullScreen cache = cache("{\"enabled\":false}");

        assertFalse(cache.isNeedToShow());
    }

    /**
     * Uses StartTest's shadow for the advertising-id client. Listing its package as instrumented
     * lets Robolectric apply the shadow to those classes.
     */
    @Test
    @org.robolectric.annotation.Config(shadows = StartTest.ShadowAdvertisingIdClient.class, instrumentedPackages = "com.google.android.gms.ads.identifier")
    public void theStartKeepsTheServersAdAndItsPicture() throws Exception {
        // setUp is called directly because this class does not extend StartTest.
        new StartTest().setUp();
        Context context = RuntimeEnvironment.getApplication();

        StartTest.start(new Intent(Intent.ACTION_MAIN));
        // Waits until the start has stored the settings together with the path of the downloaded
        // picture.
        StartTest.waitFor(() -> stored(context).getLocalImageUrl() != null);

        ModelAdsFullScreen ad = stored(context);
        assertTrue(new File(ad.getLocalImageUrl()).length() > 0);
        // switched off in the server's data (seed.json)
        assertFalse(ad.isEnable());
    }

    private static ModelAdsFullScreen stored(Context context) {
        ModelAdsFullScreen ad = LibStorage.getCacheStorage(context).readFile(FileEnum.ADS_FULLSCREEN, ModelAdsFullScreen.class);
        // Returns an empty model instead of null, so the wait condition can be checked before
        // anything is stored.
        return ad == null ? new ModelAdsFullScreen() : ad;
    }
}
