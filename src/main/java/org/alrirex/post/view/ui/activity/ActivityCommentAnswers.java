/*
 * Screen showing one comment's answers beneath a line of the post text, with an answer form.
 * onCreate creates a component under a fresh random uuid, injects the presenter and answer helper,
 * and builds the views. It then hands the intent extras and a listener to the presenter, which
 * calls back to fill the post text, the answer list and the form's visibility. The same uuid is
 * passed to the answers adapter. Tapping the post text closes this screen and then tells the
 * presenter.
 */
package org.alrirex.post.view.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

import org.alrirex.post.LibPost;
import org.alrirex.post.R;
import org.alrirex.post.model.ModelComment;
import org.alrirex.post.view.presenter.IPresenterCommentAnswer;
import org.alrirex.post.view.presenter.listener.IPresenterCommentAnswerListener;
import org.alrirex.post.view.ui.adapter.AdapterCommentAnswers;
import org.alrirex.post.view.utils.HelperAnswer;

public class ActivityCommentAnswers extends AppCompatActivity implements View.OnClickListener {

    private static final String EXTRA_AUTHOR_ID = "author_id";
    private static final String EXTRA_POST_ID = "post_id";
    private static final String EXTRA_COMMENT_ID = "comment_id";
    private static final String EXTRA_COMMENT_PARENT_ID = "comment_parent_id";

    private ListenerPresenter listenerPresenter;
    private AdapterCommentAnswers adapter;
    private TextView tvPost;

    /**
     * Random per screen instance; keys the component created in onCreate and is passed to the
     * adapter.
     */
    private String uuid;

    @Inject
    IPresenterCommentAnswer presenter;
    @Inject
    HelperAnswer helperAnswer;

    /**
     * The comment id travels as a string, converted here, while the parent id is already a string;
     * both are read back with getStringExtra.
     */
    public static void start(Context context, long authorId, long postId, long commentId, String commentParentId) {
        Intent intent = new Intent(context, ActivityCommentAnswers.class);
        intent.putExtra(EXTRA_POST_ID, postId);
        intent.putExtra(EXTRA_AUTHOR_ID, authorId);
        intent.putExtra(EXTRA_COMMENT_ID, String.valueOf(commentId));
        intent.putExtra(EXTRA_COMMENT_PARENT_ID, commentParentId);
        context.startActivity(intent);
    }

    /**
     * Closes the screen only when the given context is this activity; any other context is
     * ignored.
     */
    public static void finish(Context context) {
        if (context instanceof ActivityCommentAnswers) {
            ((ActivityCommentAnswers) context).finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);

        // Must precede injection, since the component is created under this key.
        uuid = UUID.randomUUID().toString();
        LibPost.createPostSingleComponent(this, uuid).inject(this);

        // Views are set up before presenter.set, so the adapter and post view exist for any
        // listener callback that follows.
        initViews();

        // Missing post or author ids read as 0; missing string ids arrive as null.
        presenter.set(this,
                getIntent().getLongExtra(EXTRA_POST_ID, 0),
                getIntent().getLongExtra(EXTRA_AUTHOR_ID, 0),
                getIntent().getStringExtra(EXTRA_COMMENT_ID),
                getIntent().getStringExtra(EXTRA_COMMENT_PARENT_ID),
                listenerPresenter = new ListenerPresenter());

        presenter.onCreateViewAd(findViewById(R.id.flAd));
    }

    private void initViews() {
        tvPost = findViewById(R.id.tvPost);

        findViewById(R.id.ivBack).setOnClickListener(this);
        tvPost.setOnClickListener(this);

        // Wires the form to the presenter's comments helper and update listener. The helper is
        // then told not to change its own visibility and starts hidden, leaving visibility to
        // setAnswerVisible.
        helperAnswer.init((ViewGroup) findViewById(R.id.llCommentAdd), presenter.getCommentsHelper(), presenter.getListenerCommentsUpdate());
        helperAnswer.setSelfVisibilityChange(false);
        helperAnswer.setCommentAddVisibility(false);

        ((RecyclerView) findViewById(R.id.rvComments)).setAdapter(adapter = new AdapterCommentAnswers(uuid));
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume(this);
    }

    @Override
    public void onClick(View view) {
        // Both checks run one after the other; a view matches at most one of the ids.
        if (view.getId() == R.id.ivBack) {
            onBackPressed();
        }
        if (view.getId() == R.id.tvPost) {
            // Closes this screen before the presenter reacts to the post tap.
            ActivityCommentAnswers.this.finish();
            presenter.onClickPost();
        }
    }

    /**
     * Bridges presenter callbacks onto this activity's views; created once in onCreate and passed
     * to presenter.set.
     */
    private class ListenerPresenter implements IPresenterCommentAnswerListener {

        @Override
        public void showPost(String post) {
            // Inserts the post text into the format string resource.
            tvPost.setText(
                    String.format(
                            getResources().getString(R.string.format_post_content),
                            post
                    )
            );
        }

        @Override
        public void showComments(ArrayList<ModelComment> comments) {
            adapter.setData(comments);
        }

        @Override
        public void setAnswerVisible(boolean visible) {
            // GONE rather than INVISIBLE, so the hidden form takes no layout space.
            findViewById(R.id.llCommentAdd).setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void showMessage(int messageId) {
            Toast.makeText(ActivityCommentAnswers.this, messageId, Toast.LENGTH_SHORT).show();
        }
    }
}
