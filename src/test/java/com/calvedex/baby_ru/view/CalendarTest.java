/*
 * Robolectric tests of the main screen's calendar tab. Each test clears the session, then signs a
 * user in, either by writing a token and a parsed user straight into Config or through the real
 * login form. It then starts ActivityPageMain and reads the title, header and block views of
 * FragmentPageCalendar. StartTest supplies the app start, the current page and waitFor, which
 * polls until the page's asynchronous load has filled the views. The advice test also builds the
 * started activity itself and compares its list with the server's reply to the same calendar
 * query.
 */
package com.calvedex.baby_ru.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import com.calvedex.baby_ru.view.fragment.FragmentPageCalendar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import org.alrirex.auth.view.ui.activity.ActivityLogin;
import org.alrirex.model.UserObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The calendar tab: the period of the signed-in user's status from the server's calendar, with
 * the blocks of that status; a block opens its screen for that period.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = StartTest.ShadowAdvertisingIdClient.class, instrumentedPackages = "com.google.android.gms.ads.identifier")
public class CalendarTest {

    private final StartTest start = new StartTest();

    @Before
    public void setUp() throws Exception {
        start.setUp();
        // Removes any session that StartTest.setUp or an earlier test left in the static Config,
        // so each test starts as a guest and signs in on its own.
        Config.setAppAccessToken(null);
        Config.setCurrentUser(null);
    }

    /** Signs in olga of the server's data: pregnant, her baby due in 19 weeks and 3 days (week 20 of 39). */
    private static void signInPregnant() {
        // Expected birth in Unix seconds: (19 * 7 + 3) = 136 days, times 86400 = 11,750,400
        // seconds after now; the L suffix makes the product a long.
        long due = System.currentTimeMillis() / 1000 + (19 * 7 + 3) * 86400L;
        Config.setAppAccessToken("token-olga");
        // Gson sets only the fields named in this JSON on UserObject; child_birthday carries the
        // seconds computed above.
        Config.setCurrentUser(new Gson().fromJson("{\"id\":2,\"pregnant\":true,\"current_week\":20,\"child_birthday\":" + due + "}", UserObject.class));
    }

    /** The calendar tab from the bottom bar, once its period is shown. */
    private static View openCalendar(ActivityPageMain main) throws Exception {
        // The page check right after the tap needs no wait, but the period text is filled later,
        // so the helper returns only once the name is non-empty.
        main.findViewById(R.id.ivMenuCalendar).performClick();
        assertTrue(StartTest.page(main) instanceof FragmentPageCalendar);
        View page = StartTest.page(main).getView();
        TextView name = page.findViewById(R.id.text_name);
        StartTest.waitFor(() -> name.getText().length() > 0);
        return page;
    }

    @Test
    public void pregnantUserSeesHerWeek() throws Exception {
        signInPregnant();
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_MAIN));

        View page = openCalendar(main);
        TextView name = page.findViewById(R.id.text_name);

        // The session from signInPregnant fixes the expected values: the title names week 20, and
        // both the medicine and deviation blocks must be visible.
        assertEquals("20-я неделя беременности", name.getText().toString());
        assertEquals(main.getString(R.string.pregnant), ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.lay_medicine).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.lay_deviation).getVisibility());
    }

    @Test
    public void pregnantUserLoggedInSeesHerWeek() throws Exception {
        // Signs in through the auth library's own form; the login screen finishes once the server
        // accepts the credentials.
        ActivityLogin login = AuthHostTest.openLogin();
        AuthHostTest.click(login, org.alrirex.auth.R.id.tvAuthTabLogin);
        ((TextInputLayout) login.findViewById(org.alrirex.auth.R.id.tilMail)).getEditText().setText("olga@example.com");
        ((TextInputLayout) login.findViewById(org.alrirex.auth.R.id.tilPassword)).getEditText().setText("olga123");
        AuthHostTest.click(login, org.alrirex.auth.R.id.tvAuthLogin);
        StartTest.waitFor(login::isFinishing);
        // Robolectric only records the activity the login starts, so the main screen is built by
        // hand from that recorded intent.
        ActivityPageMain main = Robolectric.buildActivity(ActivityPageMain.class, shadowOf(login).getNextStartedActivity()).setup().get();

        // her week counted back from the expected birth the server sends with her (olga: week 20)
        assertEquals("20-я неделя беременности", ((TextView) openCalendar(main).findViewById(R.id.text_name)).getText().toString());
    }

    @Test
    public void tappedPregnancyPushOpensItsWeek() throws Exception {
        signInPregnant();
        // a push tapped from the tray: its data arrive as strings
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_MAIN).putExtra("type", "pregnancy").putExtra("week", "25"));

        // There is no bottom-bar tap here: the push intent alone must land on the calendar page
        // and show week 25 from its extra, not the user's own week 20.
        assertTrue(StartTest.page(main) instanceof FragmentPageCalendar);
        TextView name = StartTest.page(main).getView().findViewById(R.id.text_name);
        StartTest.waitFor(() -> name.getText().length() > 0);
        assertEquals("25-я неделя беременности", name.getText().toString());
    }

    @Test
    public void adviceBlockOpensTheWeeksAdvice() throws Exception {
        signInPregnant();
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_MAIN));

        // lay_soviet is the advice block; its click only records the started intent, which is
        // checked by class and then built into the real screen.
        openCalendar(main).findViewById(R.id.lay_soviet).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CalendarSovietsActivity.class.getName(), intent.getComponent().getClassName());
        CalendarSovietsActivity advice = Robolectric.buildActivity(CalendarSovietsActivity.class, intent).setup().get();
        RecyclerView list = advice.findViewById(R.id.list_items);
        // The advice list gets its adapter only after the load, so the wait is on the adapter
        // rather than on a count.
        StartTest.waitFor(() -> list.getAdapter() != null);

        // The expected count comes from the same calendar query for week 20 sent to the server, so
        // the test follows the seed data instead of pinning a number.
        assertEquals(MoreTest.post("action=calendar_getcalendarinfo&area=pregnant&block=20")
                .getAsJsonArray("article_sovet").size(), list.getAdapter().getItemCount());
    }
}
