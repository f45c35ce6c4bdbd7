/*
 * Exercises the older post-creation, photo-comment and comment-answer activities under
 * Robolectric, with setUp signing in token-anna before each test. Screens that start others for a
 * result are chained by hand: openStarted peeks at the pending request, checks its target class
 * and builds that activity from the same intent, then returnResult removes the request and
 * delivers the finished screen's result code and intent to the starter. Since openStarted only
 * peeks, each call must be paired with returnResult before the next screen is opened, or the next
 * peek would see the old request. photoInfo checks server state with a direct POST to
 * StubServer.shared().
 */
package com.calvedex.baby_ru.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.CommentObject;
import com.calvedex.baby_ru.model.ImageObject;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.model.PostSettings;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/**
 * The legacy post screens, each opened by the intent its caller sends: a new post with its
 * settings and a poll, the photo's comments, the answer to a comment with its like.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = StartTest.ShadowAdvertisingIdClient.class, instrumentedPackages = "com.google.android.gms.ads.identifier")
public class LegacyPostTest {

    @Before
    public void setUp() throws Exception {
        new StartTest().setUp();
        StartTest.signIn("token-anna", 1);
    }

    /** Opens the screen the activity started for a result and returns it. */
    private static <T extends Activity> T openStarted(Activity from, Class<T> screen) {
        // Peeks without removing the request, so returnResult can take the same one off the queue
        // later.
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Hands the finished screen's result back to the one that started it. */
    private static void returnResult(Activity from, Activity finished) {
        // Takes the oldest pending request off the queue, the one openStarted peeked.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        // Asserting isFinishing first ensures the screen has called finish, so the result code and
        // intent read next are its final ones.
        assertTrue(finished.isFinishing());
        shadowOf(from).receiveResult(started.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    @Test
    public void createsPostWithSettingsAndPoll() throws Exception {
        // Edit mode is off, so the screen creates a post rather than editing one; the
        // live-broadcast flag is passed as a caller would.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostNewActivity.class)
                .putExtra(PostNewActivity.ARG_EDIT_MODE, false).putExtra(PostNewActivity.ARG_IS_LIVE_BROADCAST, true);
        PostNewActivity postNew = Robolectric.buildActivity(PostNewActivity.class, intent).setup().get();

        postNew.findViewById(R.id.img_settings).performClick();
        PostNewSettingsActivity settings = openStarted(postNew, PostNewSettingsActivity.class);
        ((ToggleButton) settings.findViewById(R.id.toggle_show_livebroadcast)).setChecked(true);
        shadowOf(settings).clickMenuItem(R.id.action_save);
        // The saved result carries a PostSettings under "settings" whose live-broadcast flag
        // follows the toggle set above.
        assertTrue(((PostSettings) shadowOf(settings).getResultIntent().getSerializableExtra("settings")).isShowInLivebroadcast());
        returnResult(postNew, settings);

        postNew.findViewById(R.id.img_vote).performClick();
        VoteCreateActivity vote = openStarted(postNew, VoteCreateActivity.class);
        ((EditText) vote.findViewById(R.id.edit_question)).setText("Когда пошли?");
        // The test assumes the vote screen starts with at least two answer rows, children 0 and 1
        // of container_answers.
        LinearLayout answers = vote.findViewById(R.id.container_answers);
        ((EditText) answers.getChildAt(0).findViewById(R.id.edit_answer)).setText("В год");
        ((EditText) answers.getChildAt(1).findViewById(R.id.edit_answer)).setText("Позже");
        shadowOf(vote).clickMenuItem(R.id.action_save);
        returnResult(postNew, vote);

        ((EditText) postNew.findViewById(R.id.editText_title)).setText("Опрос");
        ((EditText) postNew.findViewById(R.id.edit_post)).setText("Когда ваши дети пошли?");
        shadowOf(postNew).clickMenuItem(R.id.action_save);
        // The started post screen is read only after the wait, once the new-post screen has
        // finished.
        StartTest.waitFor(postNew::isFinishing);

        // the new post opens in the post screen
        Intent next = shadowOf(postNew).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), next.getComponent().getClassName());
        PostObject post = (PostObject) next.getSerializableExtra(PostActivity.ARG_POST);
        assertEquals("Опрос", post.getTitle());
        assertEquals("Когда пошли?", post.getOpros().get(0).getTitle());

        // it offers to invite her friends to read it
        PostActivity screen = Robolectric.buildActivity(PostActivity.class, next).setup().get();
        View banner = screen.findViewById(R.id.post_invite_friends_banner_layout);
        StartTest.waitFor(() -> banner.getVisibility() == View.VISIBLE);
        banner.performClick();
        Intent invite = shadowOf(screen).getNextStartedActivity();
        assertEquals(InviteFriendsToReadActivity.class.getName(), invite.getComponent().getClassName());
        // getLongExtra defaults to 0, so this check relies on the server giving the new post a
        // nonzero id.
        assertEquals(post.getId(), invite.getLongExtra("post_id", 0));
    }

    @Test
    public void emptyPostIsNotSent() {
        PostNewActivity postNew = Robolectric.buildActivity(PostNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PostNewActivity.class)).setup().get();

        shadowOf(postNew).clickMenuItem(R.id.action_save);

        // Checked at once with no wait, so the screen must refuse the empty post without a server
        // round trip.
        assertTrue(!postNew.isFinishing());
    }

    /** The photo's comment screen as its caller opens it, once its comments are loaded. */
    private static PhotoCommentsActivity openPhotoComments() throws Exception {
        // Only the photo id is set in the intent.
        ImageObject photo = new Gson().fromJson("{\"id\":1}", ImageObject.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoCommentsActivity.class).putExtra("photo", photo);
        PhotoCommentsActivity comments = Robolectric.buildActivity(PhotoCommentsActivity.class, intent).setup().get();
        RecyclerView list = comments.findViewById(R.id.list_comments);
        // Waits for at least one row, the photo row at position 0 that the like test reads.
        StartTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return comments;
    }

    private static int rows(Activity comments) {
        return ((RecyclerView) comments.findViewById(R.id.list_comments)).getAdapter().getItemCount();
    }

    @Test
    public void commentsOnPhoto() throws Exception {
        PhotoCommentsActivity comments = openPhotoComments();
        int before = rows(comments);

        ((EditText) comments.findViewById(R.id.edit_add_comment)).setText("Чудесно");
        comments.findViewById(R.id.btn_add_comment).performClick();
        // Waiting for the cleared input and then for the count means the send has finished before
        // rows are compared.
        StartTest.waitFor(() -> ((EditText) comments.findViewById(R.id.edit_add_comment)).length() == 0);
        StartTest.waitFor(() -> rows(comments) == before + 1);

        // the screen opened again shows the new comment
        assertEquals(before + 1, rows(openPhotoComments()));
        // and the screen that sent it shows each comment once
        assertEquals(before + 1, rows(comments));
    }

    @Test
    public void answerOnPhotoCommentShownOnce() throws Exception {
        PhotoCommentsActivity comments = openPhotoComments();
        int before = rows(comments);
        RecyclerView list = comments.findViewById(R.id.list_comments);
        list.measure(0, 0);
        // Layout gives position 1, the first row below the photo, a view holder to click.
        list.layout(0, 0, 600, 4000);

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_reply).performClick();
        CreateAnswerOnCommentActivity answer = openStarted(comments, CreateAnswerOnCommentActivity.class);
        ((EditText) answer.findViewById(R.id.edit_add_comment)).setText("Спасибо");
        answer.findViewById(R.id.btn_add_comment).performClick();
        StartTest.waitFor(answer::isFinishing);
        returnResult(comments, answer);

        // the answer is shown under its comment, and the comments loaded after it add it no second time
        View progress = comments.findViewById(R.id.my_progress);
        // The progress view going GONE marks the end of the load that follows the returned answer;
        // counting earlier could miss a duplicated row.
        StartTest.waitFor(() -> progress.getVisibility() == View.GONE);
        // The answer adds one row, not two, both in this screen and in a freshly opened one.
        assertEquals(before + 1, rows(comments));
        assertEquals(before + 1, rows(openPhotoComments()));
    }

    @Test
    public void photoLikedThenTappedAgainTakesTheLikeBack() throws Exception {
        RecyclerView list = openPhotoComments().findViewById(R.id.list_comments);
        list.measure(0, 0);
        list.layout(0, 0, 600, 4000);
        TextView likes = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_likes);

        // Two taps, like and then unlike; each waits for the left drawable to be replaced by a
        // different object before the next tap.
        for (int tap = 0; tap < 2; tap++) {
            // Index 0 of getCompoundDrawables is the left drawable.
            Object icon = likes.getCompoundDrawables()[0];
            likes.performClick();
            StartTest.waitFor(() -> likes.getCompoundDrawables()[0] != icon);
        }

        // the second tap took the like back: no one likes the photo
        assertEquals(0, photoInfo().getJSONArray("likes").length());
    }

    /** The photo's info as the stand-in server answers it to anna. */
    private static JSONObject photoInfo() throws Exception {
        // setDoOutput(true) turns the request into a POST carrying the form body below.
        HttpURLConnection connection = (HttpURLConnection) new URL(StubServer.shared() + "/v298/").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write("action=gallery_getphotoinfo&token=token-anna&photo_id=1".getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void likesAndAnswersComment() throws Exception {
        // The comment has id 1 and parent_id 0 and is passed with type_content "Post", as a caller
        // would send it.
        CommentObject comment = new Gson().fromJson("{\"id\":1,\"item_id\":1,\"item_owner_id\":1,\"parent_id\":0,"
                + "\"user_id\":2,\"text\":\"Комментарий 1\",\"user\":{\"id\":2,\"firstname\":\"Ольга\"}}", CommentObject.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateAnswerOnCommentActivity.class)
                .putExtra("comment", comment).putExtra("type_content", "Post");
        CreateAnswerOnCommentActivity answer = Robolectric.buildActivity(CreateAnswerOnCommentActivity.class, intent).setup().get();
        TextView like = answer.findViewById(R.id.text_like);
        // The label is kept before the click, and any change to it counts as the like taking
        // effect.
        CharSequence notLiked = like.getText();

        like.performClick();
        StartTest.waitFor(() -> !like.getText().equals(notLiked));
        assertTrue(!like.getText().toString().equals(notLiked.toString()));

        ((EditText) answer.findViewById(R.id.edit_add_comment)).setText("Согласна");
        answer.findViewById(R.id.btn_add_comment).performClick();
        StartTest.waitFor(answer::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(answer).getResultCode());
        CommentObject sent = (CommentObject) shadowOf(answer).getResultIntent().getSerializableExtra("comment");
        assertEquals("Согласна", sent.getText());
        // The answer's parent_id is the answered comment's id 1, not that comment's own parent_id
        // 0.
        assertEquals(1, sent.getParent_id());
    }

    @Test
    public void commentTextSentAsOneNestedListKeepsEveryLine() {
        // Three lines arrive inside a single nested array; a length of 3 means the inner list is
        // taken as the lines rather than as one entry.
        CommentObject comment = new Gson().fromJson("{\"id\":1,\"text_array\":[[\"Раз\",\"Два\",\"Три\"]]}", CommentObject.class);

        assertEquals(3, comment.getText_array().length);
    }
}
