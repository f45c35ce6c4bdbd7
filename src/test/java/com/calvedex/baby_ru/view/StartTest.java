package com.calvedex.baby_ru.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.model.ModelAdsFullScreen;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import com.calvedex.baby_ru.view.fragment.FragmentPageDialogs;
import com.calvedex.baby_ru.view.fragment.FragmentPageFindFriends;
import com.calvedex.baby_ru.view.fragment.FragmentPageLivebroadcast;
import com.calvedex.baby_ru.view.fragment.FragmentPageMore;
import com.calvedex.baby_ru.view.fragment.FragmentPageNotifications;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.maps.internal.CreatorImpl;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.alrirex.chat.ChatLib;
import org.alrirex.model.UserObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/**
 * The start: the launcher, a link or a tapped push opens the splash, which routes to the main
 * screen and its page; the bottom bar switches pages; the badges show the server's counts.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = StartTest.ShadowAdvertisingIdClient.class, instrumentedPackages = "com.google.android.gms.ads.identifier")
public class StartTest {

    /** The device's Play services: the advertising id the counters request waits for. */
    @Implements(AdvertisingIdClient.class)
    public static class ShadowAdvertisingIdClient {
        @Implementation
        public static AdvertisingIdClient.Info getAdvertisingIdInfo(Context context) {
            return new AdvertisingIdClient.Info("stand-in-ad-id", false);
        }
    }

    @Before
    public void setUp() throws Exception {
        StubServer.shared();
        // On a phone the host starts Firebase from google-services; here the run does.
        Context context = RuntimeEnvironment.getApplication();
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setApiKey("stand-in").setProjectId("stand-in").build());
        }
        // and the maps module play-services-maps loads from the Play services app
        CreatorImpl.install();
    }

    /** Opens the splash with the intent Android would send; returns the main screen it starts. */
    public static ActivityPageMain start(Intent intent) {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get();
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityPageMain.class.getName(), next.getComponent().getClassName());
        ActivityPageMain main = Robolectric.buildActivity(ActivityPageMain.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static Fragment page(ActivityPageMain main) {
        shadowOf(Looper.getMainLooper()).idle();
        // the bottom bar's pages stay added and are shown or hidden: the page is the one shown
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Signs in as a seeded user of the stand-in server (seed.json). */
    static void signIn(String token, long id) {
        Config.setAppAccessToken(token);
        Config.setCurrentUser(new Gson().fromJson("{\"id\":" + id + "}", UserObject.class));
        // as when the app starts with the session stored (BabyApplication.initChatLib)
        if (token != null) {
            Context app = RuntimeEnvironment.getApplication();
            ((ChatLib) ReflectionHelpers.getField(app, "mChatLib")).with(app, token);
        }
    }

    /** A form POST to the stand-in server, as another user's phone would send it. */
    static void post(String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(StubServer.shared() + "/v298/").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        connection.getInputStream().close();
    }

    @Test
    public void fullScreenAdDueOpensOverTheMainScreenAndCountsItsImpression() throws Exception {
        // the ad's impression pixel, on an endpoint of the test that counts its hits
        AtomicInteger hits = new AtomicInteger();
        HttpServer pixels = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pixels.createContext("/", exchange -> {
            hits.incrementAndGet();
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        pixels.start();
        // the ad an earlier start was handed, its image downloaded: due now
        ActivityController<SplashScreenActivity> launch = Robolectric.buildActivity(SplashScreenActivity.class, new Intent(Intent.ACTION_MAIN));
        BabyApplication.getComponent().inject(launch.get());
        ModelAdsFullScreen ad = launch.get().helperAdsFullScreen.getData();
        ad.update(new Gson().fromJson("{\"enabled\":true,\"show_time\":\"5\",\"pixel\":[\"http://"
                + pixels.getAddress().getHostString() + ":" + pixels.getAddress().getPort() + "/pixel\"]}", ModelAdsFullScreen.class));
        ad.setLocalImageUrl(RuntimeEnvironment.getApplication().getFilesDir() + "/IMAGE_ADS.JPEG");

        SplashScreenActivity splash = launch.setup().get();
        // the last started, over the main screen
        Intent top = shadowOf(splash).getNextStartedActivity();
        assertEquals(FullScreenAdsActivity.class.getName(), top.getComponent().getClassName());
        assertEquals(ActivityPageMain.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        Robolectric.buildActivity(FullScreenAdsActivity.class, top).setup();

        waitFor(() -> hits.get() == 1);
        pixels.stop(0);
        assertEquals(1, hits.get());
    }

    @Test
    public void fullScreenAdWithNothingToShowClosesWithOk() {
        FullScreenAdsActivity ads = Robolectric.buildActivity(FullScreenAdsActivity.class).setup().get();
        assertTrue(ads.isFinishing());
        // the result the finish hands back
        assertEquals(Activity.RESULT_OK, shadowOf(ads).getResultCode());
    }

    @Test
    public void guestReachesTheFeed() {
        ActivityPageMain main = start(new Intent(Intent.ACTION_MAIN));

        assertTrue(page(main) instanceof FragmentPageLivebroadcast);
        assertEquals(1, main.getMenuItem());
    }

    @Test
    public void signedInUserReachesTheFeed() {
        signIn("token-anna", 1);

        ActivityPageMain main = start(new Intent(Intent.ACTION_MAIN));

        assertTrue(page(main) instanceof FragmentPageLivebroadcast);
    }

    @Test
    public void linkOpensItsPage() {
        ActivityPageMain main = start(new Intent(Intent.ACTION_VIEW, Uri.parse("babyru://friends")));

        assertTrue(page(main) instanceof FragmentPageFindFriends);
    }

    @Test
    public void tappedPushOpensTheNotifications() {
        Intent push = new Intent(Intent.ACTION_MAIN).putExtra("type", "friends");

        ActivityPageMain main = start(push);

        assertTrue(page(main) instanceof FragmentPageNotifications);
        // the notifications page keeps the feed tab selected
        assertEquals(View.GONE, main.findViewById(R.id.tvNotificationFeed).getVisibility());
    }

    @Test
    public void bottomBarSwitchesPages() {
        ActivityPageMain main = start(new Intent(Intent.ACTION_MAIN));

        main.findViewById(R.id.ivMenuMore).performClick();
        assertTrue(page(main) instanceof FragmentPageMore);
        main.findViewById(R.id.ivMenuChat).performClick();
        assertTrue(page(main) instanceof FragmentPageDialogs);
        main.findViewById(R.id.ivMenuFeed).performClick();
        assertTrue(page(main) instanceof FragmentPageLivebroadcast);
    }

    @Test
    public void badgesShowTheServerCounts() throws Exception {
        // anna asks olga to be friends and olga accepts: one unread event for anna
        post("action=friends_add&token=token-anna&friend_id=2");
        post("action=friends_add&token=token-olga&friend_id=1");
        signIn("token-anna", 1);
        ActivityPageMain main = start(new Intent(Intent.ACTION_MAIN));

        main.findViewById(R.id.ivMenuMore).performClick();
        TextView badge = main.findViewById(R.id.tvNotificationFeed);
        TextView chatBadge = main.findViewById(R.id.tvNotificationChat);
        // the two counts come by different ways (events, the chat library)
        waitFor(() -> badge.getVisibility() == View.VISIBLE && chatBadge.getVisibility() == View.VISIBLE);

        assertEquals("1", badge.getText().toString());
        // and the two chat messages anna hasn't read in the server's data
        assertEquals("2", chatBadge.getText().toString());
    }
}
