/*
 * Drives the app's older activities, its location service and the old notifications adapter under
 * Robolectric, building each screen from the same intent its caller would send and checking
 * results against the HTTP server at StubServer.shared(). setUp runs StartTest's setup and signs
 * in with token-anna before every test, so a test that needs a guest clears the token and user
 * itself. The helpers comments, likes and texts force a RecyclerView measure and layout pass,
 * because rows have view holders only once laid out. Some tests change server state first through
 * StartTest.post, and latitude reads state back with a direct POST.
 */
package com.calvedex.baby_ru.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.NotificationsAdapter;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.model.CommunityObject;
import com.calvedex.baby_ru.model.EventObject;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.services.SetUserLocationService;
import com.google.gson.Gson;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import stubserver.StubServer;

/**
 * The older-generation screens whose layouts share a name with a library's, each
 * opened by the intent its caller sends, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = StartTest.ShadowAdvertisingIdClient.class, instrumentedPackages = "com.google.android.gms.ads.identifier")
public class LegacyJobsTest {

    @Before
    public void setUp() throws Exception {
        new StartTest().setUp();
        StartTest.signIn("token-anna", 1);
    }

    /** The legacy post screen's list once it shows more than the post. */
    private static RecyclerView comments(android.app.Activity screen) throws Exception {
        RecyclerView list = screen.findViewById(R.id.list_comments);
        // The wait asks for more than one item because position 0 is the post itself, so a count
        // of 1 means no comment has loaded yet.
        StartTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // A measure spec of 0 is UNSPECIFIED, and the fixed 600x4000 layout gives the list a size,
        // so findViewHolderForAdapterPosition returns holders for the rows that fit in those 4000
        // pixels; an unlaid list would return null for every row.
        list.measure(0, 0);
        list.layout(0, 0, 600, 4000);
        return list;
    }

    /** The like count the list shows on a row. */
    private static String likes(RecyclerView list, int row) {
        // Lays out again before every read, because after a click changes the adapter's data the
        // list rebinds its rows only on the next layout pass.
        list.measure(0, 0);
        list.layout(0, 0, 600, 4000);
        // Throws NullPointerException if the row lies beyond the 4000 laid-out pixels or has no
        // text_like view.
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.text_like)).getText().toString();
    }

    @Test
    public void postOpenedByIdTakesACommentAndALike() throws Exception {
        // as the old notifications list opens a post: its id and its author's
        PostObject post = new PostObject();
        // Only the post id and its author id are set, the same two fields the old notifications
        // list passes.
        post.setId(2);
        post.setUser_id(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostActivity.class).putExtra(PostActivity.ARG_POST, post);
        PostActivity screen = Robolectric.buildActivity(PostActivity.class, intent).setup().get();
        RecyclerView list = comments(screen);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The count is taken after the first page is in, so the later check isolates the single
        // comment this test adds.
        int before = list.getAdapter().getItemCount();

        // the post's like: the count the server answers
        TextView postLikes = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_likes);
        postLikes.performClick();
        // The expected "1" holds only if post 2 has no likes on the server before this click.
        StartTest.waitFor(() -> postLikes.getText().toString().equals("1"));
        assertEquals("1", postLikes.getText().toString());

        ((EditText) screen.findViewById(R.id.edit_add_comment)).setText("Здорово!");
        screen.findViewById(R.id.btn_add_comment).performClick();
        StartTest.waitFor(() -> list.getAdapter().getItemCount() == before + 1);
        assertEquals(before + 1, list.getAdapter().getItemCount());

        // the first comment row's like: its count goes up once the server took it
        list.measure(0, 0);
        list.layout(0, 0, 600, 4000);
        int row = 0;
        // Walks rows from 0 until one has a text_like view; the post row uses text_likes instead,
        // so the loop stops at the first comment row, and it throws NullPointerException if no
        // laid-out row has one.
        while (list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.text_like) == null) {
            row++;
        }
        // Copied into an effectively final variable so the waitFor lambda can capture it, since
        // the loop reassigns row.
        int comment = row;
        String count = likes(list, comment);
        list.findViewHolderForAdapterPosition(comment).itemView.findViewById(R.id.text_like).performClick();
        // Waits for any change rather than a target value, then checks the step is exactly one,
        // for example "3" becoming "4".
        StartTest.waitFor(() -> !likes(list, comment).equals(count));
        assertEquals(Integer.parseInt(count) + 1, Integer.parseInt(likes(list, comment)));
    }

    @Test
    public void commentsTwoPhotosShowInItsRow() throws Exception {
        PostObject post = new PostObject();
        post.setId(2);
        post.setUser_id(2);
        PostActivity screen = Robolectric.buildActivity(PostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PostActivity.class).putExtra(PostActivity.ARG_POST, post)).setup().get();
        RecyclerView list = comments(screen);
        int before = list.getAdapter().getItemCount();

        // two photos from the gallery, sent as a comment
        screen.findViewById(R.id.btn_add_photo).performClick();
        // Item 1 of the photo-source dialog is the gallery choice; the gallery intent it starts is
        // then answered by hand below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Real PNG files are written so the screen has decodable images behind the paths it
        // attaches.
        String[] paths = {image(screen.getCacheDir(), "a.png"), image(screen.getCacheDir(), "b.png")};
        // The paths go back as a String array under "all_path", the result form this test expects
        // the screen to read.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra("all_path", paths));
        ((EditText) screen.findViewById(R.id.edit_add_comment)).setText("Наши прогулки");
        screen.findViewById(R.id.btn_add_comment).performClick();
        StartTest.waitFor(() -> list.getAdapter().getItemCount() == before + 1);

        // its row shows both photos, and the right one opens the viewer on the second
        list.measure(0, 0);
        list.layout(0, 0, 600, 4000);
        int row = 0;
        // Rows without a lay_two_photo view are of another kind, so the loop skips them to reach
        // the comment that carries two photos.
        while (list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.lay_two_photo) == null) {
            row++;
        }
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        assertEquals(View.VISIBLE, item.findViewById(R.id.lay_two_photo).getVisibility());
        item.findViewById(R.id.img_right).performClick();
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(2, viewer.getStringArrayListExtra("urls").size());
        // Position 1 is the right image's index, counted from 0 over the two URLs.
        assertEquals(1, viewer.getIntExtra("position", 0));
    }

    /**
     * Writes a 40x30 ARGB_8888 bitmap as PNG to dir/name, replacing any file of that name, and
     * returns its path; the quality of 100 is ignored because PNG is lossless.
     */
    private static String image(File dir, String name) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void postLinkOpensThePostWithItsComments() throws Exception {
        // anna's post with comments of olga's and irina's
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.baby.ru/blogs/post/1-1/"),
                RuntimeEnvironment.getApplication(), PostActivityDeepLinking.class);
        // The controller is kept so the same screen instance can be paused and resumed later in
        // the test.
        ActivityController<PostActivityDeepLinking> controller = Robolectric.buildActivity(PostActivityDeepLinking.class, intent).setup();
        PostActivityDeepLinking screen = controller.get();
        RecyclerView list = comments(screen);

        assertTrue(list.getAdapter().getItemCount() > 1);
        // the first comment's author, under the post
        int row = 1;
        while (list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.text_name) == null) {
            row++;
        }
        assertEquals("Ольга Петрова", ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.text_name)).getText().toString());

        // scrolled to the end, the next page comes (11–13), and each comment is listed once
        StartTest.waitFor(() -> texts(list).contains("Спасибо!"));
        ArrayList<String> texts = texts(list);
        // Counting exact matches, not just checking contains, shows the first page was not
        // appended a second time along with the next one.
        assertEquals(1, texts.stream().filter("Комментарий 1"::equals).count());
        assertTrue(texts.contains("Комментарий 12"));

        // olga mends her comment meanwhile: back on the screen, the list is read again, each comment once
        StartTest.post("action=comments_edit&token=token-olga&comment_id=1&parent_id=0&item_id=1&comment_content=" + Uri.encode("Комментарий 1, исправленный"));
        // pause then resume drives onPause and onResume on the same instance, as leaving the
        // screen and coming back would.
        controller.pause().resume();
        StartTest.waitFor(() -> texts(list).contains("Комментарий 1, исправленный") && texts(list).contains("Спасибо!"));
        // Counts only the edited text: a reload that appended rows instead of replacing them would
        // list it twice.
        assertEquals(1, texts(list).stream().filter("Комментарий 1, исправленный"::equals).count());
    }

    /** The comment texts of the list's rows, all of them on a screen tall enough to show its end. */
    private static ArrayList<String> texts(RecyclerView list) {
        list.measure(0, 0);
        // getChildCount covers only the row views attached by layout, so the height must fit every
        // loaded row or later ones would be missed.
        list.layout(0, 0, 600, 20000);
        ArrayList<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.text_content);
            // Rows with no text_content view are skipped, and each text is trimmed so surrounding
            // whitespace does not defeat the equality checks.
            if (text != null) {
                texts.add(text.getText().toString().trim());
            }
        }
        return texts;
    }

    @Test
    public void badPostLinkClosesTheScreen() {
        // The path segment "x" lacks the numeric "1-1" form the valid link in the previous test
        // uses.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.baby.ru/blogs/post/x/"),
                RuntimeEnvironment.getApplication(), PostActivityDeepLinking.class);

        // Android goes on to onDestroy when onCreate finishes the screen
        PostActivityDeepLinking screen = Robolectric.buildActivity(PostActivityDeepLinking.class, intent).create().destroy().get();

        // isFinishing stays true through destroy, so this still shows that onCreate called finish.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void oldNotificationsScreenListsTheEvents() throws Exception {
        // anna asks olga to be friends and olga accepts: an event for anna
        StartTest.post("action=friends_add&token=token-anna&friend_id=2");
        StartTest.post("action=friends_add&token=token-olga&friend_id=1");

        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationsActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_notifications);
        StartTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        assertTrue(list.getAdapter().getItemCount() > 0);
        // A visible list inside a hidden parent would not be seen, so the parent's visibility is
        // the one checked.
        assertEquals(View.VISIBLE, ((View) list.getParent()).getVisibility());
    }

    @Test
    public void oldNotificationsInviteOpensThePost() throws Exception {
        // Shares post 2 of owner 2 with user id 1 under token-olga with an empty message, which
        // puts an invite event in the signed-in user's notifications.
        StartTest.post("action=posts_share&token=token-olga&user_ids[]=1&post_id=2&owner_id=2&message=");
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationsActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_notifications);
        StartTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        ((NotificationsAdapter) list.getAdapter()).itemClick(0);

        Intent post = FeedHostTest.started();
        assertEquals(PostActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(2, ((PostObject) post.getSerializableExtra(PostActivity.ARG_POST)).getId());
    }

    @Test
    public void oldNotificationsListShowsAnEventOfAnUnlistedType() throws Exception {
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationsActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_notifications);
        // Waits only for an adapter, not for items, because the test replaces the adapter with its
        // own event list next.
        StartTest.waitFor(() -> list.getAdapter() != null);

        // an invitation to a post from the app (type 55), a type the list has no row of its own for
        ArrayList<EventObject> events = new ArrayList<>();
        // Building the event with Gson sets type 55 and the nested data object in the same shape a
        // JSON answer would.
        events.add(new Gson().fromJson("{\"id\":1,\"type\":55,\"data\":{\"id\":2,\"title\":\"20 недель\",\"user_id\":2}}", EventObject.class));
        list.setAdapter(new NotificationsAdapter(screen, events, null));
        list.measure(0, 0);
        list.layout(0, 0, 600, 4000);

        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_subhead_content);
        assertEquals("20 недель", title.getText().toString());
    }

    @Test
    public void guestsOldNotificationsScreenShowsNone() throws Exception {
        // Config holds the token and current user globally; clearing both makes this screen load
        // as a guest, and setUp signs in again before the next test.
        Config.setAppAccessToken(null);
        Config.setCurrentUser(null);
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationsActivity.class)).setup().get();
        TextView none = screen.findViewById(R.id.text_no_data);
        StartTest.waitFor(() -> none.getVisibility() == View.VISIBLE);

        // the empty list's text, not the error's message
        assertEquals(View.VISIBLE, none.getVisibility());
    }

    @Test
    public void tutorialsLastPageClosesTheFeedFilter() {
        Context app = RuntimeEnvironment.getApplication();
        // The filter screen is set up first with an empty community list and left open, because
        // the test expects the tutorial's OK button to finish it as well as the tutorial page.
        FeedsFilterDialog filter = Robolectric.buildActivity(FeedsFilterDialog.class,
                FeedsFilterDialog.getCallingIntent(app, new ArrayList<CommunityObject>())).setup().get();
        LiveBroadcastTutorialLastPageActivity last = Robolectric.buildActivity(LiveBroadcastTutorialLastPageActivity.class,
                new Intent(app, LiveBroadcastTutorialLastPageActivity.class)).setup().get();

        last.findViewById(R.id.btn_ok).performClick();

        assertTrue(last.isFinishing());
        assertTrue(filter.isFinishing());
    }

    @Test
    public void locationServiceSendsTheUsersPlace() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Fine location is granted before the service starts, as Android's location APIs require
        // it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent start = new Intent(app, SetUserLocationService.class).putExtra(SetUserLocationService.EXTRA_HOME_LOCATION, false);
        // create then startCommand(0, 1) runs onCreate and onStartCommand with no flags and start
        // id 1.
        SetUserLocationService service = Robolectric.buildService(SetUserLocationService.class, start).create().startCommand(0, 1).get();
        Location place = new Location("fused");
        place.setLatitude(55.7512);
        place.setLongitude(37.62);

        // the fused location provider hands the service the device's place
        service.onLocationChanged(place);
        StartTest.waitFor(() -> latitude() == 55.7512);

        // A delta of 0 demands the exact value; 55.7512 survives the round trip through its
        // decimal text unchanged.
        assertEquals(55.7512, latitude(), 0);
    }

    /** anna's latitude as the stand-in server keeps it (0 when it has none). */
    private static double latitude() {
        try {
            // setDoOutput(true) makes HttpURLConnection send a POST, with the form body written
            // below.
            HttpURLConnection connection = (HttpURLConnection) new URL(StubServer.shared() + "/v298/").openConnection();
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write("action=user_profile&token=token-anna".getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                // optDouble falls back to 0 when the latitude is missing or not a number, so a
                // wait on this value keeps waiting instead of throwing.
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data").optDouble("latitude", 0);
            }
        } catch (Exception e) {
            // Checked exceptions are wrapped in an unchecked one so the method needs no throws
            // clause and can be called inside a lambda.
            throw new IllegalStateException(e);
        }
    }
}
