package org.alrirex.post;

import static org.alrirex.post.TestPostListener.startedActivity;
import static org.alrirex.post.TestPostListener.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.alrirex.post.model.PostCommentsSort;
import org.alrirex.post.view.ui.activity.ActivityPost;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostAuthor;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostComment;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostCommentCount;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostText;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityPostTest {

    private final TestPostListener host = new TestPostListener();
    private LibPost libPost;

    @Before
    public void setUp() throws Exception {
        StubServer.shared();
        libPost = host.start();
    }

    /** Opens the first seed post (Anna's, with 13 comments) as Navigator.navigatePost does. */
    private ActivityPost openPost() throws InterruptedException {
        libPost.open(1, 1, 0);
        ActivityPost activity = startedActivity(ActivityPost.class);
        waitFor(() -> commentRows(activity) > 0);
        return activity;
    }

    static RecyclerView items(ActivityPost activity) {
        RecyclerView rv = activity.findViewById(R.id.rvItems);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 100000);
        return rv;
    }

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
        host.sort = PostCommentsSort.New;
        ActivityPost activity = openPost();

        // Anna's answer (the last comment written) comes first, then the last top-level comment.
        assertEquals("Спасибо!", commentText(activity, 0));
        assertEquals("Комментарий 12", commentText(activity, 1));
    }
}
