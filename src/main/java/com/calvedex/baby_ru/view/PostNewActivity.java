/*
 * Shows the compose screen used both to write a new post and to edit an existing one. The static
 * start helpers pack the post, the edit flag, the live-broadcast flag and photo paths into the
 * intent. onCreate unpacks them, plus an optional community id, styles the toolbar, finds the
 * editor views and passes everything to PostNewViewModel in one constructor call. After that, the
 * save menu item, activity results and back presses go to the view model, and isEditMode decides
 * whether save edits or adds.
 */
package com.calvedex.baby_ru.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvedex.baby_ru.AbstractActivity;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.view_model.PostNewViewModel;

import java.util.ArrayList;

public class PostNewActivity extends AbstractActivity {
    /**
     * The start helpers write these intent extra keys and onCreate reads them back. The live
     * broadcast read also uses the literal isLiveBroadcast, so that value must stay the same.
     */
    public static final String ARG_POST = "post";
    public static final String ARG_EDIT_MODE = "editMode";
    public static final String ARG_PHOTOS = "photos";
    public static final String ARG_IS_LIVE_BROADCAST = "isLiveBroadcast";

    private ImageView mSettingPostImg;
    private ImageView mPhotoPostImg;
    private ImageView mVotePostImg;
    private EditText mPostEdit;
    private RelativeLayout mPhotoLay;
    private TextView mVotePanel;
    private TextView mCategoryPanel;
    private RecyclerView mPhotoRecycleView;
    /**
     * Stays empty unless the intent carries ARG_PHOTOS, in which case the intent's list replaces
     * it.
     */
    private ArrayList<String> mPathToPhotosList = new ArrayList<>();
    private boolean isEditMode = false;
    private PostObject mPostObject;
    private boolean isFromCommunity = false;
    /**
     * Stays null when the screen was not opened for a community.
     */
    private Integer mCommunityId;
    private boolean isFromLiveBroadcast = false;

    private PostNewViewModel postNewViewModel;

    private EditText mEditTextPostTitle;

    /**
     * Both helpers that take a post always set edit mode, so passing a post means editing it.
     * startForResult also returns the result to the caller under requestCode.
     */
    public static void start(Context context, PostObject postObject) {
        Intent starter = new Intent(context, PostNewActivity.class);
        starter.putExtra(ARG_POST, postObject);
        starter.putExtra(ARG_EDIT_MODE, true);
        context.startActivity(starter);
    }

    public static void startForResult(Activity activity, PostObject postObject, int requestCode) {
        Intent starter = new Intent(activity, PostNewActivity.class);
        starter.putExtra(ARG_POST, postObject);
        starter.putExtra(ARG_EDIT_MODE, true);
        activity.startActivityForResult(starter, requestCode);
    }

    /**
     * Here the caller sets edit mode directly and no post is attached.
     */
    public static void start(Context context, boolean isEditMode, boolean isLiveBroadcast) {
        Intent starter = new Intent(context, PostNewActivity.class);
        starter.putExtra(ARG_EDIT_MODE, isEditMode);
        starter.putExtra(ARG_IS_LIVE_BROADCAST, isLiveBroadcast);
        context.startActivity(starter);
    }

    public static void start(Context context, boolean isEditMode, boolean isLiveBroadcast, ArrayList<String> photos) {
        Intent starter = new Intent(context, PostNewActivity.class);
        starter.putExtra(ARG_EDIT_MODE, isEditMode);
        starter.putExtra(ARG_IS_LIVE_BROADCAST, isLiveBroadcast);
        starter.putStringArrayListExtra(ARG_PHOTOS, photos);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_post);

        StatTracker.trackScreen(this, getString(R.string.screen_add_post));
        Bundle extras = getIntent().getExtras();
        // Each extra is read only if present, so the field defaults above survive a partial
        // intent. With no extras at all, the screen opens as a plain new post.
        if (extras != null) {
            if (getIntent().hasExtra(ARG_POST)) {
                mPostObject = (PostObject) getIntent().getSerializableExtra(ARG_POST);
            }
            if (getIntent().hasExtra(ARG_IS_LIVE_BROADCAST)) {
                isFromLiveBroadcast = getIntent().getBooleanExtra("isLiveBroadcast", false);
            }
            if (getIntent().hasExtra(ARG_PHOTOS)) {
                mPathToPhotosList = getIntent().getStringArrayListExtra(ARG_PHOTOS);
            }
            // A missing extra gives false, which means new-post mode.
            isEditMode = getIntent().getBooleanExtra(ARG_EDIT_MODE, false);

            // -1 is both the default and the marker for no community. A stored -1 sets
            // mCommunityId back to null and isFromCommunity to false, while community_id = 42
            // gives mCommunityId 42 and isFromCommunity true.
            if (getIntent().hasExtra("community_id")) {
                mCommunityId = getIntent().getIntExtra("community_id", -1);
                isFromCommunity = true;
                if (mCommunityId == -1) {
                    mCommunityId = null;
                    isFromCommunity = false;
                }
            }
        }

        // This call must follow setContentView because it looks up my_toolbar in the inflated
        // layout.
        settingActionBar(isEditMode);

        mPhotoPostImg = (ImageView) findViewById(R.id.img_photo);
        mVotePostImg = (ImageView) findViewById(R.id.img_vote);
        mSettingPostImg = (ImageView) findViewById(R.id.img_settings);
        mPostEdit = (EditText) findViewById(R.id.edit_post);
        mPhotoLay = (RelativeLayout) findViewById(R.id.lay_photo);
        mVotePanel = (TextView) findViewById(R.id.text_vote);
        mCategoryPanel = (TextView) findViewById(R.id.text_category);
        mPhotoRecycleView = (RecyclerView) findViewById(R.id.horizontalListView_photo);
        mEditTextPostTitle = (EditText) findViewById(R.id.editText_title);

        // The view model receives every view and all the unpacked state at once, so every lookup
        // above must finish first.
        postNewViewModel = new PostNewViewModel(this, mSettingPostImg, mVotePostImg, mPhotoPostImg, mPostEdit, mVotePanel, mCategoryPanel, mPhotoLay, mPhotoRecycleView, mPostObject, mPathToPhotosList, isEditMode, isFromCommunity, mCommunityId, isFromLiveBroadcast, mEditTextPostTitle, mRepository);
    }

    public void settingActionBar(boolean isEditMode) {
        // The title depends on the mode: the edit title when editing, the new post title
        // otherwise.
        setTitle(getString(isEditMode ? R.string.edit_post_title : R.string.new_post_title));
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.dark_text));
        // The support action bar may be absent, so its background is set only when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.menu_background)));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.save_dark_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = true;

        switch (item.getItemId()) {
            case R.id.action_save:
                // The same save item either updates the existing post or creates a new one,
                // depending on the mode read in onCreate.
                if (isEditMode) {
                    postNewViewModel.editPost();
                } else {
                    postNewViewModel.addPost();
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
        super.onActivityResult(requestCode, resultCode, data);

        // The base class handles the result first, then the view model.
        postNewViewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The view model is told before super.onBackPressed, which normally finishes the activity.
        if (postNewViewModel != null) {
            postNewViewModel.onBackPressed();
        }
        super.onBackPressed();
    }
}
