/*
 * Drives a push notification from broadcast to tap. receive() sends the push as an ordered
 * broadcast and finds the GcmIntentService start the receiver queued. Each test then runs that
 * service with Robolectric and inspects the notification it posted: the new-events counter, the
 * notification text, and where its tap leads (a friend's profile, the chat reached through the
 * main screen, or the post screen aimed at a comment). Config keeps the user in statics shared
 * across tests, so setUp signs in user 1 and tearDown clears it again.
 */
package com.calvedex.baby_ru.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.app.Preference;
import com.calvedex.baby_ru.view.AnketaActivity;
import com.calvedex.baby_ru.view.PostActivity;
import com.calvedex.baby_ru.view.StartTest;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import com.google.gson.Gson;

import org.alrirex.chat.view.ui.activity.ActivityChat;
import org.alrirex.model.UserObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A GCM push reaches the manifest's receiver, which counts it and hands it to the intent service. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = StartTest.ShadowAdvertisingIdClient.class, instrumentedPackages = "com.google.android.gms.ads.identifier")
public class GcmPushTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        // Reuses StartTest's setup so the environment its screens rely on is in place before the
        // application is read.
        new StartTest().setUp();
        app = RuntimeEnvironment.getApplication();
        // A user with only an id; the push is handled as this signed-in user.
        Config.setCurrentUser(new Gson().fromJson("{\"id\":1}", UserObject.class));
    }

    @After
    public void tearDown() {
        Config.setCurrentUser(null);
    }

    /** Sends the push as Google's service does (an ordered broadcast); returns the service start the receiver made. */
    private Intent receive(Intent push) {
        app.sendOrderedBroadcast(push.setAction("com.google.android.c2dm.intent.RECEIVE"), null);
        // Idling the main looper delivers the broadcast to the receiver, which only then queues
        // its service start.
        shadowOf(Looper.getMainLooper()).idle();
        // the app's own start may have started services before (AppMetrica's): the receiver's comes after them
        Intent started;
        // getNextStartedService pops starts in order; the loop stops at the first GcmIntentService
        // start, or yields null once the queue is empty.
        do {
            started = shadowOf(app).getNextStartedService();
        } while (started != null && !GcmIntentService.class.getName().equals(started.getComponent().getClassName()));
        return started;
    }

    @Test
    public void pushBecomesANotification() throws Exception {
        // The counter starts at 2, so the 3 asserted below shows the push added exactly one event.
        Preference.saveCountNewEventsForUser(2, app);
        Intent push = new Intent()
                .putExtra("gcm.notification.title", "Ольга")
                .putExtra("gcm.notification.text", "Ольга хочет добавить вас в друзья")
                .putExtra("gcm.notification.type", "friends")
                .putExtra("gcm.notification.data", "{\"user_id\":2}");

        Intent started = receive(push);
        // handleIntent runs the service's work on this thread, so the notification is already
        // there when the assertions run.
        Robolectric.buildIntentService(GcmIntentService.class, started).create().handleIntent();

        assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
        assertEquals(3, Preference.takeCountNewEventsForUser(app));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reading by NOTIFICATION_ID gets whatever the service last posted under that id.
        Notification notification = shadowOf(manager).getNotification(GcmIntentService.NOTIFICATION_ID);
        assertNotNull(notification);
        assertEquals("Ольга хочет добавить вас в друзья", shadowOf(notification).getContentText().toString());
        // a tap opens the friend's profile
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AnketaActivity.class.getName(), tap.getComponent().getClassName());
        // The profile loads user 2, the user_id in the push data, and its name appears only once
        // that request answers, hence the wait.
        AnketaActivity profile = Robolectric.buildActivity(AnketaActivity.class, tap).setup().get();
        TextView name = profile.findViewById(R.id.text_name);
        StartTest.waitFor(() -> name.length() > 0);
        assertEquals("Ольга Петрова", name.getText().toString());
    }

    /** The push of the given type handled by the service: the intent its notification's tap sends. */
    private Intent tap(String type, String data) {
        Intent push = new Intent()
                .putExtra("gcm.notification.title", "Baby.ru")
                .putExtra("gcm.notification.text", "Новое событие")
                .putExtra("gcm.notification.type", type)
                .putExtra("gcm.notification.data", data);
        // The start found by receive is fed straight into the service, which posts its
        // notification under NOTIFICATION_ID for the saved-intent lookup below.
        Robolectric.buildIntentService(GcmIntentService.class, receive(push)).create().handleIntent();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(shadowOf(manager).getNotification(GcmIntentService.NOTIFICATION_ID).contentIntent).getSavedIntent();
    }

    @Test
    public void messageTapOpensTheSendersChat() throws Exception {
        // A token is set so the chat screen opens with a signed-in session.
        Config.setAppAccessToken("token-anna");

        // The message tap targets the main screen, not the chat; built with that intent, the main
        // screen starts the chat itself.
        ActivityPageMain main = Robolectric.buildActivity(ActivityPageMain.class, tap("message", "{\"user_id\":3}")).setup().get();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityChat.class.getName(), next.getComponent().getClassName());
        ActivityChat chat = Robolectric.buildActivity(ActivityChat.class, next).setup().get();
        TextView title = chat.findViewById(org.alrirex.chat.R.id.tvTitle);
        StartTest.waitFor(() -> title.length() > 0);
        // The chat title is the name of user 3, the user_id in the push data, filled in once it
        // has loaded.
        assertEquals("Ирина Козлова", title.getText().toString());
    }

    @Test
    public void commentTapTakesThePostScreenToTheComment() {
        Intent tap = tap("comment", "{\"user_id\":2,\"post_id\":2,\"comment_id\":5}");

        assertEquals(PostActivity.class.getName(), tap.getComponent().getClassName());
        // comment_id 5 in the data arrives as a long extra; the default of 0 keeps a missing extra
        // from passing.
        assertEquals(5, tap.getLongExtra(PostActivity.ARG_COMMENT_ID, 0));
    }
}
