/*
 * Screen showing a single post as a list with an answer form beneath. onCreate creates a component
 * under a random uuid and injects the presenter and answer helper. It gives the presenter a
 * listener that reads post id, user id and state from the intent, builds the views, and then calls
 * presenter.onCreateView. The list adapter receives the same uuid and a listener that forwards
 * reaction changes to the presenter. onDestroy releases the component under that uuid.
 */
package org.alrirex.post.view.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.UUID;

import javax.inject.Inject;

import org.alrirex.post.LibPost;
import org.alrirex.post.R;
import org.alrirex.post.view.presenter.IPresenterActivityPost;
import org.alrirex.post.view.presenter.IPresenterAdapterPost;
import org.alrirex.post.view.presenter.listener.IPresenterActivityPostListener;
import org.alrirex.post.view.ui.adapter.AdapterPost;
import org.alrirex.post.view.utils.HelperAnswer;

public class ActivityPost extends AppCompatActivity implements View.OnClickListener {

    private static final String POST_ID = "post_id";
    private static final String POST_USER_ID = "user_id";
    private static final String POST_STATE = "post_state";

    /**
     * Per-instance key for the component; created in onCreate and released in onDestroy.
     */
    private String uuid;
    private IPresenterActivityPostListener listenerPresenter;
    private IPresenterAdapterPost.Listener listenerAdapter;

    @Inject
    HelperAnswer helperAnswer;

    @Inject
    IPresenterActivityPost presenter;

    /**
     * The state int reaches the presenter through getState; missing extras later read as 0.
     */
    public static void start(Context context, long userId, long postId, int state) {
        Intent intent = new Intent(context, ActivityPost.class);
        intent.putExtra(POST_USER_ID, userId);
        intent.putExtra(POST_ID, postId);
        intent.putExtra(POST_STATE, state);
        context.startActivity(intent);
    }

    public static void finish(Context context) {
        if (context instanceof ActivityPost) {
            ((ActivityPost) context).finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        uuid = UUID.randomUUID().toString();
        LibPost.createPostSingleComponent(this, uuid).inject(this);
        // The listener is attached before any view exists; its getters read the intent, not the
        // views, so they work at once.
        presenter.setListener(listenerPresenter = new ListenerPresenter());

        setContentView(R.layout.activity_post);
        initViews();

        // Runs last, after the adapter and the answer form are wired.
        presenter.onCreateView(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume(this);
    }

    @Override
    public void onDestroy() {
        // Released before super.onDestroy, so the key does not outlive the screen.
        LibPost.releasePostSingleComponent(uuid);
        super.onDestroy();
    }

    private void initViews() {
        RecyclerView rv = findViewById(R.id.rvItems);
        // The adapter shares this screen's uuid; its reaction callbacks come back through
        // ListenerAdapter.
        rv.setAdapter(new AdapterPost(uuid, listenerAdapter = new ListenerAdapter()));

        // The form reports added comments to the presenter's listener.
        helperAnswer.init(
                (ViewGroup) findViewById(R.id.llCommentAdd),
                presenter.getCommentsHelper(),
                presenter.getListenerCommentAdded()
        );

        findViewById(R.id.ivBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivBack) {
            onBackPressed();
        }
    }

    private class ListenerPresenter implements IPresenterActivityPostListener {

        /**
         * Read from the intent on every call; 0 when absent.
         */
        @Override
        public long getPostId() {
            return getIntent().getLongExtra(POST_ID, 0);
        }

        @Override
        public long getUserId() {
            return getIntent().getLongExtra(POST_USER_ID, 0);
        }

        @Override
        public void showMessage(int messageId) {
            Toast.makeText(ActivityPost.this, messageId, Toast.LENGTH_SHORT).show();
        }

        @Override
        public int getState() {
            return getIntent().getIntExtra(POST_STATE, 0);
        }
    }

    private class ListenerAdapter implements IPresenterAdapterPost.Listener {

        /**
         * Passes a reaction change from a list item on to the presenter.
         */
        @Override
        public void updateReaction(long postId, int reactionId) {
            presenter.onReactionUpdate(postId, reactionId);
        }
    }
}
