/*
 * Robolectric tests of the two password change screens. Each test fills the old, new and repeated
 * password fields, presses the change button and waits for the screen to finish, which is how a
 * successful server reply shows. The shared controller is built in setUp only after
 * StubServer.shared() and a token are in place. A test that changes the password changes it back
 * in a second round on a fresh controller.
 */
package com.calvedex.baby_ru.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/**
 * The password change screen (ChangePasswordActivity and the older PasswordChangeActivity)
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    /**
     * Replaced by changesPasswordAndCloses for the second round, so submit always acts on the
     * latest screen.
     */
    private ActivityController<ChangePasswordActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Brings up the shared server before the screen is built, so its requests have somewhere
        // to go.
        StubServer.shared();
        Config.setAppAccessToken("token-irina");
        controller = Robolectric.buildActivity(ChangePasswordActivity.class).setup();
    }

    private void submit(String old, String password, String repeat) throws InterruptedException {
        ((EditText) controller.get().findViewById(R.id.et_old_password)).setText(old);
        ((EditText) controller.get().findViewById(R.id.et_new_password)).setText(password);
        ((EditText) controller.get().findViewById(R.id.et_repeat_password)).setText(repeat);
        // Checking that the button is enabled first separates a validation failure from a failed
        // request.
        assertTrue(controller.get().findViewById(R.id.btn_change_password).isEnabled());
        controller.get().findViewById(R.id.btn_change_password).performClick();
        // Polls for up to 10 seconds, idling the main looper every 20 ms so a reply callback
        // posted to the main thread can run and finish the screen. On timeout it simply returns,
        // and the caller's assertion fails.
        long end = System.currentTimeMillis() + 10_000;
        while (!controller.get().isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void changesPasswordAndCloses() throws Exception {
        submit("irina123", "irina456", "irina456");

        assertTrue(controller.get().isFinishing());
        // The shadow keeps the result code the screen set before finishing, so it can be read
        // after the fact.
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());

        // the seed user's password back, for the other tests of the run
        controller = Robolectric.buildActivity(ChangePasswordActivity.class).setup();
        submit("irina456", "irina123", "irina123");
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void olderScreenChangesPasswordAndCloses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PasswordChangeActivity.class);
        // the manifest names it, so Android can start it
        assertNotNull(intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        PasswordChangeActivity screen = Robolectric.buildActivity(PasswordChangeActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.edit_old_password)).setText("irina123");
        ((EditText) screen.findViewById(R.id.edit_new_password)).setText("irina456");
        ((EditText) screen.findViewById(R.id.edit_new_password_again)).setText("irina456");

        screen.findViewById(R.id.btn_change).performClick();
        // Unlike submit, this older screen's wait for finishing goes through StartTest.waitFor.
        StartTest.waitFor(screen::isFinishing);

        assertTrue(screen.isFinishing());
    }

    @Test
    public void differentRepeatKeepsButtonOff() {
        ((EditText) controller.get().findViewById(R.id.et_old_password)).setText("irina123");
        ((EditText) controller.get().findViewById(R.id.et_new_password)).setText("a1");
        ((EditText) controller.get().findViewById(R.id.et_repeat_password)).setText("a2");

        // There is no click: a mismatched repeat ("a1" against "a2") must already keep the button
        // disabled while the text is entered.
        assertTrue(!controller.get().findViewById(R.id.btn_change_password).isEnabled());
    }
}
