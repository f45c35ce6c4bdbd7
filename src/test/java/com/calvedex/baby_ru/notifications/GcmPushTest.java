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

import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.app.Preference;
import com.calvedex.baby_ru.view.AnketaActivity;
import com.google.gson.Gson;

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
public class GcmPushTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Config.setCurrentUser(new Gson().fromJson("{\"id\":1}", UserObject.class));
    }

    @After
    public void tearDown() {
        Config.setCurrentUser(null);
    }

    /** Sends the push as Google's service does (an ordered broadcast); returns the service start the receiver made. */
    private Intent receive(Intent push) {
        app.sendOrderedBroadcast(push.setAction("com.google.android.c2dm.intent.RECEIVE"), null);
        shadowOf(Looper.getMainLooper()).idle();
        // the app's own start may have started services before (AppMetrica's): the receiver's comes after them
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (started != null && !GcmIntentService.class.getName().equals(started.getComponent().getClassName()));
        return started;
    }

    @Test
    public void pushBecomesANotification() {
        Preference.saveCountNewEventsForUser(2, app);
        Intent push = new Intent()
                .putExtra("gcm.notification.title", "Ольга")
                .putExtra("gcm.notification.text", "Ольга хочет добавить вас в друзья")
                .putExtra("gcm.notification.type", "friends")
                .putExtra("gcm.notification.data", "{\"user_id\":2}");

        Intent started = receive(push);
        Robolectric.buildIntentService(GcmIntentService.class, started).create().handleIntent();

        assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
        assertEquals(3, Preference.takeCountNewEventsForUser(app));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(GcmIntentService.NOTIFICATION_ID);
        assertNotNull(notification);
        assertEquals("Ольга хочет добавить вас в друзья", shadowOf(notification).getContentText().toString());
        // a tap opens the friend's profile
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AnketaActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(2, ((com.calvedex.baby_ru.model.UserObject) tap.getSerializableExtra("user")).getId());
    }
}
