package com.calvedex.baby_ru.view;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import com.calvedex.baby_ru.view.fragment.FragmentPageMap;
import com.google.android.gms.maps.internal.CreatorImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The start command of the README (not a test: surefire runs it only when asked,
 * mvn -q test -Dtest=StartApp [-Dbabyru.link=babyru://friends]):
 * starts the stand-in server, then the app as Android starts it (BabyApplication, the launcher
 * SplashScreenActivity with the launcher intent or the link, and the screen it routes to), and
 * prints the screen and page it reaches.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = StartTest.ShadowAdvertisingIdClient.class, instrumentedPackages = "com.google.android.gms.ads.identifier")
public class StartApp {

    private final StartTest start = new StartTest();

    @Before
    public void setUp() throws Exception {
        start.setUp();
    }

    @Test
    public void start() throws InterruptedException {
        String link = System.getProperty("babyru.link");
        Intent intent = link == null ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(link));

        ActivityPageMain main = StartTest.start(intent);
        Fragment page = StartTest.page(main);

        System.out.println("stand-in server: " + StubServer.PROPERTY + "=" + System.getProperty(StubServer.PROPERTY));
        System.out.println("screen reached: " + main.getClass().getSimpleName()
                + ", page: " + (page == null ? "none" : page.getClass().getSimpleName())
                + ", bottom-bar item: " + main.getMenuItem());
        if (page instanceof FragmentPageMap) {
            StartTest.waitFor(() -> !CreatorImpl.markers().isEmpty());
            System.out.println("map markers: " + CreatorImpl.markers());
        }
    }
}
