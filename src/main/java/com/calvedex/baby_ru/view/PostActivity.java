/*
 * Shows a single post. onCreate hides the library layout inside activity_post, collects the
 * invite-friends banner views, and reads the post, a comment id and three flags from the intent.
 * It then passes all of these to a PostViewModel built around a GoogleApiClient that has the App
 * Indexing API added. Lifecycle events, activity results, back presses and the menu's more action
 * are all forwarded to that view model. Starter builds the launching intent, writing only the
 * extras that were set, and starts nothing without a post.
 */
package com.calvedex.baby_ru.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.calvedex.baby_ru.AbstractActivity;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.exceptions.BabyRuException;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.view_model.PostViewModel;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PostActivity extends AbstractActivity {

    private static final String TAG = "PostActivity";
    /**
     * Intent extra keys shared by Starter, which writes them, and onCreate, which reads them.
     */
    public static final String ARG_PROMO_POST = "ARG_PROMO_POST";
    public static final String ARG_INVITE_FRIENDS = "ARG_INVITE_FRIENDS";
    public static final String ARG_LATEST_COMMENT = "ARG_LATEST_COMMENT";
    public static final String ARG_COMMENT_ID = "comment_id";
    public static final String ARG_POST = "post";

    private PostObject mPostObject;
    private long commentId;
    private PostViewModel mPostViewModel;
    private boolean promo = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);
        // activity_post also holds the post library's screen: this one shows its own views
        findViewById(R.id.lay_post_library).setVisibility(View.GONE);
        findViewById(R.id.lay_post_legacy).setVisibility(View.VISIBLE);

        settingActionBar();
        View inviteBannerLayout = findViewById(R.id.post_invite_friends_banner_layout);
        View inviteBannerLayoutWithFriends = findViewById(R.id.post_invite_friends_banner_layout_inner);
        View inviteBannerLayoutNoFriends = findViewById(R.id.post_invite_friends_banner_layout_inner_no_friends);
        View inviteBannerClose = findViewById(R.id.post_invite_friends_banner_close);
        View inviteBannerCloseNoFriends = findViewById(R.id.post_invite_friends_banner_close_no_friends);
        Button inviteBannerButton = (Button) findViewById(R.id.post_invite_friends_banner_button_invite);
        List<ImageView> inviteBannerAvatars = new ArrayList<>();
        inviteBannerAvatars.add((ImageView) findViewById(R.id.invite_friend_avatar_1));
        inviteBannerAvatars.add((ImageView) findViewById(R.id.invite_friend_avatar_2));
        inviteBannerAvatars.add((ImageView) findViewById(R.id.invite_friend_avatar_3));

        Bundle extras = getIntent().getExtras();
        // Both flags stay false when the intent has no extras.
        boolean latestComment = false;
        boolean inviteFriends = false;
        if (extras != null) {
            if (getIntent().hasExtra(ARG_POST)) {
                mPostObject = (PostObject) getIntent().getSerializableExtra(ARG_POST);
            }
            if (getIntent().hasExtra(ARG_COMMENT_ID)) {
                // Starter writes the id as a long, which matches getLongExtra; without the extra,
                // commentId stays 0.
                commentId = getIntent().getLongExtra(ARG_COMMENT_ID, 0);
            }
            latestComment = getIntent().getBooleanExtra(ARG_LATEST_COMMENT, false);
            inviteFriends = getIntent().getBooleanExtra(ARG_INVITE_FRIENDS, false);
            promo = extras.getBoolean(ARG_PROMO_POST, false);
        }

        if (extras != null && mPostObject != null) {

            // The client is built with the App Indexing API and handed to the view model, which
            // receives the later lifecycle calls.
            GoogleApiClient mClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
            mPostViewModel = new PostViewModel(mClient);
            // The cast keeps only the low 32 bits of the long comment id before it is handed to
            // the view model.
            mPostViewModel.onCreate(this, mPostObject, (int) commentId, inviteBannerLayout, inviteBannerLayoutWithFriends, inviteBannerLayoutNoFriends,
                    inviteBannerClose, inviteBannerCloseNoFriends, inviteBannerButton, inviteBannerAvatars, latestComment, inviteFriends, promo, null, mRepository);
        } else {
            BabyRuException exception = new BabyRuException("PostActivity didn't start, mPostObject = " + mPostObject);
            Timber.e(exception, "");
            // The original exception is wrapped once more before it is sent to Crashlytics, after
            // Timber has logged it.
            Crashlytics.logException(new BabyRuException(exception));
            finish();
        }

    }

    public void settingActionBar() {
        setTitle(getString(R.string.record));

        final Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        // The toolbar title uses the dark text colour against the menu_background colour that is
        // set just below.
        toolbar.setTitleTextColor(getResources().getColor(R.color.dark_text));

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.menu_background)));
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.post_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_more:
                if (mPostViewModel != null) {
                    mPostViewModel.moreClick();
                }
                // The event counts as handled even when there is no view model, so it is not
                // passed on to the superclass.
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (mPostViewModel != null) {
            mPostViewModel.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The view model handles back before the default behaviour finishes the activity.
        mPostViewModel.onBackPressed();
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mPostViewModel != null) {
            mPostViewModel.onDestroy();
        }
    }

    /**
     * Builder for the launching intent. Each optional field stays null until it is set, and null
     * fields are left out of the intent, so onCreate falls back to its defaults of 0 and false.
     */
    public static final class Starter {
        private final PostObject mPostObject;
        private Boolean mShowLatestComment = null;
        private Boolean mShowInviteFriends = null;
        private Boolean mPromoPost = null;
        private Long mCommentId = null;

        public Starter(final PostObject postObject) {
            mPostObject = postObject;
        }

        public void start(final Context context) {
            // A null post is logged and nothing is started; the caller gets no error back.
            if (mPostObject == null) {
                final BabyRuException exception = new BabyRuException("PostActivity can't start, post is null");
                Timber.e(exception, "");
                Crashlytics.logException(new BabyRuException(exception));
            } else {
                final Intent intent = new Intent(context, PostActivity.class);
                intent.putExtra(ARG_POST, mPostObject);
                if (mCommentId != null) {
                    // Unboxed to a primitive long so that onCreate's getLongExtra finds it under
                    // ARG_COMMENT_ID.
                    intent.putExtra(ARG_COMMENT_ID, mCommentId.longValue());
                }
                if (mPromoPost != null) {
                    intent.putExtra(ARG_PROMO_POST, mPromoPost.booleanValue());
                }
                if (mShowInviteFriends != null) {
                    intent.putExtra(ARG_INVITE_FRIENDS, mShowInviteFriends.booleanValue());
                }
                if (mShowLatestComment != null) {
                    intent.putExtra(ARG_LATEST_COMMENT, mShowLatestComment.booleanValue());
                }
                context.startActivity(intent);
            }
        }

        /**
         * Each setter returns this for chaining; passing null clears an earlier value, so that
         * extra is left out again.
         */
        public Starter showLatestComment(Boolean showLatestComment) {
            mShowLatestComment = showLatestComment;
            return this;
        }

        public Starter showInviteFriends(Boolean showInviteFriends) {
            mShowInviteFriends = showInviteFriends;
            return this;
        }

        public Starter promoPost(Boolean promoPost) {
            mPromoPost = promoPost;
            return this;
        }

        public Starter commentId(Long commentId) {
            mCommentId = commentId;
            return this;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The view model starts after the framework's onStart, and in onStop below it stops before
        // super.onStop, so it is active only while the activity is started.
        mPostViewModel.onStart();
    }

    @Override
    protected void onStop() {
        mPostViewModel.onStop();
        super.onStop();
    }


}
