package com.calvedex.baby_ru.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import com.calvedex.baby_ru.view.fragment.FragmentPageCalendar;
import com.google.gson.Gson;

import org.alrirex.model.UserObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The calendar tab: the period of the signed-in user's status from the server's calendar, with
 * the blocks of that status.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = StartTest.ShadowAdvertisingIdClient.class, instrumentedPackages = "com.google.android.gms.ads.identifier")
public class CalendarTest {

    private final StartTest start = new StartTest();

    @Before
    public void setUp() throws Exception {
        start.setUp();
        Config.setAppAccessToken(null);
        Config.setCurrentUser(null);
    }

    @Test
    public void pregnantUserSeesHerWeek() throws Exception {
        // olga of the server's data: pregnant, her baby due in 19 weeks and 3 days (week 20 of 39)
        long due = System.currentTimeMillis() / 1000 + (19 * 7 + 3) * 86400L;
        Config.setAppAccessToken("token-olga");
        Config.setCurrentUser(new Gson().fromJson("{\"id\":2,\"pregnant\":true,\"current_week\":20,\"child_birthday\":" + due + "}", UserObject.class));
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_MAIN));

        main.findViewById(R.id.ivMenuCalendar).performClick();
        assertTrue(StartTest.page(main) instanceof FragmentPageCalendar);
        View page = StartTest.page(main).getView();
        TextView name = page.findViewById(R.id.text_name);
        StartTest.waitFor(() -> name.getText().length() > 0);

        assertEquals("20-я неделя беременности", name.getText().toString());
        assertEquals(main.getString(R.string.pregnant), ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.lay_medicine).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.lay_deviation).getVisibility());
    }
}
