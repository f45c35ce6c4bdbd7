/*
 * Exercises ActivityPost, opened through LibPost with TestPostListener as the host, against the
 * shared StubServer. Each test opens a post by user and post id and waits for rows to appear. It
 * then taps views inside particular view holders and checks the host's recorded calls, the rows on
 * screen, or the server state read back through server calls. The static helpers lay out the items
 * list so its view holders exist, then find rows by holder type. tearDown undoes the server
 * changes because the same server instance is shared.
 */
package org.alrirex.post;

import static org.alrirex.post.TestPostListener.startedActivity;
import static org.alrirex.post.TestPostListener.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.alrirex.post.TestPostListener.server;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import org.alrirex.post.model.PostCommentsSort;
import org.alrirex.post.view.ui.activity.ActivityPost;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostAuthor;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostColored;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostComment;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostCommentCount;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostFooter;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostTGB;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostText;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityPostTest {

    /**
     * JUnit creates a new test instance for each test, so host fields such as sort, token and
     * showPrivacyPolicy start fresh every time.
     */
    private final TestPostListener host = new TestPostListener();
    private LibPost libPost;
    /**
     * Ids of the posts this test created; tearDown deletes each one.
     */
    private final List<Long> posts = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Makes sure the shared server exists before the host starts the library against it.
        StubServer.shared();
        libPost = host.start();
    }

    /** Opens the first seed post (Anna's, with 13 comments) as Navigator.navigatePost does. */
    private ActivityPost openPost() throws InterruptedException {
        return openPost(1, 1, true);
    }

    /**
     * For posts expected to have comments, waits until at least one comment row is laid out.
     * Otherwise it waits for the footer row, because a post without comments never shows a comment
     * row.
     */
    private ActivityPost openPost(long userId, long postId, boolean withComments) throws InterruptedException {
        libPost.open(userId, postId, 0);
        ActivityPost activity = startedActivity(ActivityPost.class);
        waitFor(() -> withComments ? commentRows(activity) > 0 : row(activity, ViewHolderPostFooter.class, 0) != null);
        return activity;
    }

    /**
     * The shared server's state goes back as the other areas' tests expect it: the test's own
     * posts, reactions and bookmark are taken away.
     */
    @After
    public void tearDown() throws Exception {
        // Created posts are deleted first. The unlike, unbookmark and comment-rate removal below
        // then run after every test, whichever test ran.
        for (long postId : posts) {
            server("action", "posts_deletepost", "token", "token-anna", "post_id", String.valueOf(postId));
        }
        server("action", "posts_unlike", "token", "token-anna", "post_id", "2");
        server("action", "bookmark_unbookmark", "token", "token-anna", "post_id", "2");
        // Removes the reaction that reactsToAComment puts on comment 1 of post 1.
        server("action", "comments_remove_rate", "token", "token-anna", "comment_id", "1", "item_id", "1");
    }

    /** Anna's new post with one comment of her own, made on the server; returns its id. */
    private long newPost() throws Exception {
        // Creates a text post with the seed token used throughout these tests. The id from data.id
        // is recorded before the comment is added, so tearDown still deletes the post if the
        // comment call fails.
        JsonObject post = server("action", "posts_addpost", "token", "token-anna", "type", "text", "title", "Тест", "text", "Текст");
        long postId = post.getAsJsonObject("data").get("id").getAsLong();
        posts.add(postId);
        // Adds one comment under the new post, so a test that opens it sees exactly one comment
        // row before adding its own.
        server("action", "comments_add", "token", "token-anna", "i", String.valueOf(postId), "o", "1", "a", "0", "p", "0", "comment_content", "Мой комментарий");
        return postId;
    }

    /**
     * The 100000-pixel AT_MOST height lets the list lay out every row at once. The other helpers
     * inspect only attached children, so without this layout the rows further down would have no
     * holder to find.
     */
    static RecyclerView items(ActivityPost activity) {
        RecyclerView rv = activity.findViewById(R.id.rvItems);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 100000);
        return rv;
    }

    /**
     * Counts only comment holders among the laid-out children. For the first seed post this is 10
     * until the next page arrives.
     */
    static int commentRows(ActivityPost activity) {
        int rows = 0;
        RecyclerView rv = items(activity);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildViewHolder(rv.getChildAt(i)) instanceof ViewHolderPostComment) {
                rows++;
            }
        }
        return rows;
    }

    /**
     * nth counts matches of the given type from the top, and && decrements it only on a match.
     * With nth 1 the first match takes it to 0 and is skipped, and the second match is returned.
     * The result is null when fewer than nth+1 matches are laid out.
     */
    static <T> T row(ActivityPost activity, Class<T> type, int nth) {
        RecyclerView rv = items(activity);
        for (int i = 0; i < rv.getChildCount(); i++) {
            Object holder = rv.getChildViewHolder(rv.getChildAt(i));
            if (type.isInstance(holder) && nth-- == 0) {
                return type.cast(holder);
            }
        }
        return null;
    }

    /**
     * Throws a NullPointerException when the nth comment row is not laid out, because row returns
     * null.
     */
    static String commentText(ActivityPost activity, int nth) {
        ViewHolderPostComment holder = row(activity, ViewHolderPostComment.class, nth);
        return ((TextView) holder.itemView.findViewById(R.id.tvComment)).getText().toString();
    }

    @Test
    public void opensPostWithItsFirstComments() throws Exception {
        ActivityPost activity = openPost();

        assertTrue(host.called("open"));
        assertNotNull(row(activity, ViewHolderPostAuthor.class, 0));
        ViewHolderPostText text = row(activity, ViewHolderPostText.class, 0);
        assertEquals("Первые шаги", ((TextView) text.itemView.findViewById(R.id.tvTitle)).getText().toString());
        ViewHolderPostCommentCount count = row(activity, ViewHolderPostCommentCount.class, 0);
        assertEquals("Комментарии: 13", ((TextView) count.itemView.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Комментарий 1", commentText(activity, 0));
        // The first page holds ten comments; the rest wait for paging.
        assertEquals(10, commentRows(activity));
    }

    @Test
    public void newestFirstOrderAsksForTheLatestComments() throws Exception {
        // Setting the order on the host before opening makes the activity load newest comments
        // first from the start.
        host.sort = PostCommentsSort.New;
        ActivityPost activity = openPost();

        // Anna's answer (the last comment written) comes first, then the last top-level comment.
        assertEquals("Спасибо!", commentText(activity, 0));
        assertEquals("Комментарий 12", commentText(activity, 1));
    }

    @Test
    public void pagesCommentsAndChangesTheirOrder() throws Exception {
        ActivityPost activity = openPost();
        // Rows near the end of the list ask for the next page.
        waitFor(() -> commentRows(activity) == 13);
        assertEquals(13, commentRows(activity));

        // Opens the order dialog from the comment-count row and picks the newest option. The
        // host's sort must then follow that choice.
        row(activity, ViewHolderPostCommentCount.class, 0).itemView.findViewById(R.id.tvCommentsOrder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llNewComment).performClick();
        waitFor(() -> "Спасибо!".equals(commentText(activity, 0)));

        assertEquals(PostCommentsSort.New, host.sort);
        assertEquals("Спасибо!", commentText(activity, 0));
    }

    @Test
    public void addsACommentWithPhotosAndRefusesAnEmptyOne() throws Exception {
        long postId = newPost();
        ActivityPost activity = openPost(1, postId, true);
        // Sending with an empty field must not add a row, so only the comment made by newPost is
        // shown.
        activity.findViewById(R.id.ivSend).performClick();
        assertEquals(1, commentRows(activity));

        // The three bytes are only file content to upload. The test checks that the server stores
        // one attachment, not what the image holds.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        activity.findViewById(R.id.ivImageAdd).performClick();
        // Answers the image request the activity made to the host with the temp file's path, as a
        // picker would.
        host.imageRequest.onImagesSelect(new String[]{photo.getPath()});
        ((EditText) activity.findViewById(R.id.etComment)).setText("С фото");
        activity.findViewById(R.id.ivSend).performClick();
        waitFor(() -> commentRows(activity) == 2);

        assertEquals("С фото", commentText(activity, 1));
        // Reads the server's comments for the post with direction new and last_id 0 and takes the
        // entry at index 1. That entry must carry exactly one attachment.
        JsonObject comment = server("action", "comments_get", "token", "token-anna", "post_id", String.valueOf(postId), "direction", "new", "last_id", "0")
                .getAsJsonArray("data").get(1).getAsJsonObject();
        assertEquals(1, comment.getAsJsonArray("attachments").size());

        // The comment's photo opens the host's photo viewer.
        RecyclerView photos = row(activity, ViewHolderPostComment.class, 1).itemView.findViewById(R.id.rvPhoto);
        photos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST));
        photos.layout(0, 0, 1080, 500);
        // Tapping the comment's first photo must reach the host with the entry "photo 1 0".
        photos.getChildAt(0).findViewById(R.id.ivPhoto).performClick();
        assertTrue(host.called("photo 1 0"));
    }

    @Test
    public void commentWithoutTokenReportsAnError() throws Exception {
        long postId = newPost();
        ActivityPost activity = openPost(1, postId, true);
        // Clearing the host's token before sending must produce the error_comment_add toast, and
        // the latest dialog must not be left showing.
        host.token = null;
        ((EditText) activity.findViewById(R.id.etComment)).setText("Без входа");
        activity.findViewById(R.id.ivSend).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(activity.getString(R.string.error_comment_add), ShadowToast.getTextOfLatestToast());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void reactsToAComment() throws Exception {
        ActivityPost activity = openPost();
        ViewHolderPostComment comment = row(activity, ViewHolderPostComment.class, 0);
        // Id 20 serves both as the reaction button's view id and as the value the server must
        // store as selected_reaction for the first comment.
        comment.itemView.findViewById(20).performClick();
        waitFor(() -> comment.itemView.findViewById(20).isSelected());

        assertTrue(comment.itemView.findViewById(20).isSelected());
        JsonObject first = server("action", "comments_get", "token", "token-anna", "post_id", "1", "direction", "new", "last_id", "0")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(20, first.get("selected_reaction").getAsInt());
    }

    @Test
    public void bookmarksThePost() throws Exception {
        // Post 2 of user 2 is opened without waiting for comments, because the footer holds the
        // bookmark and share buttons.
        ActivityPost activity = openPost(2, 2, false);
        row(activity, ViewHolderPostFooter.class, 0).itemView.findViewById(org.alrirex.postshared.R.id.ivBookmark).performClick();
        // The condition catches any exception from the server call and returns false, so a failed
        // read counts as not bookmarked yet.
        waitFor(() -> {
            try {
                return server("action", "posts_getpost", "token", "token-anna", "post_id", "2").getAsJsonObject("data").get("is_bookmarked").getAsBoolean();
            } catch (Exception e) {
                return false;
            }
        });

        assertTrue(host.called("bookmark 2"));
        assertTrue(server("action", "posts_getpost", "token", "token-anna", "post_id", "2").getAsJsonObject("data").get("is_bookmarked").getAsBoolean());
    }

    @Test
    public void sharesFromTheFooter() throws Exception {
        ActivityPost activity = openPost(2, 2, false);
        row(activity, ViewHolderPostFooter.class, 0).itemView.findViewById(org.alrirex.postshared.R.id.ivShare).performClick();

        // The host's share entry must contain the post id, the user id and the post's link, in
        // that order.
        assertTrue(host.called("share 2 2 https://kidsportal.example/post/2"));
    }

    @Test
    public void opensTheAuthorsOfPostAndComment() throws Exception {
        ActivityPost activity = openPost();
        // The post author's avatar and the first comment's avatar must open two different users, 1
        // and 2.
        row(activity, ViewHolderPostAuthor.class, 0).itemView.findViewById(org.alrirex.postshared.R.id.ivUser).performClick();
        row(activity, ViewHolderPostComment.class, 0).itemView.findViewById(org.alrirex.postshared.R.id.ivUser).performClick();

        assertTrue(host.called("user 1"));
        assertTrue(host.called("user 2"));
    }

    @Test
    public void opensTheCommunityAndALinkOfThePost() throws Exception {
        ActivityPost activity = openPost();
        row(activity, ViewHolderPostAuthor.class, 0).itemView.findViewById(org.alrirex.postshared.R.id.clCommunity).performClick();
        RecyclerView links = row(activity, ViewHolderPostText.class, 0).itemView.findViewById(R.id.rvLinks);
        // The first child of the text row's link list must open its URL through the host.
        links.getChildAt(0).performClick();

        assertTrue(host.called("community 1"));
        assertTrue(host.called("url https://journal.example/first-steps"));
    }

    @Test
    public void showsAdSlotAndTeasersOfThePost() throws Exception {
        ActivityPost activity = openPost();
        waitFor(() -> row(activity, ViewHolderPostTGB.class, 0) != null);

        // The host must have been asked for an ad with this slot string while the teaser row was
        // being shown.
        assertTrue(host.called("adfox R-M-POST-1"));
        RecyclerView teasers = row(activity, ViewHolderPostTGB.class, 0).itemView.findViewById(R.id.rvItems);
        teasers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        teasers.layout(0, 0, 1080, 2000);
        // Two teasers must be laid out. Showing them reports a pixel URL, and clicking the first
        // must report its click id and open its article URL.
        assertEquals(2, teasers.getChildCount());
        assertTrue(host.called("pixel https://pixel.example/tgb1"));
        teasers.getChildAt(0).performClick();
        assertTrue(host.called("tgb click 701"));
        assertTrue(host.called("url https://journal.example/article1"));
    }

    @Test
    public void showsACardPostInItsColour() throws Exception {
        // A card post with background_id 2 must show its title in the opaque text colour
        // 0xFF333333.
        JsonObject post = server("action", "posts_addpost", "token", "token-anna", "type", "card", "background_id", "2", "title", "Карточка", "text", "Текст");
        long postId = post.getAsJsonObject("data").get("id").getAsLong();
        posts.add(postId);
        ActivityPost activity = openPost(1, postId, false);

        TextView title = row(activity, ViewHolderPostColored.class, 0).itemView.findViewById(R.id.tvTitle);
        assertEquals("Карточка", title.getText().toString());
        assertEquals(0xFF333333, title.getCurrentTextColor());
    }

    @Test
    public void privacyNoticeShowsUntilClosed() throws Exception {
        ActivityPost activity = openPost();
        // The notice starts visible. Closing it hides the view and clears host.showPrivacyPolicy,
        // so the host field carries the choice.
        View notice = activity.findViewById(R.id.ll_privacy_policy);
        assertEquals(View.VISIBLE, notice.getVisibility());

        activity.findViewById(R.id.btn_close).performClick();

        assertEquals(View.GONE, notice.getVisibility());
        assertTrue(!host.showPrivacyPolicy);
    }
}
