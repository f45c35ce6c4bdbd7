package com.calvedex.baby_ru.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The older-generation screens on the legacy base screen (AbstractActivity with the drawer), each
 * opened by the intent its caller sends, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyScreensTest {

    private final StartTest start = new StartTest();

    @Before
    public void setUp() throws Exception {
        start.setUp();
    }

    private static <T extends android.app.Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void blacklistListsTheBlockedUsers() throws Exception {
        StartTest.post("action=friends_addblacklist&token=token-anna&user_id=3");
        StartTest.signIn("token-anna", 1);

        BlacklistActivity screen = open(BlacklistActivity.class);
        RecyclerView list = screen.findViewById(R.id.list_users);
        StartTest.waitFor(() -> list.getAdapter() != null);

        assertEquals(1, list.getAdapter().getItemCount());
    }
}
