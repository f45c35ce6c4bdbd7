/*
 * Exercises the calendar tab of ActivityPageMain with users built from JSON in Config: signIn sets
 * a token and a UserObject whose status fields decide which period the tab shows. openCalendar
 * switches to the tab and waits for the period's name. open taps a view and builds the screen the
 * main activity started. list waits until a screen's adapter is set. Screens opened from the tab
 * are read from the main activity's started-activity queue. setUp clears the token, user and
 * unauthenticated status that Config keeps in statics between tests.
 */
package com.calvedex.baby_ru.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.ui.calendarfilter.CalendarFilterDialog;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import com.calvedex.baby_ru.view.fragment.FragmentPageCalendar;
import com.google.gson.Gson;

import org.alrirex.auth.view.ui.activity.ActivityLogin;
import org.alrirex.model.UserObject;
import org.alrirex.post.view.ui.activity.ActivityPost;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostText;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Date;

/**
 * The calendar tab beyond a pregnant user's week: a mother's child age, moving between periods,
 * the screens its blocks open, a photo added to the week's photos, the promo card among the popular
 * posts and the post it opens, its filter, a guest's calendar and the calendar link.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = StartTest.ShadowAdvertisingIdClient.class, instrumentedPackages = "com.google.android.gms.ads.identifier")
public class CalendarBlocksTest {

    private final StartTest start = new StartTest();

    @Before
    public void setUp() throws Exception {
        start.setUp();
        Config.setAppAccessToken(null);
        Config.setCurrentUser(null);
        // The unauthenticated status is cleared too, so a guest's period is not one left by an
        // earlier test.
        Config.setUnAuthUserStatus(null);
    }

    /** Signs in a user of the server's data with the status fields given (JSON members). */
    private static void signIn(String token, long id, String status) {
        Config.setAppAccessToken(token);
        // Status members are spliced into the JSON: id 2 with "pregnant":true becomes
        // {"id":2,"pregnant":true}.
        Config.setCurrentUser(new Gson().fromJson("{\"id\":" + id + "," + status + "}", UserObject.class));
    }

    /** olga: pregnant, her baby due in 19 weeks and 3 days (week 20). */
    private static void signInPregnant() {
        // (19 x 7 + 3) is 136 days, so 11,750,400 seconds are added to the current Unix time in
        // seconds.
        long due = System.currentTimeMillis() / 1000 + (19 * 7 + 3) * 86400L;
        signIn("token-olga", 2, "\"pregnant\":true,\"current_week\":20,\"child_birthday\":" + due);
    }

    /** The main screen opened with the intent, on the calendar tab once its period is shown. */
    private static View openCalendar(ActivityPageMain main) throws Exception {
        // A calendar link may already open the tab, so the menu is tapped only when another page
        // is showing.
        if (!(StartTest.page(main) instanceof FragmentPageCalendar)) {
            main.findViewById(R.id.ivMenuCalendar).performClick();
        }
        assertTrue(StartTest.page(main) instanceof FragmentPageCalendar);
        View page = StartTest.page(main).getView();
        // The period's name is filled in once its data arrives, so an empty name means the tab is
        // not ready yet.
        StartTest.waitFor(() -> name(page).length() > 0);
        return page;
    }

    private static String name(View page) {
        return ((TextView) page.findViewById(R.id.text_name)).getText().toString();
    }

    /** Taps the view; the screen it starts, built as Android builds it. */
    private static <T extends Activity> T open(ActivityPageMain main, View view, Class<T> screen) {
        view.performClick();
        // Views in the tab start screens through the main activity, so the start is taken from its
        // queue and must be of the expected class.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen's list once its answer arrived. */
    private static RecyclerView list(Activity screen) throws Exception {
        RecyclerView list = screen.findViewById(R.id.list_items);
        // The adapter is set only once the screen's answer has arrived.
        StartTest.waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void motherSeesHerChildsAgeAndItsBlock() throws Exception {
        // The birthday is 140 days back, 12,096,000 seconds before now; the tab shows that age as
        // a month of life.
        long born = System.currentTimeMillis() / 1000 - 140 * 86400L;
        signIn("token-anna", 1, "\"mother\":true,\"last_child\":{\"id\":1,\"birthday\":" + born + "}");
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_MAIN));

        View page = openCalendar(main);

        assertEquals("4-й месяц жизни", name(page));
        assertEquals(main.getString(R.string.child_development), ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.lay_medicine).getVisibility());
        ViewGroup blocks = page.findViewById(R.id.container_dynamic_blocks);
        // The server's data for this age gives two dynamic blocks, and the first one opens its own
        // screen.
        assertEquals(2, blocks.getChildCount());

        CalendarDynamicBlockActivity block = open(main, blocks.getChildAt(0), CalendarDynamicBlockActivity.class);
        assertEquals("Сон малыша", block.getSupportActionBar().getTitle().toString());
        assertEquals("Сколько спит ребёнок в этом возрасте.", text(block, R.id.text_description).trim());
    }

    @Test
    public void arrowsMoveToTheNextAndPreviousWeek() throws Exception {
        signInPregnant();
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_MAIN));
        View page = openCalendar(main);

        page.findViewById(R.id.image_right).performClick();
        // Each arrow loads another week, so the name is waited on before it is read; the two left
        // taps then go from 21 back to 19.
        StartTest.waitFor(() -> name(page).startsWith("21"));
        assertEquals("21-я неделя беременности", name(page));

        page.findViewById(R.id.image_left).performClick();
        StartTest.waitFor(() -> name(page).startsWith("20"));
        page.findViewById(R.id.image_left).performClick();
        StartTest.waitFor(() -> name(page).startsWith("19"));
        assertEquals("19-я неделя беременности", name(page));
    }

    @Test
    public void firstPeriodHasNoPreviousOne() throws Exception {
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_MAIN));
        View page = openCalendar(main);

        assertEquals("Планирование беременности", name(page));
        // With no user the tab opens on planning, the first period, so only the forward arrow is
        // enabled.
        assertFalse(page.findViewById(R.id.image_left).isEnabled());
        assertTrue(page.findViewById(R.id.image_right).isEnabled());
    }

    @Test
    public void eachBlockOpensItsScreenWithTheWeeksContent() throws Exception {
        signInPregnant();
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_MAIN));
        View page = openCalendar(main);
        // Both horizontal lists must be bound before their more buttons open anything.
        StartTest.waitFor(() -> ((RecyclerView) page.findViewById(R.id.horizontalListView_photo)).getAdapter() != null
                && ((RecyclerView) page.findViewById(R.id.horizontalListView_users)).getAdapter() != null);

        CalendarInfoActivity info = open(main, page.findViewById(R.id.btn_reed_more), CalendarInfoActivity.class);
        assertEquals("20-я неделя", text(info, R.id.text_period));
        assertEquals("26 см", text(info, R.id.text_size));
        assertEquals("Малыш растёт и набирает вес.", text(info, R.id.text_happend));

        CalendarMedicineActivity medicine = open(main, page.findViewById(R.id.lay_medicine), CalendarMedicineActivity.class);
        assertEquals("Плановый визит к врачу.", text(medicine, R.id.text_doctors));
        assertEquals("Второе плановое УЗИ.", text(medicine, R.id.text_obsledovania));

        // Each list screen shows the server's count for week 20: 3 deviations, and one item for
        // each of the others.
        assertEquals(3, list(open(main, page.findViewById(R.id.lay_deviation), CalendarDeviationsActivity.class)).getAdapter().getItemCount());
        assertEquals(1, list(open(main, page.findViewById(R.id.lay_communities), CalendarCommunityActivity.class)).getAdapter().getItemCount());
        assertEquals(1, list(open(main, page.findViewById(R.id.lay_need_know), CalendarInterestingKnowActivity.class)).getAdapter().getItemCount());
        assertEquals(1, list(open(main, page.findViewById(R.id.lay_popular), CalendarPopularActivity.class)).getAdapter().getItemCount());
        assertEquals(1, list(open(main, page.findViewById(R.id.btn_phto_more), CalendarPhotosActivity.class)).getAdapter().getItemCount());
        // olga herself is the one user of week 20
        assertEquals(1, list(open(main, page.findViewById(R.id.btn_users_more), CalendarUsersActivity.class)).getAdapter().getItemCount());
    }

    @Test
    public void photoAddedOnThePhotosScreenIsListedThere() throws Exception {
        signInPregnant();
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_MAIN));
        View page = openCalendar(main);
        StartTest.waitFor(() -> ((RecyclerView) page.findViewById(R.id.horizontalListView_photo)).getAdapter() != null);
        CalendarPhotosActivity photos = open(main, page.findViewById(R.id.btn_phto_more), CalendarPhotosActivity.class);
        RecyclerView list = list(photos);
        // With a single photo the first row's left cell is hidden; adding a second photo makes it
        // show.
        assertEquals(View.INVISIBLE, leftCell(list));

        // The add item starts the gallery pick, which ProfileMediaTest's helper completes for this
        // screen.
        shadowOf(photos).clickMenuItem(R.id.action_add_photo);
        ProfileMediaTest.pickFromGallery(photos);
        StartTest.waitFor(() -> leftCell(list) == View.VISIBLE);

        assertEquals(View.VISIBLE, leftCell(list));
        // the screen opened again lists it from the server
        assertEquals(View.VISIBLE, leftCell(list(open(main, page.findViewById(R.id.btn_phto_more), CalendarPhotosActivity.class))));
    }

    /** The left cell of a photos list's first row: shown from the second photo on. */
    private static int leftCell(RecyclerView list) {
        return MoreTest.row(list, 0).findViewById(R.id.lay_left).getVisibility();
    }

    /** Opens the filter from the page, picks planning (and "save status" if asked) and applies it. */
    private static void filterToPlanning(ActivityPageMain main, View page, boolean save) throws Exception {
        // The filter is an activity of its own, started for a result from the main screen.
        CalendarFilterDialog filter = open(main, page.findViewById(R.id.ivFilter), CalendarFilterDialog.class);
        filter.findViewById(R.id.radio_btn_status_planning).performClick();
        if (save) {
            filter.findViewById(R.id.check_btn_save_status).performClick();
        }
        filter.findViewById(R.id.text_apply).performClick();
        assertTrue(filter.isFinishing());
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // receiveResult hands the filter's result code and intent to the main screen, as Android
        // would on its return.
        shadowOf(main).receiveResult(request.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        StartTest.waitFor(() -> name(page).startsWith("План"));
    }

    @Test
    public void filterShowsTheChosenPeriod() throws Exception {
        signInPregnant();
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_MAIN));
        View page = openCalendar(main);

        filterToPlanning(main, page, false);

        assertEquals("Планирование беременности", name(page));
        // only looked at: her status stays
        assertTrue(Config.getCurrentUser().isPregnant());
        // The server still counts one pregnant user at week 20, so the filter only changed what
        // the tab shows.
        assertEquals(1, MoreTest.post("action=calendar_users&area=pregnant&block=20").getAsJsonArray("users").size());
    }

    @Test
    public void filterWithSaveStatusStoresItOnTheServer() throws Exception {
        signInPregnant();
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_MAIN));
        View page = openCalendar(main);

        filterToPlanning(main, page, true);
        // Saving goes to the server first and Config's user changes afterwards, hence the wait.
        StartTest.waitFor(() -> Config.getCurrentUser().isPlanning());

        assertTrue(Config.getCurrentUser().isPlanning());
        // No pregnant user is left at week 20, which shows the saved status reached the server.
        assertEquals(0, MoreTest.post("action=calendar_users&area=pregnant&block=20").getAsJsonArray("users").size());
    }

    @Test
    public void weekWithoutPhotosOrUsersOpensNeitherList() throws Exception {
        // (9 x 7 + 3) is 66 days ahead, given together with current_week 30, a week with no photos
        // or users in the server's data.
        long due = System.currentTimeMillis() / 1000 + (9 * 7 + 3) * 86400L;
        signIn("token-olga", 2, "\"pregnant\":true,\"current_week\":30,\"child_birthday\":" + due);
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_MAIN));
        View page = openCalendar(main);
        assertEquals("30-я неделя беременности", name(page));
        StartTest.waitFor(() -> page.findViewById(R.id.text_not_users).getVisibility() == View.VISIBLE
                && page.findViewById(R.id.horizontalListView_photo).getVisibility() == View.GONE);
        assertEquals(View.GONE, page.findViewById(R.id.horizontalListView_photo).getVisibility());
        assertEquals("Пока никого нет", ((TextView) page.findViewById(R.id.text_not_users)).getText().toString());

        page.findViewById(R.id.btn_phto_more).performClick();
        page.findViewById(R.id.btn_users_more).performClick();

        // Neither more button starts a screen while its list is empty.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void filterRefusesAMotherWithoutTheChildsAgeAndName() throws Exception {
        signInPregnant();
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_MAIN));
        View page = openCalendar(main);

        CalendarFilterDialog filter = open(main, page.findViewById(R.id.ivFilter), CalendarFilterDialog.class);
        filter.findViewById(R.id.radio_btn_status_mother).performClick();
        filter.findViewById(R.id.text_apply).performClick();

        // With the mother status chosen but no child details entered, the filter stays open and
        // sets no result.
        assertFalse(filter.isFinishing());
        assertNull(shadowOf(filter).getResultIntent());
    }

    @Test
    public void guestSeesPlanningAndIsAskedToLogInToLikeAPost() throws Exception {
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_MAIN));
        View page = openCalendar(main);
        assertEquals("Планирование беременности", name(page));

        CalendarPopularActivity popular = open(main, page.findViewById(R.id.lay_popular), CalendarPopularActivity.class);
        RecyclerView posts = list(popular);
        // Measuring and laying out the list creates its view holders; without that,
        // findViewHolderForAdapterPosition finds none.
        posts.measure(0, 0);
        posts.layout(0, 0, 1000, 5000);
        // the first popular post, written on the seed's date
        assertEquals(Config.dateFormat.format(new Date(1702000000_000L)),
                ((TextView) posts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_date)).getText().toString());
        posts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_likes).performClick();

        // The guest's like tap starts the login screen from the popular screen.
        assertEquals(ActivityLogin.class.getName(), shadowOf(popular).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void popularPostsHoldTheAreasPromoCard() throws Exception {
        signIn("token-irina", 3, "\"planning\":true");
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_MAIN));
        View page = openCalendar(main);

        // Row 1 of the popular list holds the promo card for this planning user's area.
        View promo = MoreTest.row(list(open(main, page.findViewById(R.id.lay_popular), CalendarPopularActivity.class)), 1);

        assertTrue(promo instanceof AdPromoPostView);
        assertEquals("ПРОМО", ((TextView) promo.findViewById(R.id.text_pregnancy)).getText().toString());
        assertEquals("Школа будущих мам", ((TextView) promo.findViewById(R.id.text_title)).getText().toString());
        assertEquals(View.VISIBLE, promo.findViewById(R.id.photoLayout_photos).getVisibility());

        // the tap opens the promo post itself
        promo.findViewById(R.id.container_item).performClick();
        // FeedHostTest.started() supplies the intent of the ActivityPost start the tap made.
        ActivityPost post = Robolectric.buildActivity(ActivityPost.class, FeedHostTest.started()).setup().get();
        RecyclerView items = post.findViewById(org.alrirex.post.R.id.rvItems);
        // A one-element array lets the lambda record the view it finds, because captured locals
        // must be effectively final.
        View[] text = new View[1];
        StartTest.waitFor(() -> {
            // Each poll lays the list out 1080 wide and at most 100000 tall so items loaded since
            // the last poll get bound; the last text holder found is kept.
            items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
            items.layout(0, 0, 1080, 100000);
            for (int i = 0; i < items.getChildCount(); i++) {
                if (items.getChildViewHolder(items.getChildAt(i)) instanceof ViewHolderPostText) {
                    text[0] = items.getChildAt(i);
                }
            }
            return text[0] != null;
        });
        assertEquals("Школа будущих мам", ((TextView) text[0].findViewById(org.alrirex.post.R.id.tvTitle)).getText().toString());
        assertEquals("Бесплатные занятия по субботам", ((TextView) text[0].findViewById(org.alrirex.post.R.id.tvBody)).getText().toString());
        assertEquals(View.VISIBLE, text[0].findViewById(org.alrirex.post.R.id.rvPhoto).getVisibility());
    }

    @Test
    public void calendarLinkOpensTheLinkedWeek() throws Exception {
        // a mother whose child the app doesn't know yet: the link tells the period
        signIn("token-anna", 1, "\"mother\":true");
        // The mother has no child data, so the period comes from the link's path: pregnant with 12
        // gives week 12.
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.calendar-site.example/mycalendar/pregnant/12/")));

        assertEquals("12-я неделя беременности", name(openCalendar(main)));
    }

    @Test
    public void calendarLinkOfAnUnknownAgeUnitOpensPlanning() throws Exception {
        signIn("token-anna", 1, "\"mother\":true");
        // An age unit the app does not recognise makes the tab fall back to planning.
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.calendar-site.example/mycalendar/child/day/3/")));

        assertEquals("Планирование беременности", name(openCalendar(main)));
    }
}
