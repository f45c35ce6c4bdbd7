/*
 * Screen where the user picks an abuse type from a list and submits a report about a post and its
 * comment ids. Callers use start, which packs four ids into the intent. onCreate injects the
 * listener, reads the ids back, and closes at once when the post id is missing. The submit button
 * hands the ids, the chosen type and the adapter's free-text input to the injected listener, then
 * closes the screen.
 */
package org.alrirex.post.view.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.post.ILibPostListener;
import org.alrirex.post.LibPost;
import org.alrirex.post.R;
import org.alrirex.post.view.ui.adapter.AdapterAbuse;

public class ActivityAbuse extends AppCompatActivity {

    private static final String POST_ID_EXTRA = "post_id";
    private static final String USER_ID_EXTRA = "user_id";
    private static final String COMMENT_ID_EXTRA = "comemnt_id";
    private static final String PARENT_ID_EXTRA = "parent_id";

    /**
     * Filled from the intent in onCreate; -1 marks an absent extra.
     */
    private long postId, userId, commentId, parentId;

    /**
     * Held weakly, so the listener may be gone by the time of a click; the click handler checks
     * both the reference and its target.
     */
    @Inject
    WeakReference<ILibPostListener> refLibPostListener;

    private final AdapterAbuse adapterAbuse = new AdapterAbuse();


    public static void start(Context context, long postId, long userId, long commentId, long parentId) {
        Bundle b = new Bundle();
        b.putLong(POST_ID_EXTRA, postId);
        b.putLong(USER_ID_EXTRA, userId);
        b.putLong(COMMENT_ID_EXTRA, commentId);
        b.putLong(PARENT_ID_EXTRA, parentId);
        Intent i = new Intent(context, ActivityAbuse.class);
        i.putExtras(b);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs before the intent checks, so the listener field is set even when the
        // screen closes straight away.
        LibPost.createPostSingleComponent(this, "abuse").inject(this);

        Intent i = getIntent();
        if (i == null) {
            finish();
            return;
        }
        this.postId = i.getLongExtra(POST_ID_EXTRA, -1);
        this.userId = i.getLongExtra(USER_ID_EXTRA, -1);
        this.commentId = i.getLongExtra(COMMENT_ID_EXTRA, -1);
        this.parentId = i.getLongExtra(PARENT_ID_EXTRA, -1);
        // Only the post id is required; the other ids may stay -1 and are sent as they are.
        if (postId == -1) {
            finish();
            return;
        }

        setContentView(R.layout.activity_abuse);
        RecyclerView rvVariants = findViewById(R.id.rv_variants);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        rvVariants.setLayoutManager(lm);
        rvVariants.setAdapter(adapterAbuse);

        View btnAbuse = findViewById(R.id.btn_abuse);
        btnAbuse.setOnClickListener(v -> {
            if (refLibPostListener == null || refLibPostListener.get() == null) {
                return;
            }
            AdapterAbuse.AbuseType t = adapterAbuse.getSelectedType();
            // Nothing is sent while no type is selected, so a tap without a choice does nothing
            // and the screen stays open.
            if (t == null) {
                return;
            }
            refLibPostListener.get().requestAbuse(postId, userId, commentId, parentId, t.getType(), adapterAbuse.getInsultInput());
            finish();
        });

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
