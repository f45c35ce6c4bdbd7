/*
 * Shows another user's profile screen. The static launchers put a UserObject into the intent under
 * EXTRA_USER, and onCreate hands its id and the inherited profile views to a ProfileViewModel,
 * which does the loading and the friend, message and blacklist actions. Toolbar menu items and the
 * three action images call the same view-model methods. onEvent keeps both sets of icons in step
 * with friendship changes, writing to the menu items saved in onCreateOptionsMenu.
 */
package com.calvedex.baby_ru.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.events.ChangeFriendshipStatusEvent;
import com.calvedex.baby_ru.util.PhotoUploadHelper;
import com.calvedex.baby_ru.view_model.ProfileViewModel;

import org.alrirex.model.UserObject;

public class AnketaActivity extends ActivityUser {

    /**
     * Transition name shared by the launching view and the small avatar, so the scene transition
     * can match the two views.
     */
    public static final String EXTRA_IMAGE = "AnketaActivity:img_avatar";
    public static final String EXTRA_USER = "user";
    private ImageView mAddFriendImg;
    private ImageView mSendMsgImg;
    private ImageView mBlacklistActionImg;
    private MenuItem friendshipStatusMenuItem;
    private MenuItem mBlacklistStatusMenuItem;
    private UserObject mUserObject;

    /**
     * Starts the screen with a shared-element animation from sharedView. Its transition name
     * EXTRA_IMAGE is the one onCreate sets on the small avatar, so the view animates into that
     * avatar. flagNew is false, so the current task is kept.
     */
    public static void launch(@NonNull Activity activity,
                              @NonNull View sharedView,
                              UserObject user) {

        final Bundle options = ActivityOptionsCompat
            .makeSceneTransitionAnimation(activity, sharedView, EXTRA_IMAGE)
            .toBundle();

        launch(activity, options, user, false);

    }

    /**
     * Starts the screen with no transition options.
     */
    public static void launchNoAnim(@NonNull Context context, UserObject user) {

        final Intent intent = new Intent(context, AnketaActivity.class);
        intent.putExtra(EXTRA_USER, user);
        context.startActivity(intent);

    }

    /**
     * Only the id is set on this UserObject, and the id is all that onCreate reads from it before
     * handing off to the view model.
     */
    public static void startBabyRu(@NonNull Context context) {
        final UserObject user = new UserObject();
        user.setId(436343149L);
        final Intent intent = new Intent(context, AnketaActivity.class);
        intent.putExtra(EXTRA_USER, user);
        context.startActivity(intent);
    }

    /**
     * When flagNew is true, the screen starts a fresh task and clears the old one. The bundle
     * carries the animation options, which ActivityCompat ignores on platforms that lack them.
     */
    private static void launch(@NonNull Activity activity, Bundle bundle, UserObject user, boolean flagNew) {

        final Intent intent = new Intent(activity, AnketaActivity.class);
        intent.putExtra(EXTRA_USER, user);
        if (flagNew) {

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        }
        ActivityCompat.startActivity(activity, intent, bundle);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAddFriendImg = findViewById(R.id.img_add_friend);
        mSendMsgImg = findViewById(R.id.img_send_msg);
        mBlacklistActionImg = findViewById(R.id.img_blacklist_action);

        mAddFriendImg.setOnClickListener(this);
        mSendMsgImg.setOnClickListener(this);
        mBlacklistActionImg.setOnClickListener(this);

        // This matches the name passed to makeSceneTransitionAnimation in launch, which ties the
        // shared element to this view.
        ViewCompat.setTransitionName(mAvatarSmallImg, EXTRA_IMAGE);

        // A missing user object is passed as id 0L rather than as null.
        profileViewModel = new ProfileViewModel(this,
            (getUserObject() == null) ? 0L : getUserObject().getId(),
            mProfileLayout, mAvatarSmallImg, mCloseImg,
            false, mAvatarImg, mCoverImg, mGeoText,
            mPregnancyText, mNameText, mChildListView, mTitleFakeText, mChildsLay,
            mRepository, new PhotoUploadHelper(this), mNearbyMarkerImg, getString(R.string.screen_guest_profile));

    }

    /**
     * Reads the user from the intent on the first call and caches it. While the intent yields
     * nothing, the result stays null and the lookup repeats on every call.
     */
    @Override
    protected UserObject getUserObject() {

        if (mUserObject == null) {

            mUserObject = getUserObjectFromIntent();
        }

        return mUserObject;
    }

    private UserObject getUserObjectFromIntent() {

        // getSerializableExtra is only tried when the intent has extras; if EXTRA_USER is absent,
        // it still yields null.
        if (getIntent().getExtras() != null) {
            return (UserObject) getIntent().getSerializableExtra(EXTRA_USER);
        }

        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // If pageSelected is anything other than 4, the whole profile is requested again on
        // resume; if it is 4, the view model's onResume(true) runs instead.
        if (pageSelected != 4) {
            profileViewModel.getProfile();
        } else {
            profileViewModel.onResume(true);
        }
    }

    @Override
    public void onBackPressed() {
        // The view model is told first, and then the default back handling runs.
        profileViewModel.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.anketa_menu, menu);

        profileViewModel.onCreateOptionsMenu(menu);

        // The action images become visible only once the menu is built. The two items are kept so
        // that onEvent can change their icons and visibility later.
        mAddFriendImg.setVisibility(View.VISIBLE);
        mSendMsgImg.setVisibility(View.VISIBLE);
        mBlacklistActionImg.setVisibility(View.VISIBLE);

        friendshipStatusMenuItem = menu.findItem(R.id.action_user);
        mBlacklistStatusMenuItem = menu.findItem(R.id.action_add_to_blacklist);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        final int menuId = item.getItemId();

        // The three menu ids map to the same view-model calls as the images in onClick; any other
        // item goes to the superclass.
        switch (menuId) {

            case R.id.action_send_message:
                profileViewModel.sendMessage();
                return true;
            case R.id.action_add_to_blacklist:
                profileViewModel.addOrRemoveFromBlackList();
                return true;
            case R.id.action_user:
                profileViewModel.changeFriendship();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(final View v) {

        // Clicks on any view other than the three action images go to the superclass's onClick.
        switch (v.getId()) {

            case R.id.img_add_friend:
                profileViewModel.changeFriendship();
                break;
            case R.id.img_blacklist_action:
                profileViewModel.addOrRemoveFromBlackList();
                break;
            case R.id.img_send_msg:
                profileViewModel.sendMessage();
                break;
            default:
                super.onClick(v);

        }
    }

    public void onEvent(ChangeFriendshipStatusEvent event) {

        // Only events about this screen's user change its icons.
        if (getUserObject() == null || event.getUserId() != getUserObject().getId()) {
            return;
        }
        // A blacklisted user gets the remove-from-blacklist icons and loses the friend controls;
        // anyone else gets the add-to-blacklist icons, and the friend controls are shown again.
        if (event.getFriendshipStatus().getIsEnemy()) {

            mBlacklistActionImg.setImageResource(R.drawable.toolbar_remove_from_blacklist_dark);
            mBlacklistStatusMenuItem.setIcon(R.drawable.toolbar_remove_from_blacklist_light);
            mAddFriendImg.setVisibility(View.GONE);
            friendshipStatusMenuItem.setVisible(false);
        } else {
            mBlacklistActionImg.setImageResource(R.drawable.toolbar_add_to_blacklist_dark);
            mBlacklistStatusMenuItem.setIcon(R.drawable.toolbar_add_to_blacklist_light);
            mAddFriendImg.setVisibility(View.VISIBLE);
            friendshipStatusMenuItem.setVisible(true);

            // isFriend is checked before the invite flags, so a friend whose invite flag is also
            // set still shows the remove-friend icon. An invite in either direction shows the
            // waiting icon, and otherwise the add-friend icon is shown.
            if (event.getFriendshipStatus().getIsFriend()) {

                mAddFriendImg.setImageResource(R.drawable.toolbar_friend_remove_dark);
                friendshipStatusMenuItem.setIcon(R.drawable.toolbar_friend_remove);

            } else if (event.getFriendshipStatus().getMyInvite() || event.getFriendshipStatus().getInvitedMe()) {

                mAddFriendImg.setImageResource(R.drawable.toolbar_friendship_status_expect_dark);
                friendshipStatusMenuItem.setIcon(R.drawable.toolbar_friendship_status_expect);

            } else {

                mAddFriendImg.setImageResource(R.drawable.toolbar_friend_add_dark);
                friendshipStatusMenuItem.setIcon(R.drawable.ic_action_add_friend);

            }

        }
    }

    @Override
    protected int getTrackScreen() {
        return R.string.screen_guest_profile;
    }

}
