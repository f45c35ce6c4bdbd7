package com.calvedex.baby_ru.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.calvedex.baby_ru.view.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The location service as the app starts it (LocationDetectService.start). */
@RunWith(RobolectricTestRunner.class)
public class LocationDetectServiceTest {

    /** This machine has no Play services location: the request fails and the service ends itself. */
    @Test
    public void startedServiceAsksForTheLocationAndStopsWhenTheDeviceCannotTell() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        LocationDetectService.start(app);
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(LocationDetectService.class.getName(), intent.getComponent().getClassName());

        LocationDetectService service = Robolectric.buildService(LocationDetectService.class, intent).create().startCommand(0, 1).get();
        StartTest.waitFor(() -> shadowOf(service).isStoppedBySelf());

        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
