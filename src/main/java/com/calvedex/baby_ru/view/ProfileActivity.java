package com.calvedex.baby_ru.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.util.PhotoUploadHelper;
import com.calvedex.baby_ru.view_model.ProfileViewModel;

import org.alrirex.model.UserObject;

/**
 * The signed-in user's own profile: the tabs of ActivityUser, the edit and login-data menu, and
 * the bookmarks tab on request.
 */
public class ProfileActivity extends ActivityUser {

    /**
     * Set by ProfileChildAdapter when it opens a child's editor; the profile is read again on every
     * resume anyway.
     */
    public boolean profileEditWasOpened;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ProfileActivity.class));
    }

    /**
     * Opens the profile at its bookmarks tab.
     */
    public static void startBookmarks(Activity activity) {
        Intent intent = new Intent(activity, ProfileActivity.class);
        intent.putExtra(EXTRA_PAGE, TYPE_BOOKMARK);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        profileViewModel = new ProfileViewModel(this,
            (getUserObject() == null) ? 0L : getUserObject().getId(),
            mProfileLayout, mAvatarSmallImg, mCloseImg,
            true, mAvatarImg, mCoverImg, mGeoText,
            mPregnancyText, mNameText, mChildListView, mTitleFakeText, mChildsLay,
            mRepository, new PhotoUploadHelper(this), mNearbyMarkerImg, getString(R.string.screen_profile));
    }

    @Override
    protected UserObject getUserObject() {
        return Config.getCurrentUser();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The profile is read again, and the photos tab's uploads are heard while the profile shows.
        profileViewModel.onResume(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        profileViewModel.onPause();
    }

    @Override
    public void onBackPressed() {
        profileViewModel.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_menu, menu);
        profileViewModel.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_edit:
                ProfileEditActivity.start(this, getUserObject());
                return true;
            case R.id.action_show_user_data:
                new ShowUserDataDialogFragment().show(getSupportFragmentManager(), ShowUserDataDialogFragment.class.getSimpleName());
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getTrackScreen() {
        return R.string.screen_profile;
    }
}
