/*
 * Exercises the post-creation library in Robolectric: a post is typed into the create screen,
 * confirmed, then read back from the test server to check what was stored. TestPostCreateListener
 * acts as the host, capturing the photo picker callback and the id passed to openPost or
 * openPostOnly. That id both tells waitFor the save finished and tells tearDown which post to
 * delete. Settings, privacy and card choices are made on the real screens and checked against the
 * notifyPostCreate record and the server's feed and journal lists.
 */
package org.alrirex.postcreate;

import static org.alrirex.post.TestPostListener.server;
import static org.alrirex.post.TestPostListener.startedActivity;
import static org.alrirex.post.TestPostListener.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.alrirex.postcreate.view.ui.activity.ActivityPostCreate;
import org.alrirex.postcreate.view.ui.activity.ActivityPostCreateSettings;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityPostCreateTest {

    private final TestPostCreateListener host = new TestPostCreateListener();
    private LibPostCreate lib;

    @Before
    public void setUp() throws Exception {
        StubServer.shared();
        // Builds the host's current screen and the library; open() and openPostEdit both launch
        // from that screen.
        lib = host.start();
    }

    /** The test's post goes, so that the other areas' tests find the server as seeded. */
    @After
    public void tearDown() throws Exception {
        // Only a test that got as far as an opened post has one to delete, so the refused post
        // leaves openedPost at 0. The edited post is deleted too, since openPostOnly also sets
        // openedPost.
        if (host.openedPost != 0) {
            server("action", "posts_deletepost", "token", "token-anna", "post_id", String.valueOf(host.openedPost));
        }
    }

    private ActivityPostCreate open() {
        // The library starts the create screen from host.screen, and startedActivity picks up that
        // intent.
        lib.openPostCreate(host.screen);
        return startedActivity(ActivityPostCreate.class);
    }

    private static void type(ActivityPostCreate activity, String title, String body) {
        ((EditText) activity.findViewById(R.id.etTitle)).setText(title);
        ((EditText) activity.findViewById(R.id.etBody)).setText(body);
    }

    private JsonObject created(ActivityPostCreate activity) throws Exception {
        // Confirming makes the library send the post and then hand its new id to openPost; waiting
        // on that id means the server has stored the post before it is fetched.
        activity.findViewById(R.id.ivCheck).performClick();
        waitFor(() -> host.openedPost != 0);
        return server("action", "posts_getpost", "token", "token-anna", "post_id", String.valueOf(host.openedPost)).getAsJsonObject("data");
    }

    @Test
    public void createsATextPostWithAPhoto() throws Exception {
        ActivityPostCreate activity = open();
        File photo = File.createTempFile("post", ".jpg");
        // Three bytes give the library a real file to take by path; the test never checks its
        // content.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        activity.findViewById(R.id.tvPhoto).performClick();
        // Tapping the photo control leads the library to requestPhotoSelect, whose captured
        // listener then gets the file's path as if the picker had returned it.
        host.photoSelect.onSelect(new ArrayList<>(Collections.singletonList(photo.getPath())));
        type(activity, "Прогулка", "Гуляли в парке");

        JsonObject post = created(activity);

        assertEquals("Прогулка", post.get("title").getAsString());
        assertEquals(1, post.getAsJsonArray("photo").size());
        // The record reads isCard, visibleAll, feedVisible: a non-card post, visible to all and in
        // the feed.
        assertTrue(host.calls.contains("created false true true"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusesAPostWithoutTitle() throws Exception {
        ActivityPostCreate activity = open();
        type(activity, "", "Текст без заголовка");
        // No wait follows: the refusal must happen on the click itself, with no post opened.
        activity.findViewById(R.id.ivCheck).performClick();

        assertEquals(0, host.openedPost);
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void createsACardPost() throws Exception {
        ActivityPostCreate activity = open();
        activity.findViewById(R.id.tvBackground).performClick();
        RecyclerView backgrounds = activity.findViewById(R.id.rvBackgrounds);
        // Backgrounds load asynchronously; the list is measured and laid out only once three are
        // present, so child 1 exists to be tapped.
        waitFor(() -> backgrounds.getAdapter().getItemCount() == 3);
        backgrounds.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST));
        backgrounds.layout(0, 0, 1080, 500);
        backgrounds.getChildAt(1).performClick();
        type(activity, "Карточка", "Короткий текст");

        JsonObject post = created(activity);

        // Picking a background makes the post a card, stored with type 2 and the colour asserted
        // next.
        assertEquals(2, post.get("type").getAsInt());
        assertEquals("#333333", post.getAsJsonObject("card_data").get("color").getAsString());
        assertTrue(host.calls.contains("created true true true"));
    }

    @Test
    public void settingsGoWithThePost() throws Exception {
        ActivityPostCreate activity = open();
        activity.findViewById(R.id.ivOptions).performClick();
        ActivityPostCreateSettings settings = startedActivity(ActivityPostCreateSettings.class);
        settings.findViewById(R.id.flPrivacy).performClick();
        // The privacy choice is made in the dialog the settings screen shows, found as the latest
        // dialog Robolectric recorded.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPrivacyFriends).performClick();
        ((Switch) settings.findViewById(R.id.swFeed)).setChecked(false);
        ((Switch) settings.findViewById(R.id.swPinned)).setChecked(true);
        // Confirming the settings returns to the create screen, where the post is then typed and
        // sent.
        settings.findViewById(R.id.ivCheck).performClick();
        type(activity, "Для друзей", "Только для друзей");

        created(activity);
        // A newer post by the same author is added so that finding this post first in the journal
        // shows its pinning, not just its age.
        server("action", "posts_addpost", "token", "token-anna", "type", "text", "title", "Новее", "text", "Текст");

        // Friends-only and out of the feed: isCard false, visibleAll false, feedVisible false.
        assertTrue(host.calls.contains("created false false false"));
        // in no feed; in anna's journal, pinned ahead of the newer post, for her friend irina only
        assertTrue(!server("action", "user_livebroadcast", "token", "token-irina").toString().contains("Для друзей"));
        assertEquals("Для друзей", server("action", "posts_get", "token", "token-irina", "user_id", "1")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("title").getAsString());
        assertTrue(!server("action", "posts_get", "token", "token-olga", "user_id", "1").toString().contains("Для друзей"));
    }

    @Test
    public void editsAPost() throws Exception {
        JsonObject post = server("action", "posts_addpost", "token", "token-anna", "type", "text", "title", "Старый", "text", "Текст");
        long postId = post.getAsJsonObject("data").get("id").getAsLong();
        lib.openPostEdit(host.screen, postId, 1);
        ActivityPostCreate activity = startedActivity(ActivityPostCreate.class);
        // The title is replaced only after the loaded title shows, so the edit starts from the
        // stored post.
        waitFor(() -> activity.findViewById(R.id.etTitle) != null && "Старый".equals(((EditText) activity.findViewById(R.id.etTitle)).getText().toString()));
        ((EditText) activity.findViewById(R.id.etTitle)).setText("Новый");

        activity.findViewById(R.id.ivCheck).performClick();
        // Editing reports completion through openPostOnly, the only method that sets openedOnly.
        waitFor(() -> host.openedOnly);

        assertEquals(postId, host.openedPost);
        // Read without a token; the stored title must be the edited one.
        assertEquals("Новый", server("action", "posts_getpost", "post_id", String.valueOf(postId)).getAsJsonObject("data").get("title").getAsString());
    }
}
