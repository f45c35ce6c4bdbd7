/*
 * Drives the live feed through LibLivebroadcast inside an AppCompatActivity against StubServer,
 * the way a host app opens and uses it. setUp makes a new library for each test over a
 * CacheStorage built by reflection, plus a TestFeedListener that records what the feed asks of its
 * host. open lays out the host screen, starts the feed in its container and waits for the first
 * rows. The helpers lay lists out at sizes that bind every row, find posts by title and tap views
 * through their row, while waitFor idles the main looper until server answers have been applied.
 */
package org.alrirex.livebroadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.alrirex.livebroadcast.model.feed.FeedItemPremium;
import org.alrirex.livebroadcast.view.ui.activity.ActivityPremiumContainer;
import org.alrirex.livebroadcast.view.ui.activity.ActivityStories;
import org.alrirex.livebroadcast.view.ui.fragment.FragmentPremiumVariants;
import org.alrirex.livebroadcast.view.ui.fragment.FragmentRecipe;
import org.alrirex.storage.ICacheStorage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The live feed as its host opens it (LibLivebroadcast.with(..).open(..)), against the stand-in
 * server. The first page of Anna's feed holds the ten newest posts and, at their places, 0 the
 * post-create row, 1 stories, 3 banner, 4 text-and-picture ad, 5 premium card, 6 carousel, 7 spec
 * project, 8 promo. Other tests of the run may add posts, so posts are found by their title.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    /**
     * Token of the signed-in user whose first feed page the class comment describes.
     */
    static final String TOKEN = "token-anna";

    TestFeedListener listener;
    LibLivebroadcast lib;
    AppCompatActivity activity;
    ICacheStorage storage;

    @Before
    public void setUp() throws Exception {
        // Gets the shared server before any request goes out.
        StubServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        // CacheStorage's Context constructor is reached by reflection and made accessible. The
        // same storage object is reused when a test builds a second library, so saved feed state
        // carries over.
        Constructor<?> make = Class.forName("org.alrirex.storage.CacheStorage").getDeclaredConstructor(android.content.Context.class);
        make.setAccessible(true);
        storage = (ICacheStorage) make.newInstance(app);
        listener = new TestFeedListener();
        lib = new LibLivebroadcast(app, storage, listener);
    }

    /** Runs the main looper until done holds (the server's answers come back through it). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Ten-second limit. The looper is idled once before the first check, so a condition met by
        // pending work returns without sleeping. The final assert turns a timeout into a failure.
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    void open(String token) throws Exception {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setContentView(com.calvedex.baby_ru.R.layout.fragment_page_livebroadcast);
        // with sets the activity and the token (null for a guest) before open puts the feed into
        // the layout's container.
        lib.with(activity, token).open(activity.getSupportFragmentManager(), com.calvedex.baby_ru.R.id.container_fragment);
        // Both the list view and its rows appear only after the fragment is created and the
        // server's first page arrives, so the wait covers both.
        waitFor(() -> items() != null && count() > 0);
    }

    RecyclerView items() {
        return activity.findViewById(R.id.rvItems);
    }

    int count() {
        return items().getAdapter().getItemCount();
    }

    /** The row at position of a list, laid out (every row of the list at once). */
    static View row(RecyclerView rv, int position) {
        // Vertical lists get a narrow and very tall size, horizontal ones a very wide size, so
        // either way every item is bound. Binding a late row of the feed is what starts loading
        // the next page.
        boolean vertical = ((androidx.recyclerview.widget.LinearLayoutManager) rv.getLayoutManager()).getOrientation() == RecyclerView.VERTICAL;
        int width = vertical ? 480 : 100_000;
        int height = vertical ? 100_000 : 2000;
        rv.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, width, height);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    <T extends View> T view(int position, int id) {
        return row(items(), position).findViewById(id);
    }

    /** A finger's tap on a view of a row, given to the row at the view's place (the row's views decide who takes it). */
    static void tap(View row, View view) {
        int[] at = new int[2], rowAt = new int[2];
        view.getLocationInWindow(at);
        row.getLocationInWindow(rowAt);
        // The view's centre in the row's own coordinates: the view's window position minus the
        // row's, plus half the view's size.
        float x = at[0] - rowAt[0] + view.getWidth() / 2f, y = at[1] - rowAt[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // A down event and an up event 50 ms later at the same point, sent to the row instead of
        // the view, so whichever child claims the touch gets the click as it would under a real
        // finger.
        row.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static Dialog dialog() {
        // Robolectric's most recently shown dialog. Tests call this again after each step that
        // opens a nested dialog.
        return ShadowDialog.getLatestDialog();
    }

    /** The position of the post with this title (every row laid out). */
    int position(String title) {
        RecyclerView rv = items();
        // One layout binds every row first. Rows whose holder is missing or that have no title
        // view, such as ads and stories, are skipped.
        row(rv, 0);
        for (int i = 0; i < count(); i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            TextView tvTitle = holder == null ? null : holder.itemView.findViewById(R.id.tvTitle);
            if (tvTitle != null && title.contentEquals(tvTitle.getText()))
                return i;
        }
        throw new AssertionError("no post " + title);
    }

    String text(int position, int id) {
        return ((TextView) view(position, id)).getText().toString();
    }

    @Test
    public void loadsNextPageNearTheEndThenRefreshesToFirstPage() throws Exception {
        open(TOKEN);

        // From the layout in the class comment, the first page is 18 rows: the ten posts plus
        // eight inserted rows. Binding row 17, the last of them, asks for the next page.
        row(items(), 17);
        waitFor(() -> count() > 18);

        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly, as a pull to refresh would. The list must then return to the 18 rows of
        // the first page.
        Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(activity.findViewById(R.id.srlFeed))).onRefresh();
        waitFor(() -> count() == 18);
    }

    @Test
    public void photoFilterIsKeptForTheNextOpening() throws Exception {
        open(TOKEN);

        view(0, R.id.tvTitle);
        activity.findViewById(R.id.tvTitle).performClick();
        // rows: all, friends (a user is signed in), photo, custom (no city)
        RecyclerView rows = dialog().findViewById(R.id.rvItems);
        assertEquals(4, rows.getAdapter().getItemCount());
        // Row 2 is the photo filter. The filtered first page is expected to hold fewer than the
        // unfiltered page's 18 rows, but at least one.
        row(rows, 2).performClick();
        waitFor(() -> count() > 0 && count() < 18);
        assertEquals("Фото", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        int photos = count();
        assertTrue(position("Фото дня") > 0);

        // A second library over the same storage, as when the feed is opened again. The same count
        // shows that the chosen filter was stored and applied again.
        lib = new LibLivebroadcast(RuntimeEnvironment.getApplication(), storage, listener);
        open(TOKEN);
        assertEquals(photos, count());
    }

    @Test
    public void customFilterOfPhotoPostsFromTheApp() throws Exception {
        open(TOKEN);

        activity.findViewById(R.id.tvTitle).performClick();
        RecyclerView popup = dialog().findViewById(R.id.rvItems);
        // The action button of popup row 3 opens the custom-filter dialog. Tapping its post-type
        // field opens a list dialog, and row 2 of that list is chosen.
        row(popup, 3).findViewById(R.id.tvAction).performClick();
        Dialog custom = dialog();
        custom.findViewById(R.id.flFilterPostType).performClick();
        row(dialog().findViewById(R.id.rvItems), 2).performClick();
        // Idling lets the choice reach the custom dialog's type label before the label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("С фото", ((TextView) custom.findViewById(R.id.tvFilterType)).getText().toString());
        // The mobile field limits the filter to posts sent from the app. Confirming, then tapping
        // popup row 3, applies the custom filter.
        custom.findViewById(R.id.flFilterMobile).performClick();
        custom.findViewById(R.id.ivConfirm).performClick();
        row(popup, 3).performClick();

        // the two photo posts sent from the app, and the other rows of the first page
        waitFor(() -> count() == 10);
        // Both photo posts have to be present in the list, in this order.
        assertTrue(position("Прогулка") > position("Фото дня"));
    }

    @Test
    public void searchesByPopularPhrase() throws Exception {
        open(TOKEN);

        activity.findViewById(R.id.ivSearch).performClick();
        RecyclerView phrases = activity.findViewById(R.id.rvSearchPhrases);
        // Opening search loads five popular phrases from the server. Choosing row 3 searches for
        // that phrase and is expected to return a single post.
        waitFor(() -> phrases.getAdapter().getItemCount() == 5);
        row(phrases, 3).performClick();
        waitFor(() -> count() == 1);
        assertEquals("Прикорм", text(0, R.id.tvTitle));

        // a query under three letters leaves the results and asks nothing
        activity.findViewById(R.id.ivSearchClear).performClick();
        assertEquals(View.VISIBLE, phrases.getVisibility());
        assertEquals(1, count());
    }

    @Test
    public void postRowsShowAuthorPhotosAndCard() throws Exception {
        open(TOKEN);

        // The post with two photos shows its author's name and city. Its photo block is visible,
        // the block is hidden for a post without photos, and the card post has a background image.
        int photo = position("Праздник");
        assertEquals("Анна Смирнова", text(photo, R.id.tvName));
        assertEquals("Москва", text(photo, org.alrirex.postshared.R.id.tvCity));
        RecyclerView photos = view(photo, R.id.rvPhoto);
        assertEquals(2, photos.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view(photo, R.id.clPhoto).getVisibility());
        assertEquals(View.GONE, view(position("Врач"), R.id.clPhoto).getVisibility());
        assertNotNull(view(position("Карточка"), R.id.ivBackground));

        // the seed post with comments comes on the next page: divider, the last two, "all comments"
        row(items(), 17);
        waitFor(() -> count() > 18);
        RecyclerView comments = view(position("Первые шаги"), R.id.rvComments);
        assertEquals(4, comments.getAdapter().getItemCount());
        // Row 3 of the comment list is the all-comments link, carrying the post's total count.
        assertEquals("Все комментарии (12)", ((TextView) row(comments, 3).findViewById(R.id.tvTitle)).getText().toString());
    }

    /** The reaction chips of a row, drawn again from the feed's data. */
    ViewGroup reactions(int position) {
        // notifyDataSetChanged makes the next layout rebind every row, so loops inside waitFor see
        // changes that arrive from the server.
        items().getAdapter().notifyDataSetChanged();
        return view(position, org.alrirex.postshared.R.id.cgReactions);
    }

    @Test
    public void reactsThenChangesAndRemovesTheReaction() throws Exception {
        open(TOKEN);
        int post = position("Врач");

        // the preset chips, then the "add" chip that asks the app for a reaction
        reactions(post).findViewById(2).performClick();
        // Chip ids are reaction ids. Preset chip 2 is selected once the server's answer has been
        // applied.
        waitFor(() -> reactions(post).findViewById(2).isSelected());
        ViewGroup chips = reactions(post);
        chips.getChildAt(chips.getChildCount() - 1).performClick();
        // The listener kept the callback the add chip gave it. Answering with 15 acts as the
        // host's reaction picker.
        listener.reactionListener.onAdded(15);
        waitFor(() -> reactions(post).findViewById(15) != null && reactions(post).findViewById(15).isSelected());
        // Reaction 15 replaces reaction 2, so chip 2 is not selected if it is still shown.
        assertFalse(reactions(post).findViewById(2) != null && reactions(post).findViewById(2).isSelected());
        // Tapping the selected reaction removes it; its chip then disappears or shows as
        // unselected.
        reactions(post).findViewById(15).performClick();
        waitFor(() -> reactions(post).findViewById(15) == null || !reactions(post).findViewById(15).isSelected());
    }

    /** Whether a new first page from the server shows post 112 bookmarked. */
    boolean bookmarkedOnServer() throws Exception {
        // resetFeed reloads the first page, so the icon reflects the server and not the change
        // drawn locally on the tap.
        lib.resetFeed();
        waitFor(() -> count() == 18);
        android.widget.ImageView icon = view(position("Врач"), org.alrirex.postshared.R.id.ivBookmark);
        // Robolectric records which drawable resource an image came from; the red bookmark
        // resource means the post is bookmarked.
        return shadowOf(icon.getDrawable()).getCreatedFromResId() == org.alrirex.postshared.R.drawable.ic_bookmark_red_24dp;
    }

    @Test
    public void bookmarksAndUnbookmarks() throws Exception {
        open(TOKEN);

        view(position("Врач"), org.alrirex.postshared.R.id.ivBookmark).performClick();
        // Adding a bookmark asks the host to show one message, given as the add-bookmark string
        // id.
        assertEquals("[message " + R.string.post_bookmark_add + "]", listener.calls.toString());
        // Each check reloads the feed, so waitFor keeps reloading until the server reports the
        // bookmark.
        waitFor(() -> { try { return bookmarkedOnServer(); } catch (Exception e) { throw new RuntimeException(e); } });

        view(position("Врач"), org.alrirex.postshared.R.id.ivBookmark).performClick();
        waitFor(() -> { try { return !bookmarkedOnServer(); } catch (Exception e) { throw new RuntimeException(e); } });
    }

    @Test
    public void opensPostAuthorCommunityMoreAndShare() throws Exception {
        open(TOKEN);

        int post = position("Врач");
        // The row, author image, more, share, comment and community views each make one listener
        // call. They are recorded in this order, with post id 112, author id 3 and community id 1.
        row(items(), post).performClick();
        view(post, R.id.ivUser).performClick();
        view(post, org.alrirex.postshared.R.id.ivMore).performClick();
        view(post, org.alrirex.postshared.R.id.ivShare).performClick();
        view(post, org.alrirex.postshared.R.id.ivComment).performClick();
        view(post, org.alrirex.postshared.R.id.clCommunity).performClick();

        assertEquals("[post 112 3, user 3, more 112, share 112, comment 112, community 1]", listener.calls.toString());
    }

    @Test
    public void showsPhotosFullScreen() throws Exception {
        open(TOKEN);

        RecyclerView photos = view(position("Фото дня"), R.id.rvPhoto);
        row(photos, 0).performClick();
        Dialog carousel = dialog();
        RecyclerView full = carousel.findViewById(R.id.rvPhoto);
        assertEquals(2, full.getAdapter().getItemCount());
        carousel.findViewById(R.id.ivClose).performClick();
        assertFalse(carousel.isShowing());
    }

    @Test
    public void guestPostActionsNeedLogin() throws Exception {
        // A null token opens the feed as a guest.
        open(null);
        int post = position("Врач");

        view(post, org.alrirex.postshared.R.id.ivMore).performClick();
        reactions(post).getChildAt(0).performClick();
        activity.findViewById(R.id.ivNotifications).performClick();
        // only the notifications button asks for a login; more and reactions are ignored
        assertEquals("[login]", listener.calls.toString());
    }

    @Test
    public void notificationsBadgeAndOpening() throws Exception {
        open(TOKEN);
        TextView badge = activity.findViewById(R.id.tvNotifications);

        // A count above nine is shown as 9+, and zero hides the badge.
        lib.setNotifications(12);
        assertEquals("9+", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        lib.setNotifications(0);
        assertEquals(View.GONE, badge.getVisibility());

        activity.findViewById(R.id.ivNotifications).performClick();
        assertEquals("[notifications]", listener.calls.toString());
    }

    @Test
    public void adBannerAndPromoRowsTrackAndOpenLinks() throws Exception {
        open(TOKEN);

        // Binding the banner row at position 3 asks the host for an ad, with the ad unit id among
        // its params.
        row(items(), 3);
        assertEquals("R-M-000000-1", listener.adParams.get("id"));
        // Tapping the text-and-picture ad at position 4 records a tracking event and an impression
        // pixel URL through the listener.
        row(items(), 4).performClick();
        assertTrue(listener.tracked.contains("tgb view"));
        assertTrue(listener.pixels.contains("https://pixel.example/tgb-show"));
        // The spec project and promo rows, at positions 7 and 8, open their links. Together with
        // the ad click these make the three URLs, in order.
        view(7, R.id.tvNavigate).performClick();
        view(8, R.id.btn_more).performClick();

        assertEquals("[https://shop.example/toys, https://journal.example/health, https://school.example]", listener.urls.toString());
    }

    @Test
    public void storiesOpenInThePlayer() throws Exception {
        open(TOKEN);

        // Row 1 holds the stories carousel with two stories. Tapping a preview starts
        // ActivityStories and tracks a stories event.
        RecyclerView stories = view(1, R.id.rv_stories);
        assertEquals(2, stories.getAdapter().getItemCount());
        row(stories, 0).findViewById(R.id.iv_stories_preview).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityStories.class.getName(), intent.getComponent().getClassName());
        assertTrue(listener.tracked.contains("stories"));

        // The player is built from the captured intent, because Robolectric does not launch it.
        ActivityStories player = Robolectric.buildActivity(ActivityStories.class, intent).setup().get();
        // the slide's picture is in: its timer runs on to the next slide
        waitFor(() -> {
            // Each wait step moves the looper clock 100 ms, so the slide timer can run until the
            // second slide's title shows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return player.findViewById(R.id.tv_title) != null
                    && "Колёса".contentEquals(((TextView) player.findViewById(R.id.tv_title)).getText());
        });
    }

    @Test
    public void premiumCardOpensListRecipeAndPlans() throws Exception {
        open(TOKEN);

        // Row 5 is the premium card. Its click starts ActivityPremiumContainer, which is built
        // here from the started intent.
        row(items(), 5).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityPremiumContainer.class.getName(), intent.getComponent().getClassName());

        AppCompatActivity premium = Robolectric.buildActivity(ActivityPremiumContainer.class, intent).setup().get();
        RecyclerView list = premium.findViewById(R.id.rv_list);
        assertEquals(6, list.getAdapter().getItemCount());
        View card = row(list, 0);
        // The learn-more button is tapped through its row's touch handling instead of
        // performClick, and it is expected to open FragmentRecipe in the container.
        tap(card, card.findViewById(R.id.btn_learn_more));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(premium.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof FragmentRecipe);

        // Going back returns to the list. Row 1 of the list opens the plans screen, where the
        // one-month price is shown.
        premium.getSupportFragmentManager().popBackStackImmediate();
        row(premium.findViewById(R.id.rv_list), 1).findViewById(R.id.cl_root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(premium.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof FragmentPremiumVariants);
        assertEquals("199 руб.", ((TextView) premium.findViewById(R.id.tv_plan_price_one_month)).getText().toString());
    }

    @Test
    public void plansOfACardWithTwoPricesOpen() throws Exception {
        open(TOKEN);
        ((FeedItemPremium) lib.cacheFeed.getItem(5)).getPrices().remove(2);

        // The card's third price has been removed from the cached item before the card is opened,
        // leaving two prices. The plans screen still has to open and show the three-month price.
        row(items(), 5).performClick();
        AppCompatActivity premium = Robolectric.buildActivity(ActivityPremiumContainer.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        row(premium.findViewById(R.id.rv_list), 1).findViewById(R.id.cl_root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("499 руб.", ((TextView) premium.findViewById(R.id.tv_plan_price_three_month)).getText().toString());
    }
}
