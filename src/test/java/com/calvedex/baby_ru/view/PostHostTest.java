/*
 * Opens a post in ActivityPost as a signed-in user would reach it from the feed, and checks its
 * comment menus, report, edit cancel and reaction. setUp creates a post and two comments directly
 * on the server through TestPostListener.server, opens the feed as token-anna and taps the post.
 * It builds ActivityPost from the intent FeedHostTest captured, then waits until the second
 * comment row appears; tearDown deletes the post again. Rows are found by laying the list out very
 * tall and scanning its holders by class, and results are checked by fetching the comments from
 * the server.
 */
package com.calvedex.baby_ru.view;

import static org.alrirex.post.TestPostListener.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import org.alrirex.post.R;
import org.alrirex.post.view.ui.activity.ActivityAbuse;
import org.alrirex.post.view.ui.activity.ActivityCommentEdit;
import org.alrirex.post.view.ui.activity.ActivityPost;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostAuthor;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostComment;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostFooter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A post opened from the feed tab: its comments' menus, the delete confirmation, the report and
 * the edit's cancel question are the app's, and its reaction goes back to the feed.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = StartTest.ShadowAdvertisingIdClient.class, instrumentedPackages = "com.google.android.gms.ads.identifier")
public class PostHostTest {

    /**
     * Supplies the feed screen the post is opened from, plus the captured started intents and post
     * fields that several tests read.
     */
    private final FeedHostTest feed = new FeedHostTest();
    private long postId;
    private ActivityPost post;

    /** Olga's post with Anna's comment and Olga's answer, opened by Anna from her feed. */
    @Before
    public void setUp() throws Exception {
        feed.setUp();
        // The post belongs to token-olga, so token-anna sees one comment of her own and one from
        // another user.
        postId = server("action", "posts_addpost", "token", "token-olga", "type", "text", "title", "Вопрос", "text", "Как дела?")
                .getAsJsonObject("data").get("id").getAsLong();
        // The first comment is top-level (answered 0); the second passes its id and so answers it.
        long commentId = comment("token-anna", "Хорошо", 0);
        comment("token-olga", "Отлично", commentId);
        feed.open("token-anna", 1);
        feed.post("Вопрос").performClick();
        post = Robolectric.buildActivity(ActivityPost.class, FeedHostTest.started()).setup().get();
        // comment(1) is the second comment row, so a non-null result means both comments have
        // loaded.
        StartTest.waitFor(() -> comment(1) != null);
    }

    @After
    public void tearDown() throws Exception {
        // Removes the post with its author's token after each test.
        server("action", "posts_deletepost", "token", "token-olga", "post_id", String.valueOf(postId));
    }

    private long comment(String token, String text, long answered) throws Exception {
        return server("action", "comments_add", "token", token, "i", String.valueOf(postId), "o", "2",
                "a", String.valueOf(answered), "p", "0", "comment_content", text).getAsJsonObject("data").get("id").getAsLong();
    }

    private <T> T row(Class<T> type, int nth) {
        RecyclerView rv = post.findViewById(R.id.rvItems);
        // The exact 1080 px width and a height of up to 100000 px make layout bind holders for
        // every row, since RecyclerView creates them only within its bounds.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 100000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            Object holder = rv.getChildViewHolder(rv.getChildAt(i));
            // nth counts down only on matching holders: with rows author, comment, comment,
            // row(ViewHolderPostComment.class, 1) skips the first comment and returns the second.
            if (type.isInstance(holder) && nth-- == 0) {
                return type.cast(holder);
            }
        }
        return null;
    }

    private View comment(int nth) {
        ViewHolderPostComment holder = row(ViewHolderPostComment.class, nth);
        return holder == null ? null : holder.itemView;
    }

    /** The row of the comment with this text. */
    private View comment(String text) {
        // Each comment(i) lays the list out again, so the scan sees the current rows and ends at
        // the first missing index.
        for (int i = 0; comment(i) != null; i++) {
            if (text.contentEquals(((TextView) comment(i).findViewById(R.id.tvComment)).getText()))
                return comment(i);
        }
        return null;
    }

    private JsonArray serverComments() throws Exception {
        // Reads the post's comments from the server starting at last_id 0, which is what the tests
        // search for text in.
        return server("action", "comments_get", "token", "token-anna", "post_id", String.valueOf(postId), "direction", "new", "last_id", "0")
                .getAsJsonArray("data");
    }

    @Test
    public void aCommentReachesTheServer() throws Exception {
        ((EditText) post.findViewById(R.id.etComment)).setText("И у нас");
        post.findViewById(R.id.ivSend).performClick();
        // Waits for the new row in the list first, then checks the server has the comment too.
        StartTest.waitFor(() -> comment("И у нас") != null);

        assertTrue(serverComments().toString().contains("И у нас"));
    }

    @Test
    public void theAuthorShowsHerPregnancyWeekOnThePostAndHerAnswer() {
        View author = row(ViewHolderPostAuthor.class, 0).itemView;

        // Both the post's author row and her answer carry the state line, read through the shared
        // library's ids.
        assertEquals("20 неделя", ((TextView) author.findViewById(org.alrirex.postshared.R.id.tvState)).getText().toString());
        assertEquals("20 неделя", ((TextView) comment("Отлично").findViewById(org.alrirex.postshared.R.id.tvState)).getText().toString());
    }

    @Test
    public void ownCommentIsDeletedThroughTheAppsMenuAndConfirmation() throws Exception {
        comment("Хорошо").findViewById(org.alrirex.postshared.R.id.ivMore).performClick();
        // The comment menu is the app's own dialog, hence the app's R; delete then opens a
        // confirmation whose positive button carries it out.
        ShadowDialog.getLatestDialog().findViewById(com.calvedex.baby_ru.R.id.tvCommentDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartTest.waitFor(() -> comment("Хорошо") == null);

        assertTrue(comment("Хорошо") == null);
        assertTrue(!serverComments().toString().contains("Хорошо"));
    }

    @Test
    public void anotherUsersCommentIsReportedThroughTheApp() throws Exception {
        comment("Отлично").findViewById(org.alrirex.postshared.R.id.ivMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.calvedex.baby_ru.R.id.tvCommentAbuse).performClick();
        // Report starts ActivityAbuse, built here from the intent FeedHostTest captured.
        ActivityAbuse abuse = Robolectric.buildActivity(ActivityAbuse.class, FeedHostTest.started()).setup().get();
        RecyclerView variants = abuse.findViewById(R.id.rv_variants);
        variants.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        variants.layout(0, 0, 1080, 100000);
        // Picks the second variant and sends; success shows as the app's toast text, which is
        // awaited.
        variants.getChildAt(1).performClick();
        abuse.findViewById(R.id.btn_abuse).performClick();
        String sent = post.getString(com.calvedex.baby_ru.R.string.comment_abuse_success);
        StartTest.waitFor(() -> sent.equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(sent, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEditIsLeftThroughTheAppsQuestion() throws Exception {
        comment("Хорошо").findViewById(org.alrirex.postshared.R.id.ivMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.calvedex.baby_ru.R.id.tvCommentEdit).performClick();
        ActivityCommentEdit edit = Robolectric.buildActivity(ActivityCommentEdit.class, FeedHostTest.started()).setup().get();
        ((EditText) edit.findViewById(R.id.etComment)).setText("Передумала");
        // Cancelling with changed text asks first; the positive answer leaves, and the server must
        // still hold the old text.
        edit.findViewById(R.id.ivCancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartTest.waitFor(edit::isFinishing);

        assertTrue(edit.isFinishing());
        assertTrue(serverComments().toString().contains("Хорошо"));
    }

    /** Whether the feed's row of the post shows this reaction chosen. */
    private boolean feedShows(int reaction) {
        // Rebinding the feed rows makes the chips reflect the post's current reaction.
        feed.items().getAdapter().notifyDataSetChanged();
        // Chip view ids are reaction ids, for example 20; a missing chip counts as not chosen.
        View chip = feed.post("Вопрос").findViewById(org.alrirex.postshared.R.id.cgReactions).findViewById(reaction);
        return chip != null && chip.isSelected();
    }

    @Test
    public void aReactionToThePostIsShownInTheFeed() throws Exception {
        // Taps the footer chip with view id 20, the reaction the feed and server are then checked
        // for.
        row(ViewHolderPostFooter.class, 0).itemView.findViewById(20).performClick();
        StartTest.waitFor(() -> feedShows(20));

        assertTrue(feedShows(20));
        // The server stores the chosen reaction as the string "20".
        assertEquals("20", FeedHostTest.postField(postId, "selected_reaction"));
    }
}
