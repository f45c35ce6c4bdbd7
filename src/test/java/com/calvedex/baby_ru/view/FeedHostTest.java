/*
 * Exercises the feed list of the main screen under Robolectric against the server reached through
 * the static server helper. Each test signs a user in through StartTest, starts ActivityPageMain
 * and waits until rvItems has rows. It then clicks a row's views and checks the started activity,
 * the latest dialog or toast, or the post's state read back from the server. Several actions
 * finish asynchronously, so each assertion follows a StartTest.waitFor that polls the same
 * condition. The reaction, bookmark, block and compose tests end with a server call that undoes
 * their change, which keeps the feed the same for later tests.
 */
package com.calvedex.baby_ru.view;

import static org.alrirex.post.TestPostListener.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.alrirex.auth.view.ui.activity.ActivityLogin;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import com.calvedex.baby_ru.view.fragment.FragmentPageNotifications;

import org.alrirex.livebroadcast.R;
import org.alrirex.post.view.ui.activity.ActivityPost;
import org.alrirex.postcreate.view.ui.activity.ActivityPostCreate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The feed tab as the program hosts it: its rows' actions go through the app's listener and
 * navigator to the app's dialogs and screens and to the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = StartTest.ShadowAdvertisingIdClient.class, instrumentedPackages = "com.google.android.gms.ads.identifier")
public class FeedHostTest {

    /**
     * Set by open; stays null in a test until open has run.
     */
    ActivityPageMain main;

    @Before
    public void setUp() throws Exception {
        // Reuses StartTest's own setUp, so each test here starts from the same prepared
        // environment as there.
        new StartTest().setUp();
    }

    /**
     * Signs in with the given token and id, then starts the main screen with a plain ACTION_MAIN
     * intent; aGuestIsAskedToLogInToWrite passes a null token and id 0. It returns only once the
     * feed adapter reports at least one row, so a test can look up rows at once.
     */
    void open(String token, long userId) throws Exception {
        StartTest.signIn(token, userId);
        main = StartTest.start(new Intent(Intent.ACTION_MAIN));
        // The null checks matter because the list view or its adapter may not exist yet while
        // waitFor is polling.
        StartTest.waitFor(() -> items() != null && items().getAdapter() != null && items().getAdapter().getItemCount() > 0);
    }

    /**
     * Looks the list up in the activity on every call, so the result can be null before the feed
     * page is attached.
     */
    RecyclerView items() {
        return main.findViewById(R.id.rvItems);
    }

    /** The row at position of a list, every row laid out. */
    static View row(RecyclerView rv, int position) {
        // The cast throws ClassCastException for a list that has another layout manager. The
        // orientation picks which axis gets the 100_000 px length.
        boolean vertical = ((LinearLayoutManager) rv.getLayoutManager()).getOrientation() == RecyclerView.VERTICAL;
        // The long axis is so large that every row gets a bound view holder, for example all 18
        // rows of the feed. Without this, findViewHolderForAdapterPosition returns null for rows
        // off screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(vertical ? 480 : 100_000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(vertical ? 100_000 : 2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, vertical ? 480 : 100_000, vertical ? 100_000 : 2000);
        // A position with no bound holder throws NullPointerException here.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of the post with this title. */
    View post(String title) {
        RecyclerView rv = items();
        // Called only for its layout side effect, which binds every row; it needs at least one row
        // to exist.
        row(rv, 0);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            // Skips unbound positions and rows whose layout has no tvTitle.
            TextView tvTitle = holder == null ? null : holder.itemView.findViewById(R.id.tvTitle);
            // contentEquals compares the CharSequence directly, so spans in the text don't matter.
            // The first matching row wins.
            if (tvTitle != null && title.contentEquals(tvTitle.getText()))
                return holder.itemView;
        }
        // Fails the test with the missing title in its message.
        throw new AssertionError("no post " + title);
    }

    static Intent started() {
        // Pops the oldest unread start intent recorded by the application's shadow, or returns
        // null if there is none. Each call consumes one intent, so a later call sees only later
        // starts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Reads one field of the post's data as a string, so a boolean comes back as "true".
     * getAsString throws on a missing or JSON null field, and the polling lambdas turn that into a
     * not-yet.
     */
    static String postField(long postId, String field) throws Exception {
        return server("action", "posts_getpost", "token", "token-anna", "post_id", String.valueOf(postId))
                .getAsJsonObject("data").get(field).getAsString();
    }

    @Test
    public void feedTabShowsTheServersPosts() throws Exception {
        open("token-anna", 1);

        // The signed-in user's feed has 18 rows with the server's initial data.
        assertEquals(18, items().getAdapter().getItemCount());
        // split keeps only the first word of the shown name, so anything after it is ignored.
        assertEquals("Ирина", ((TextView) post("Врач").findViewById(R.id.tvName)).getText().toString().split(" ")[0]);
        // olga is in her 20th week
        assertEquals("20 неделя", ((TextView) post("Беременность").findViewById(org.alrirex.postshared.R.id.tvState)).getText().toString());
    }

    @Test
    public void aPostOpensThroughTheApp() throws Exception {
        open("token-anna", 1);

        post("Врач").performClick();

        Intent intent = started();
        assertEquals(ActivityPost.class.getName(), intent.getComponent().getClassName());
        // 112 is the id of the post titled "Врач", which the tests below also act on.
        assertEquals(112, intent.getLongExtra("post_id", 0));
    }

    @Test
    public void aReactionFromTheAppsDialogReachesTheServer() throws Exception {
        open("token-anna", 1);

        ViewGroup chips = post("Врач").findViewById(org.alrirex.postshared.R.id.cgReactions);
        // The last child of the reaction chip group is clicked, which opens a dialog holding
        // rvEmojiList.
        chips.getChildAt(chips.getChildCount() - 1).performClick();
        RecyclerView emoji = ShadowDialog.getLatestDialog().findViewById(com.calvedex.baby_ru.R.id.rvEmojiList);
        // The dialog's list is measured and laid out by hand so that it has child views to click.
        emoji.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        emoji.layout(0, 0, 900, 2000);
        System.gc(); // as a phone may collect while the sheet is open
        // Clicks the fifth child; the server is then expected to store selected_reaction as "5".
        emoji.getChildAt(4).performClick();
        // Exceptions from the request are turned into false, so waitFor keeps polling instead of
        // failing.
        StartTest.waitFor(() -> { try { return postField(112, "selected_reaction").equals("5"); } catch (Exception e) { return false; } });

        assertEquals("5", postField(112, "selected_reaction"));
        // posts_unlike clears the reaction so that post 112 is unchanged for the other tests.
        server("action", "posts_unlike", "token", "token-anna", "post_id", "112");
    }

    @Test
    public void bookmarkReachesTheServerWithTheAppsMessage() throws Exception {
        open("token-anna", 1);

        post("Врач").findViewById(org.alrirex.postshared.R.id.ivBookmark).performClick();
        StartTest.waitFor(() -> { try { return postField(112, "is_bookmarked").equals("true"); } catch (Exception e) { return false; } });

        assertEquals("true", postField(112, "is_bookmarked"));
        // The toast must be the app's own post_bookmark_add string.
        assertEquals(main.getString(R.string.post_bookmark_add), ShadowToast.getTextOfLatestToast());
        // Removes the bookmark again.
        server("action", "bookmark_unbookmark", "token", "token-anna", "post_id", "112");
    }

    @Test
    public void theAppsShareSheetSharesWithAllFriends() throws Exception {
        open("token-anna", 1);

        post("Врач").findViewById(org.alrirex.postshared.R.id.ivShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.calvedex.baby_ru.R.id.tvShareFriendsAll).performClick();
        String shared = main.getString(com.calvedex.baby_ru.R.string.post_shared_friends_all);
        // shared is captured by the lambda, so the poll waits for this exact toast text.
        StartTest.waitFor(() -> shared.equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(shared, ShadowToast.getTextOfLatestToast());
        // anna's one friend irina is invited to read it
        assertEquals(21, server("action", "user_getevents", "token", "token-irina", "last_id", "0").getAsJsonObject("data")
                .getAsJsonArray("history").get(0).getAsJsonObject().get("type").getAsInt());
    }

    @Test
    public void aShareTheServerRefusesSaysSo() throws Exception {
        open("token-anna", 1);
        // Deletes post 112 on the server with another user's token while the feed still shows its
        // row, so sharing it is expected to end in the error_share toast.
        server("action", "posts_deletepost", "token", "token-irina", "post_id", "112");

        post("Врач").findViewById(org.alrirex.postshared.R.id.ivShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.calvedex.baby_ru.R.id.tvShareFriendsAll).performClick();
        String failed = main.getString(com.calvedex.baby_ru.R.string.error_share);
        StartTest.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(failed, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anotherUsersPostsAreHiddenFromTheMoreMenu() throws Exception {
        open("token-anna", 1);

        post("Врач").findViewById(org.alrirex.postshared.R.id.ivMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.calvedex.baby_ru.R.id.tvPostBlock).performClick();
        // Polls the raw livebroadcast response until the blocked post's title no longer appears
        // anywhere in it.
        StartTest.waitFor(() -> { try { return !server("action", "user_livebroadcast", "token", "token-anna").toString().contains("Врач"); } catch (Exception e) { return false; } });

        assertTrue(!server("action", "user_livebroadcast", "token", "token-anna").toString().contains("Врач"));
        // Takes user 3 off the blacklist that the block added to, so the feed is whole again.
        server("action", "friends_removeblacklist", "token", "token-anna", "user_id", "3");
    }

    @Test
    public void ownPostIsDeletedFromItsMoreMenu() throws Exception {
        // The post is created before the screen opens, so the first feed load already contains it;
        // its id comes from the add response.
        long postId = server("action", "posts_addpost", "token", "token-anna", "type", "text", "title", "Удалить", "text", "Текст")
                .getAsJsonObject("data").get("id").getAsLong();
        open("token-anna", 1);

        post("Удалить").findViewById(org.alrirex.postshared.R.id.ivMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.calvedex.baby_ru.R.id.tvPostDelete).performClick();
        // Asks without a token; once the delete has gone through, the server answers with error
        // 404.
        StartTest.waitFor(() -> { try { return server("action", "posts_getpost", "post_id", String.valueOf(postId)).get("error").getAsInt() == 404; } catch (Exception e) { return false; } });

        assertEquals(404, server("action", "posts_getpost", "post_id", String.valueOf(postId)).get("error").getAsInt());
    }

    @Test
    public void notificationsButtonOpensTheNotificationsPage() throws Exception {
        open("token-anna", 1);

        main.findViewById(R.id.ivNotifications).performClick();

        // StartTest.page gives the fragment now shown on the main screen.
        assertTrue(StartTest.page(main) instanceof FragmentPageNotifications);
    }

    @Test
    public void aPostIsCreatedFromTheFeedAndOpens() throws Exception {
        open("token-anna", 1);

        main.findViewById(R.id.ivCompose).performClick();
        // The compose button's intent is consumed here and used to build the create screen, so the
        // poll below sees only the intent started after publishing.
        ActivityPostCreate create = Robolectric.buildActivity(ActivityPostCreate.class, started()).setup().get();
        ((EditText) create.findViewById(org.alrirex.postcreate.R.id.etTitle)).setText("Из ленты");
        ((EditText) create.findViewById(org.alrirex.postcreate.R.id.etBody)).setText("Текст");
        create.findViewById(org.alrirex.postcreate.R.id.ivCheck).performClick();
        // A one-element array lets the lambda store the intent that ended the poll.
        Intent[] opened = new Intent[1];
        StartTest.waitFor(() -> (opened[0] = started()) != null);

        assertEquals(ActivityPost.class.getName(), opened[0].getComponent().getClassName());
        long postId = opened[0].getLongExtra("post_id", 0);
        assertEquals("Из ленты", postField(postId, "title"));
        // the new post's screen offers to share it, in the app's dialog
        Robolectric.buildActivity(ActivityPost.class, opened[0]).setup();
        StartTest.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(com.calvedex.baby_ru.R.id.tvShare) != null);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(com.calvedex.baby_ru.R.id.tvShare) != null);
        // Deletes the created post so the feed stays as it was.
        server("action", "posts_deletepost", "token", "token-anna", "post_id", String.valueOf(postId));
    }

    @Test
    public void aGuestIsAskedToLogInToWrite() throws Exception {
        open(null, 0);

        main.findViewById(R.id.ivCompose).performClick();

        // With no token, the compose button starts the login screen instead of the create screen.
        assertEquals(ActivityLogin.class.getName(), started().getComponent().getClassName());
    }
}
