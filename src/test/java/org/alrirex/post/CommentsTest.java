/*
 * Drives the post library's comment screens through Robolectric against the stub server. Each test
 * starts from a post with one top-level comment and one answer to it, seeded over HTTP in setUp
 * and deleted in tearDown. Tests open screens through LibPost or ActivityAbuse.start, pick up the
 * started activity with startedActivity, and let server answers land with waitFor before
 * asserting. Menus are reached through listeners the library hands to TestPostListener. Results
 * are checked on screen, in the host's recorded calls or by asking the server directly.
 */
package org.alrirex.post;

import static org.alrirex.post.TestPostListener.server;
import static org.alrirex.post.TestPostListener.startedActivity;
import static org.alrirex.post.TestPostListener.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.alrirex.post.view.ui.activity.ActivityAbuse;
import org.alrirex.post.view.ui.activity.ActivityCommentAnswers;
import org.alrirex.post.view.ui.activity.ActivityCommentEdit;
import org.alrirex.post.view.ui.activity.ActivityPost;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostComment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** A comment's thread, its menu (edit, delete) and a report on it. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    private final TestPostListener host = new TestPostListener();
    private LibPost libPost;
    private long postId;
    private long commentId;

    @Before
    public void setUp() throws Exception {
        StubServer.shared();
        // Must come before any screen opens: start() gives the host the context that getContext
        // returns to the library.
        libPost = host.start();
        // Olga's post with Anna's comment and Irina's answer to it.
        JsonObject post = server("action", "posts_addpost", "token", "token-olga", "type", "text", "title", "Вопрос", "text", "Как дела?");
        // The new post's id is read from the response's data object; comment, openPost and
        // tearDown all use it.
        postId = post.getAsJsonObject("data").get("id").getAsLong();
        // Passing 0 as the answered id makes a top-level comment under the host's default token.
        // Its id becomes commentId, which later tests use both as the reported comment and as the
        // answer's parent.
        commentId = comment("token-anna", "Хорошо", 0).get("id").getAsLong();
        // The answer is posted with a different token, so in the post screen it is row 1 and opens
        // the other-user menu, unlike row 0.
        comment("token-irina", "Отлично", commentId);
    }

    /** Olga's post goes, so that the other areas' tests find the server as seeded. */
    @After
    public void tearDown() throws Exception {
        // Deleted with the same token that created the post in setUp.
        server("action", "posts_deletepost", "token", "token-olga", "post_id", String.valueOf(postId));
    }

    /**
     * Sends comments_add for this test's post, with the answered argument in field a, and returns
     * the reply's data object so callers can read its id.
     */
    private JsonObject comment(String token, String text, long answered) throws Exception {
        return server("action", "comments_add", "token", token, "i", String.valueOf(postId), "o", "2",
                "a", String.valueOf(answered), "p", "0", "comment_content", text).getAsJsonObject("data");
    }

    /**
     * Rows that arrive after the activity's last layout pass are not child views until the list is
     * measured and laid out again, so callers run this before counting or touching rows. The
     * 100000 pixel height leaves room for the few rows these tests create, so child index follows
     * list order from the top.
     */
    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 100000);
        return rv;
    }

    private static String text(RecyclerView rv, int position) {
        // Lays the list out first, then reads the tvComment text of the child at that index.
        return ((TextView) laidOut(rv).getChildAt(position).findViewById(R.id.tvComment)).getText().toString();
    }

    private ActivityPost openPost() throws InterruptedException {
        libPost.open(2, postId, 0);
        ActivityPost activity = startedActivity(ActivityPost.class);
        // The two rows are the seeded comment and its answer; the screen is returned once they
        // load, or after waitFor's ten seconds run out.
        waitFor(() -> ActivityPostTest.commentRows(activity) == 2);
        return activity;
    }

    @Test
    public void answersThreadShowsAndTakesANewAnswer() throws Exception {
        // As Navigator.navigatePost(postId, userId, commentId, parentId) opens a push's thread.
        libPost.open(2, postId, commentId, "0");
        ActivityCommentAnswers activity = startedActivity(ActivityCommentAnswers.class);
        RecyclerView rv = activity.findViewById(R.id.rvComments);
        // The thread shows the opened comment and its answer, two children once laid out.
        waitFor(() -> laidOut(rv).getChildCount() == 2);
        assertEquals("Хорошо", text(rv, 0));
        assertEquals("К записи: Вопрос Как дела?", ((TextView) activity.findViewById(R.id.tvPost)).getText().toString());

        // Reply is tapped on the thread's top row before the text is typed and sent.
        laidOut(rv).getChildAt(0).findViewById(R.id.tvReply).performClick();
        ((EditText) activity.findViewById(R.id.etComment)).setText("И у меня");
        activity.findViewById(R.id.ivSend).performClick();
        // The send goes to the server; the third child appears only after its answer is handled on
        // the main looper.
        waitFor(() -> laidOut(rv).getChildCount() == 3);

        // waitFor returns quietly on timeout, so this assertion is what fails the test if the row
        // never came.
        assertEquals(3, rv.getChildCount());
        assertEquals("И у меня", text(rv, 2));
    }

    @Test
    public void editsOwnComment() throws Exception {
        ActivityPost post = openPost();
        ViewHolderPostComment own = ActivityPostTest.row(post, ViewHolderPostComment.class, 0);
        // Row 0 is the comment made with the host's own token. Tapping its more icon makes the
        // library show the comment menu through the host, which keeps the listener in commentMenu
        // for the next line.
        own.itemView.findViewById(org.alrirex.postshared.R.id.ivMore).performClick();
        // The app's comment menu, "edit".
        host.commentMenu.onClickEdit();
        ActivityCommentEdit edit = startedActivity(ActivityCommentEdit.class);
        EditText etComment = edit.findViewById(R.id.etComment);
        // The edit screen opens filled with the comment's current text from setUp.
        assertEquals("Хорошо", etComment.getText().toString());

        etComment.setText("Очень хорошо");
        edit.findViewById(R.id.ivDone).performClick();
        // Saving goes through the server and the screen finishes after the answer; the assertion
        // below catches a timeout.
        waitFor(edit::isFinishing);

        assertTrue(edit.isFinishing());
        // The edit is checked on the server side: the first comment returned for the post must now
        // carry the new text.
        JsonObject first = server("action", "comments_get", "token", "token-anna", "post_id", String.valueOf(postId), "direction", "new", "last_id", "0")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Очень хорошо", first.get("text").getAsString());
    }

    @Test
    public void reportsACommentWithItsReason() throws Exception {
        ActivityPost post = openPost();
        // Row 1 is the answer written with another token, so the library shows the other-user
        // menu, recorded as comment user menu.
        ActivityPostTest.row(post, ViewHolderPostComment.class, 1).itemView.findViewById(org.alrirex.postshared.R.id.ivMore).performClick();
        assertTrue(host.called("comment user menu"));
        // The app's menu for another user's comment, "report".
        host.commentMenu.onClickOpenAbuse(postId, 2, commentId + 1, commentId);
        ActivityAbuse abuse = startedActivity(ActivityAbuse.class);
        RecyclerView variants = laidOut(abuse.findViewById(R.id.rv_variants));
        // Child 5 is the reason that takes free text; laying out again afterwards makes the text
        // input row appear as child 6.
        variants.getChildAt(5).performClick();
        laidOut(variants);
        TextInputLayout input = variants.getChildAt(6).findViewById(R.id.til_insult);
        input.getEditText().setText("Грубость");
        abuse.findViewById(R.id.btn_abuse).performClick();

        // requestAbuse records comment id, reason and text, so with commentId 10 this expects
        // abuse 11 2 followed by the typed text.
        assertTrue(host.called("abuse " + (commentId + 1) + " 2 Грубость"));
        assertTrue(abuse.isFinishing());
    }

    @Test
    public void reportWithAListedReasonSendsNoText() throws Exception {
        // The report screen is started directly with the host's context, skipping the comment
        // menus.
        ActivityAbuse.start(host.context, postId, 2, commentId, 0);
        ActivityAbuse abuse = startedActivity(ActivityAbuse.class);
        laidOut(abuse.findViewById(R.id.rv_variants)).getChildAt(1).performClick();
        abuse.findViewById(R.id.btn_abuse).performClick();

        // Child 1 gives reason 3 and an empty text, so the recorded string ends with the
        // separating space.
        assertTrue(host.called("abuse " + commentId + " 3 "));
    }

    @Test
    public void otherReasonTappedAgainKeepsItsText() throws Exception {
        ActivityAbuse.start(host.context, postId, 2, commentId, 0);
        ActivityAbuse abuse = startedActivity(ActivityAbuse.class);
        RecyclerView variants = laidOut(abuse.findViewById(R.id.rv_variants));
        variants.getChildAt(5).performClick();
        TextInputLayout input = laidOut(variants).getChildAt(6).findViewById(R.id.til_insult);
        input.getEditText().setText("Грубость");
        // Tapping the free-text reason a second time must keep both the reason and the typed text,
        // as the expected reason 2 with its text shows.
        variants.getChildAt(5).performClick();
        laidOut(variants);
        abuse.findViewById(R.id.btn_abuse).performClick();

        assertTrue(host.called("abuse " + commentId + " 2 Грубость"));
    }
}
