package org.alrirex.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.alrirex.auth.view.ui.activity.ActivityLogin;
import org.alrirex.auth.view.ui.fragment.FragmentLoginCarousel2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityLoginTest {

    private final TestAuthCallback callback = new TestAuthCallback();
    private ActivityController<ActivityLogin> controller;

    @Before
    public void setUp() {
        callback.start(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(ActivityLogin.class).setup();
    }

    private View view(int id) {
        return controller.get().findViewById(id);
    }

    @Test
    public void opensOnRegisterTabOfCarousel() {
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.flContent)
                instanceof FragmentLoginCarousel2);
        assertEquals(0, ((ViewFlipper) view(R.id.vfAuth)).getDisplayedChild());
        assertEquals(controller.get().getString(R.string.auth_register_skip),
                ((TextView) view(R.id.tvAuthBottomButton)).getText().toString());
    }

    @Test
    public void skipEntersAsGuest() {
        view(R.id.tvAuthBottomButton).performClick();

        assertTrue(callback.finished);
        assertNull(callback.token);
        assertTrue(controller.get().isFinishing());
    }
}
