/*
 * Starts CheckNewEventsAndMessagesService and CheckNewPostsService through Robolectric's service
 * controller and checks what they write to Preference. Expected values are read from the
 * StubServer through post(), a plain form POST, so the assertions follow the server's data rather
 * than fixed numbers. waitFor polls because the services store their results asynchronously. setUp
 * makes sure the shared server is running and signs in by token.
 */
package com.calvedex.baby_ru.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.app.Preference;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The legacy polling services, started as Android starts them, ask the stand-in server and store what it says. */
@RunWith(RobolectricTestRunner.class)
public class CheckServicesTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        // Calling shared() here starts or reuses the single server before any service asks it.
        StubServer.shared();
        app = RuntimeEnvironment.getApplication();
        Config.setAppAccessToken("token-anna");
    }

    /** Signs out, so the next test's application doesn't start the chat with this token. */
    @After
    public void tearDown() {
        Config.setAppAccessToken(null);
    }

    /** A form POST to the stand-in server; returns its answer. */
    private static JSONObject post(String form) throws Exception {
        // The base address is what StubServer.shared() converts to as a string; the form goes to
        // the /v298/ path under it.
        HttpURLConnection connection = (HttpURLConnection) new URL(StubServer.shared() + "/v298/").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Opening the input stream sends the request and reads the whole answer, which is parsed
        // as one JSON object.
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 10 seconds, sleeping 20 ms and idling the main looper each round so
        // posted callbacks run; on timeout it returns quietly and the following assertion reports
        // the failure.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void eventsServiceStoresTheServerCountsAtOnce() throws Exception {
        // -1 marks the counts as not yet written, so the wait below can tell when the service has
        // stored the messages count.
        Preference.saveCountNewEventsForUser(-1, app);
        Preference.saveCountNewMessagesForUser(-1, app);
        JSONObject counts = post("action=user_events_counts&token=token-anna");

        // startCommand(0, 1) delivers a start with no flags and start id 1, as the system would
        // after create.
        Robolectric.buildService(CheckNewEventsAndMessagesService.class).create().startCommand(0, 1);
        waitFor(() -> Preference.takeCountNewMessagesForUser(app) != -1);

        assertEquals(counts.getInt("messages"), Preference.takeCountNewMessagesForUser(app));
        assertEquals(counts.getInt("count"), Preference.takeCountNewEventsForUser(app));
    }

    @Test
    public void postsServiceFlagsANewPostAfterItsInterval() throws Exception {
        Preference.saveFlagForNewPosts(false, app);
        // A second user's token adds a post, so the feed now holds one the service should report
        // as new.
        post("action=posts_addpost&token=token-olga&type=text&title=Walk&text=In+the+park");
        Intent start = new Intent(app, CheckNewPostsService.class)
                .putExtra(CheckNewPostsService.LIVE_BROADCAST_TYPE_EXTRA, CheckNewPostsService.LIVE_BROADCAST_TYPE_ALL);

        Robolectric.buildService(CheckNewPostsService.class, start).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Right after the start the flag is still false, because the service does not check at
        // once.
        assertFalse(Preference.takeFlagForNewPosts(app));
        // Advancing the looper clock by 90 seconds lets the service's delayed check fire without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        waitFor(() -> Preference.takeFlagForNewPosts(app));

        assertTrue(Preference.takeFlagForNewPosts(app));
    }

    @Test
    public void postsServiceClearsTheFlagWhenNoMobilePostIsNew() throws Exception {
        // the feed's mobile posts are old; the service asks for mobile ones unless told otherwise
        Preference.saveFlagForNewPosts(true, app);

        Robolectric.buildService(CheckNewPostsService.class, new Intent(app, CheckNewPostsService.class)).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        // The check runs on the same delayed schedule, so the clock is advanced first and the flag
        // is then polled until it turns false.
        waitFor(() -> !Preference.takeFlagForNewPosts(app));

        assertFalse(Preference.takeFlagForNewPosts(app));
    }
}
