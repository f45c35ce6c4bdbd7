/*
 * Opens a single blog post from a deep link URL. The link is matched against sPostPattern, and its
 * two number groups become the post id and the user id on a fresh PostObject. onCreate then finds
 * the invite-friends banner views and hands them to PostViewModel, which loads and shows the post,
 * together with the post, the raw link and a GoogleApiClient for App Indexing. Lifecycle
 * callbacks, menu clicks and activity results are passed on to that view model. start() lets other
 * screens open a link after checking it against the same pattern.
 */
package com.calvedex.baby_ru.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.exceptions.BabyRuDeepLinkParseException;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.view_model.PostViewModel;

import io.branch.referral.Branch;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class PostActivityDeepLinking extends DeepLinkActivity {
    private static final String TAG = "PostActivity";
    private static final String URL_EXTRA = "URL_EXTRA";
    private static Pattern sPostPattern = Pattern.compile("^.*/blogs/post/(\\d+)-(\\d+).*$");

    private PostViewModel mPostViewModel;
    private PostObject mPostObject;

    private GoogleApiClient mClient;
    private String mIntentDataStirng;
    /**
     * Stays false until the first onResume finishes, which lets onResume skip the reload on the
     * first resume.
     */
    private boolean mResumedOnce;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class may finish the activity during its onCreate, and returning here avoids
        // building views and a view model for a closing screen.
        if (isFinishing()) {
            return;
        }

        setContentView(R.layout.activity_post);
        // activity_post also holds the post library's screen: this one shows its own views
        findViewById(R.id.lay_post_library).setVisibility(View.GONE);
        findViewById(R.id.lay_post_legacy).setVisibility(View.VISIBLE);

        View view = findViewById(R.id.post_invite_friends_banner_layout);
        View viewInner = findViewById(R.id.post_invite_friends_banner_layout_inner);
        View viewInnerNoFriends = findViewById(R.id.post_invite_friends_banner_layout_inner_no_friends);
        View close = findViewById(R.id.post_invite_friends_banner_close);
        View closeNoFriends = findViewById(R.id.post_invite_friends_banner_close_no_friends);
        Button invite = (Button) findViewById(R.id.post_invite_friends_banner_button_invite);
        final List<ImageView> avatars = new ArrayList<>();
        avatars.add((ImageView) findViewById(R.id.invite_friend_avatar_1));
        avatars.add((ImageView) findViewById(R.id.invite_friend_avatar_2));
        avatars.add((ImageView) findViewById(R.id.invite_friend_avatar_3));

        // The client is built but not connected here; it is only passed to the view model.
        mClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();

        StatTracker.trackScreen(this, getString(R.string.screen_post));
        mPostViewModel = new PostViewModel(mClient);

        // mPostObject and mIntentDataStirng are set only in handleIntentFromDeepLink, so that call
        // must come before this point or both arrive as null.
        mPostViewModel.onCreate(this, mPostObject, 0, view, viewInner, viewInnerNoFriends, close, closeNoFriends, invite, avatars, false, false, false, mIntentDataStirng,
                mRepository);
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.record);
    }

    @Override
    void handleIntentFromDeepLink(String intentData) throws BabyRuDeepLinkParseException {
        mIntentDataStirng = intentData;

        // A link that does not match gives null, which becomes a BabyRuDeepLinkParseException
        // carrying the intent's data string, and no PostObject is created.
        int[] ids = getIdsFromIntentData(intentData);
        if (ids  == null) {
            throw new BabyRuDeepLinkParseException("Can't handle link = " + getIntent().getDataString());
        }

        mPostObject = new PostObject();
        mPostObject.setId(ids[0]);
        mPostObject.setUser_id(ids[1]);
    }

    /**
     * @return Array of two elements: [postId, userId] or null
     */
    private int[] getIdsFromIntentData(String intentData) {
        // matches() needs the full string to fit the pattern, not just a part of it. A digit run
        // too long for an int makes parseInt throw NumberFormatException instead of returning
        // null.
        Matcher matcher = sPostPattern.matcher(intentData);
        if (matcher.matches()){
            int postId = Integer.parseInt(matcher.group(1));
            int userId = Integer.parseInt(matcher.group(2));

            Log.d(TAG, "getIdsFromIntentData: postId = " + postId);
            Log.d(TAG, "getIdsFromIntentData: userId = " + userId);

            return new int[] {postId, userId};
        } else {
            return null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.post_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = true;
        switch (item.getItemId()) {
            case R.id.action_more:
                // The view model is absent if onCreate stopped at the isFinishing check, and the
                // click is then used up with no effect.
                if (mPostViewModel != null) {
                    mPostViewModel.moreClick();
                }
                break;
            default:
                isHandled = super.onOptionsItemSelected(item);
                break;
        }

        return isHandled;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult() called with: " + "requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        // The view model sees the result before the base class handles it.
        if (mPostViewModel != null) {
            mPostViewModel.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mPostViewModel != null) {
            mPostViewModel.onDestroy();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Branch init
        if (Branch.isAutoDeepLinkLaunch(this)) {
            // This only logs how the activity was launched; the referring parameters come from the
            // Branch singleton and are not used further.
            Timber.d("Launched by Branch on auto deep linking! json = %s", Branch.getInstance().getLatestReferringParams().toString());
        } else {
            Timber.d("Launched by normal application flow");
        }

        // This runs on every resume, not only the first.
        SplashScreenActivity.startMobileAppTracking(this);

        // onCreate's view model loads the post and its comments: only a later resume reloads them
        if (mResumedOnce) {
            mPostViewModel.refreshPost();
        }
        mResumedOnce = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The view model starts after the base class and stops before it in onStop, so the two
        // calls mirror each other.
        mPostViewModel.onStart();
    }

    @Override
    protected void onStop() {
        mPostViewModel.onStop();
        super.onStop();
    }

    /**
     * The link is checked before the intent is built, so a malformed URL throws
     * BabyRuDeepLinkParseException in the caller and no activity starts. A valid link travels
     * under URL_EXTRA.
     */
    public static void start(Context context, String linkFromJson) throws BabyRuDeepLinkParseException {
        if (!sPostPattern.matcher(linkFromJson).matches()) {
            throw new BabyRuDeepLinkParseException(String.format("can't start %s, because url incorrect (url = %s",
                    PostActivityDeepLinking.class.getName(), linkFromJson));
        }
        Intent starter = new Intent(context, PostActivityDeepLinking.class);
        starter.putExtra(URL_EXTRA, linkFromJson);

        Timber.d("start %s with url = %s", PostActivityDeepLinking.class.getName(), linkFromJson);
        context.startActivity(starter);
    }
}
