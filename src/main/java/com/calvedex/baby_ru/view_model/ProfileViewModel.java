/*
 * Runs a user profile screen whose views the hosting activity has already inflated and passed in.
 * It loads the profile through the repository and fills the name, pregnancy text, city, cover,
 * avatars and a horizontal child list. It keeps the toolbar menu items in step with the
 * FriendshipStatus held in mUserObject. Friend and blacklist actions call the repository, change
 * that shared status locally on success and post it on EventBus as a ChangeFriendshipStatusEvent.
 * The host pairs onResume with onPause for the upload receiver and calls onDestroy to unregister
 * from EventBus. Menu icons are set only if onCreateOptionsMenu ran before the profile arrives.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alexbbb.uploadservice.AbstractUploadServiceReceiver;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.ChildrenGridAdapter;
import com.calvedex.baby_ru.adapters.ProfileChildAdapter;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.events.AddToFriendEvent;
import com.calvedex.baby_ru.events.ChangeFriendshipStatusEvent;
import com.calvedex.baby_ru.events.ListFriendsUpdateEvent;
import com.calvedex.baby_ru.events.NavigationDrawerUpdateEvent;
import com.calvedex.baby_ru.events.NotificationCountToolbarSetVisibleEvent;
import com.calvedex.baby_ru.events.PhotoListUpdateEvent;
import com.calvedex.baby_ru.events.ProfileSetTitleEvent;
import com.calvedex.baby_ru.events.ShowHideChildrenLayEvent;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;
import com.calvedex.baby_ru.server.interfaces.IProfileObject;
import com.calvedex.baby_ru.server.interfaces.IStringObject;
import com.calvedex.baby_ru.util.DialogUtils;
import com.calvedex.baby_ru.util.ImageLoader;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.PhotoUploadHelper;
import com.calvedex.baby_ru.util.ResizeAnimation;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.INavigator;
import com.calvedex.baby_ru.view.utils.IHelperAuthError;
import com.transitionseverywhere.ChangeBounds;
import com.transitionseverywhere.Scene;
import com.transitionseverywhere.Transition;
import com.transitionseverywhere.TransitionManager;

import de.greenrobot.event.EventBus;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.blurry.Blurry;

import org.alrirex.chat.ChatLib;
import org.alrirex.model.ChildObject;
import org.alrirex.model.FriendshipStatus;
import org.alrirex.model.UserObject;

/**
 * The Context is cast to Activity for every findViewById call and to AppCompatActivity for the
 * action bar during the children reveal, so it must be an AppCompatActivity.
 */
public class ProfileViewModel {
    /**
     * Overlay that holds the grid_childs GridView; a click on it, or on mCloseImg, runs
     * hideChildren.
     */
    private LinearLayout mChildsLay;
    /**
     * Text is set or cleared only through ProfileSetTitleEvent.
     */
    private TextView mTitleFakeText;
    private TextView mNameText;
    private TextView mPregnancyText;
    private TextView mGeoText;
    private ImageView mAvatarImg;
    private ImageView mCoverImg;
    private ImageView mAvatarSmallImg;
    private ImageView mCloseImg;
    /**
     * Stays null until onCreateOptionsMenu; every icon setter returns early while it is null.
     */
    private MenuItem addRemoveFriendMenuItem;
    private MenuItem sendMessageMenuItem;
    private MenuItem mBlacklistStatusMenuItem;

    /**
     * Copy of the child list from the last successful getProfile, and null before that, so
     * fillChildrenView and showChildren need a loaded profile.
     */
    private List<ChildObject> mChildrenList;
    private RecyclerView mChildListView;

    /**
     * Replaced each time fillView runs; the blurred-cover path calls trySetCover on whichever
     * instance is current.
     */
    private ProfileChildAdapter adapterChilds;

    private Context mContext;
    /**
     * Id sent to getUserProfile, getUserCover and the friend add and remove calls, and compared
     * against incoming event user ids; blacklist calls use mUserObject.getId() instead.
     */
    private long mUserId;

    /**
     * When true, the loaded user also becomes Config's current user, the nearby marker stays
     * hidden, and both child adapters receive the flag.
     */
    private boolean isMyProfile;

    /**
     * Null until the first successful profile result; the error path does not reset it, and the
     * public actions return early while it is null.
     */
    private UserObject mUserObject;

    /**
     * Holds only the most recent ProgressDialog, because showProgress overwrites it, so
     * hideProgress can dismiss only that one.
     */
    private ProgressDialog dialog;

    private RelativeLayout mProfileLayout;

    private ImageView mNearbyMarkerImg;

    private LinearLayoutManager layoutManager;
    /**
     * Analytics screen name passed to StatTracker and TrackUtils.
     */
    private String screenName;
    /**
     * The three injected fields are filled by the inject call at the top of the constructor and
     * are null before it.
     */
    @Inject
    INavigator navigator;
    @Inject
    ChatLib chatLib;
    @Inject
    IHelperAuthError helperAuthError;

    private final Repository mRepository;
    private final PhotoUploadHelper mPhotoUploadHelper;

    /**
     * Stores the views and collaborators, sets up the horizontal child list, runs the avatar
     * transition once, and subscribes this instance to EventBus, so every onEvent overload
     * receives events from here until onDestroy.
     */
    public ProfileViewModel(Context context, long userId, RelativeLayout profileLay,
                            ImageView smallAvatar, ImageView closeImg, boolean isMyProfile,
                            ImageView mAvatarImg, ImageView mCoverImg, TextView mGeoText,
                            TextView mPregnancyText, TextView mNameText, RecyclerView mChildListView,
                            TextView mTitleFakeText, LinearLayout mChildsLay, Repository repository,
                            PhotoUploadHelper mPhotoUploadHelper, ImageView mNearbyMarkerImg,
                            String screenName) {
        // Injection comes first so navigator, chatLib and helperAuthError are set before anything
        // can use them.
        BabyApplication.getComponent().inject(this);

        mContext = context;
        mUserId = userId;
        mProfileLayout = profileLay;
        mAvatarSmallImg = smallAvatar;
        mCloseImg = closeImg;
        this.mChildListView = mChildListView;
        this.mAvatarImg = mAvatarImg;
        this.mCoverImg = mCoverImg;
        this.mNameText = mNameText;
        this.mPregnancyText = mPregnancyText;
        this.mGeoText = mGeoText;
        this.mTitleFakeText = mTitleFakeText;
        this.mChildsLay = mChildsLay;
        this.isMyProfile = isMyProfile;
        this.mNearbyMarkerImg = mNearbyMarkerImg;
        this.screenName = screenName;
        mRepository = repository;
        this.mPhotoUploadHelper = mPhotoUploadHelper;
        // Horizontal and not reversed, so the first child appears at the left.
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        this.mChildListView.setLayoutManager(layoutManager);
        this.mChildListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // btnClickListener is a field initializer, and field initializers run before the
        // constructor body, so it is already assigned at this point.
        mCloseImg.setOnClickListener(btnClickListener);
        mChildsLay.setOnClickListener(btnClickListener);
        // Needs mAvatarSmallImg to hold a BitmapDrawable at construction time, because scaleImage
        // casts its drawable.
        resizeAvatar();
        TrackUtils.userGuestTrackEvent("Profile");
        EventBus.getDefault().register(this);

        Activity baseActivity = (Activity) mContext;
        View fakeToolbar = baseActivity.findViewById(R.id.view_fake_toolbar);

        // An empty listener still makes the view clickable, so taps on the fake toolbar are
        // consumed instead of reaching the views behind it.
        fakeToolbar.setOnClickListener(v -> {
        });

    }

    /**
     * Fetches the profile again on every resume, so data and icons are refreshed when the screen
     * returns to the foreground.
     */
    public void onResume(boolean isActivityCreate) {
        getProfile();
        // Registration is undone in onPause; upload callbacks reach this object only between the
        // two calls.
        uploadReceiver.register(mContext);
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * A hidden title is shown as an empty string rather than by changing visibility.
     */
    public void onEvent(ProfileSetTitleEvent event) {
        if (event.isShow()) {
            mTitleFakeText.setText(event.getTitle());
        } else {
            mTitleFakeText.setText("");
        }
    }

    /**
     * Goes straight to the add request; unlike changeFriendship it performs no login or
     * null-profile check first.
     */
    public void onEvent(AddToFriendEvent event) {
        addToFriend();
    }

    /**
     * Only events marked as coming from a post (PostAdapter's blacklist actions) for this
     * profile's user get through, once the user is loaded. This stores the status so later friend
     * and blacklist decisions read it. The events this class posts itself are not so marked and
     * are ignored here.
     */
    public void onEvent(ChangeFriendshipStatusEvent event) {
        if (!event.isFromPost() || mUserObject == null || event.getUserId() != mUserId) {
            return;
        }
        mUserObject.setFriendshipStatus(event.getFriendshipStatus());
    }

    /**
     * Scales the small avatar bitmap to the big-avatar dimension, then runs a ChangeBounds
     * transition on the layout_profile group. When the transition ends, the big avatar and nearby
     * marker are hidden and the small avatar becomes visible 500 ms later.
     */
    private void resizeAvatar() {
        ViewGroup toolbarViewGroup = (ViewGroup) ((Activity) mContext).findViewById(R.id.layout_profile);
        Resources resources = mContext.getResources();
        final int scaleSize = resources.getDimensionPixelSize(R.dimen.profile_user_avatar_size_big);
        scaleImage(mAvatarSmallImg, scaleSize);
        ChangeBounds changeBounds = new ChangeBounds();

        changeBounds.addListener(new Transition.TransitionListener() {
            @Override public void onTransitionStart(Transition transition) {

            }

            @Override public void onTransitionEnd(Transition transition) {
                // The handler is tied to the main looper, so the delayed visibility change runs on
                // the UI thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override public void run() {
                        mAvatarSmallImg.setVisibility(View.VISIBLE);
                    }
                }, 500);
                mAvatarImg.setVisibility(View.INVISIBLE);
                mNearbyMarkerImg.setVisibility(View.INVISIBLE);
            }

            @Override public void onTransitionCancel(Transition transition) {

            }

            @Override public void onTransitionPause(Transition transition) {

            }

            @Override public void onTransitionResume(Transition transition) {

            }
        });

        Scene scene2 = new Scene(toolbarViewGroup);
        TransitionManager.go(scene2, changeBounds);

        toolbarViewGroup.invalidate();
    }

    /**
     * Fits the bitmap inside a newHeight by newHeight box while keeping its aspect ratio, by
     * taking the smaller of the two ratios. For example, a 200x100 bitmap with newHeight 150 gives
     * scale1 0.75 and scale2 1.5, so it picks 0.75 and produces 150x75. The view's layout params
     * are then sized to the result. A drawable that is not a BitmapDrawable throws
     * ClassCastException, and a missing drawable fails on getBitmap.
     */
    private void scaleImage(ImageView view, int newHeight) {
        Drawable drawing = view.getDrawable();
        Bitmap bitmap = ((BitmapDrawable) drawing).getBitmap();

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float scale1 = (float) newHeight / width;
        float scale2 = (float) newHeight / height;
        float scale = scale1 <= scale2 ? scale1 : scale2;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        // The true argument turns on filtering, so the scaled pixels are smoothed.
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

        BitmapDrawable result = new BitmapDrawable(resizedBitmap);

        width = resizedBitmap.getWidth();
        height = resizedBitmap.getHeight();
        view.setImageDrawable(result);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
        view.invalidateDrawable(view.getDrawable());
    }

    /**
     * Only hides the big avatar and the marker; the caller handles the actual back navigation.
     */
    public void onBackPressed() {
        mAvatarImg.setVisibility(View.INVISIBLE);
        mNearbyMarkerImg.setVisibility(View.INVISIBLE);
    }

    public void onPause() {
        uploadReceiver.unregister(mContext);
    }

    /**
     * Asynchronous load of the user and their children. On success it fills the views, broadcasts
     * the friendship status, records the viewed user in Config and asks the navigation drawer to
     * refresh. On error it clears the viewed user and shows either the closed-profile text or a
     * snackbar.
     */
    public void getProfile() {
        mRepository.getUserProfile(mUserId, new IProfileObject() {
            @Override
            public void result(UserObject userObject, List<ChildObject> list, boolean b) {
                // Dismisses any dialog still left from showProgress; this method does not open one
                // itself.
                hideProgress();
                // A fresh ArrayList keeps later changes to the repository's list out of
                // mChildrenList; a null list throws here.
                mChildrenList = new ArrayList<>(list);
                mUserObject = userObject;
                // fillView runs before the status event because changeFriendshipStatusIcon reads
                // the id from mUserObject.
                fillView();
                changeFriendshipStatusIcon(mUserObject.getFriendshipStatus());
                Config.setViewUser(mUserObject);
                if (isMyProfile) {
                    // On one's own profile the loaded user replaces Config's current user, so the
                    // drawer refresh posted below shows the new data.
                    Config.setCurrentUser(userObject);
                    mNearbyMarkerImg.setVisibility(View.INVISIBLE);
                }
                NavigationDrawerUpdateEvent event = new NavigationDrawerUpdateEvent();
                EventBus.getDefault().post(event);
            }

            @Override
            public void error(String error) {
                hideProgress();
                Config.setViewUser(null);

                // Error strings are matched by prefix against the localized error_139 text; any
                // other error goes to a snackbar anchored on mNameText.
                if (error.startsWith(mContext.getString(R.string.error_139))) {
                    fillClosedProfile();
                } else {
                    MessageDisplay.snackbar(mNameText).error(error);
                }
            }
        });

    }

    /**
     * The ResizeAnimation targets the passed view but is started on mProfileLayout; showToolbar
     * runs immediately and does not wait for the animation to finish.
     */
    public void setLayoutSize(boolean isBig, View view) {
        if (isBig) {
            startBigProfileLayAnimation(view);
        } else {
            startSmallProfileLayAnimation(view);
        }
        showToolbar();
    }

    private void fillClosedProfile() {
        mNameText.setText(mContext.getString(R.string.user_has_denied_access_to_his_profile));
    }

    /**
     * Grows to profile_wide over 400 ms. At the end the small avatar and child list are shown, the
     * marker appears only on someone else's profile, and the big avatar stays invisible.
     */
    private void startBigProfileLayAnimation(View view) {
        ResizeAnimation anim = new ResizeAnimation(view, mContext.getResources().getDimensionPixelSize(R.dimen.profile_wide));
        anim.setDuration(400);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mAvatarImg.setVisibility(View.INVISIBLE);
                if (!isMyProfile) {
                    mNearbyMarkerImg.setVisibility(View.VISIBLE);
                }
                mAvatarSmallImg.setVisibility(View.VISIBLE);
                mChildListView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mProfileLayout.startAnimation(anim);
    }

    /**
     * Shrinks to profile_small over 400 ms, and removes the avatars, child list and marker from
     * layout (GONE) as soon as it starts.
     */
    private void startSmallProfileLayAnimation(View view) {
        ResizeAnimation anim = new ResizeAnimation(view, mContext.getResources().getDimensionPixelSize(R.dimen.profile_small));
        anim.setDuration(400);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mAvatarImg.setVisibility(View.GONE);
                mAvatarSmallImg.setVisibility(View.GONE);
                mChildListView.setVisibility(View.GONE);
                mNearbyMarkerImg.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mProfileLayout.startAnimation(anim);
    }

    /**
     * Order matters. setIconsIfUserIsSystem runs after the friendship icon setter so that a
     * company account's items end up hidden even though that setter may have made them visible.
     * fillChildrenView creates the adapterChilds instance that the blurred-cover callback later
     * uses.
     */
    private void fillView() {
        loadCoverIfHas(mUserObject.getAvatar_background());

        mNameText.setText(mUserObject.getName());

        mPregnancyText.setText(Utils.getPregnancyText(mContext, mUserObject));

        setGeoText();

        setIconChangeFriendshipIcon();

        setIconChangeBlacklistAction();

        setIconsIfUserIsSystem();

        fillChildrenView();

        loadAvatar();

        fillNearbyMarker();
    }

    /**
     * Only turns the marker on for the value 1; any other value leaves its current visibility
     * unchanged.
     */
    private void fillNearbyMarker() {
        if (mUserObject.getIsNearby() == 1) mNearbyMarkerImg.setVisibility(View.VISIBLE);
    }

    /**
     * Both avatar views load the same 90x90 URL with the same placeholder.
     */
    private void loadAvatar() {
        Utils.loadRoundedImage(mContext, mAvatarImg, mUserObject.getAvatar_90x90(),
                R.drawable.profile_avatar_holder);

        Utils.loadRoundedImage(mContext, mAvatarSmallImg, mUserObject.getAvatar_90x90(),
                R.drawable.profile_avatar_holder);
    }

    /**
     * Bypasses the loader's cache. If loading fails and the user has an avatar (value above 0), a
     * blurred cover is fetched instead; otherwise the default cover drawable is shown. On success
     * the loaded image is kept as it is.
     */
    private void loadCoverIfHas(String coverUrl) {
        ImageLoader.with(mContext)
                .noCache()
                .loadCallback(new ImageLoader.LoadCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        if (mUserObject.getHas_avatar() > 0) {
                            loadBlurCover();
                        } else {
                            mCoverImg.setImageResource(R.drawable.default_cover);
                        }
                    }
                })
                .load(coverUrl, mCoverImg);
    }

    /**
     * Gets a cover URL from the repository and hands it both to the child adapter and to the blur
     * step; an error is shown as a snackbar.
     */
    private void loadBlurCover() {
        mRepository.getUserCover(mUserId, new IStringObject() {
            @Override
            public void result(String coverUrl) {
                adapterChilds.trySetCover(coverUrl);
                fillBlurUserCover(coverUrl);
            }

            @Override
            public void error(String error) {
                MessageDisplay.snackbar(mNameText).error(error);
            }
        });
    }

    /**
     * Shows the gradient holder while the cover loads. After a successful load it blurs the cover
     * view's current content back into the same view and then hides the holder.
     */
    private void fillBlurUserCover(String coverUrl) {
        ImageView mGradientHolder = (ImageView) ((Activity) mContext).findViewById(R.id.img_gradient_holder);
        mGradientHolder.setVisibility(View.VISIBLE);
        ImageLoader.with(mContext)
                .noCache()
                .loadCallback(new ImageLoader.LoadCallback() {
                    @Override
                    public void onSuccess() {
                        // Blurry captures whatever mCoverImg is currently showing, so the capture
                        // runs 300 ms after load success on the main looper.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mCoverImg != null) {

                                    Blurry.with(mContext)
                                            .capture(mCoverImg).into(mCoverImg);
                                }
                                mGradientHolder.setVisibility(View.GONE);
                            }
                        }, 300);

                    }

                    @Override
                    public void onError(Exception e) {

                    }


                }).load(coverUrl, mCoverImg);
    }

    /**
     * Null-safe for both the user and the city. With no city the view is INVISIBLE with empty
     * text; a city whose name is empty leaves the view VISIBLE but blank.
     */
    private void setGeoText() {
        mGeoText.setVisibility(mUserObject == null || mUserObject.getCity() == null ?
                View.INVISIBLE : View.VISIBLE);
        String cityName = (mUserObject == null || mUserObject.getCity() == null) ? null : mUserObject.getCity().getName();
        mGeoText.setText(TextUtils.isEmpty(cityName) ? "" : cityName);
    }

    /**
     * Blacklisted users get no friend item. Otherwise the icon means: a friend shows remove, a
     * pending invite in either direction shows waiting, and anyone else shows add.
     */
    private void setIconChangeFriendshipIcon() {
        if (addRemoveFriendMenuItem == null) return;
        if (mUserObject.getFriendshipStatus().getIsEnemy()) {
            addRemoveFriendMenuItem.setVisible(false);
        } else {
            addRemoveFriendMenuItem.setVisible(true);

            if (mUserObject.getFriendshipStatus().getIsFriend()) {
                addRemoveFriendMenuItem.setIcon(mContext.getResources().getDrawable(R.drawable.toolbar_friend_remove));
            } else if (mUserObject.getFriendshipStatus().getMyInvite() || mUserObject.getFriendshipStatus().getInvitedMe()) {
                addRemoveFriendMenuItem.setIcon(mContext.getResources().getDrawable(R.drawable.toolbar_friendship_status_expect));
            } else { //if not friend and user not invited
                addRemoveFriendMenuItem.setIcon(mContext.getResources().getDrawable(R.drawable.ic_action_add_friend));
            }
        }
    }

    /**
     * Hides the friend and message items for the account type "company"; it returns without doing
     * anything unless both items exist.
     */
    private void setIconsIfUserIsSystem() {
        if (addRemoveFriendMenuItem == null) return;
        if (sendMessageMenuItem == null) return;
        if (mUserObject.getType().equals("company")) {
            addRemoveFriendMenuItem.setVisible(false);
            sendMessageMenuItem.setVisible(false);
        }
    }

    /**
     * A blacklisted user shows the remove icon; anyone else shows the add icon.
     */
    private void setIconChangeBlacklistAction() {
        if (mBlacklistStatusMenuItem == null) return;
        if (mUserObject.getFriendshipStatus().getIsEnemy()) {
            mBlacklistStatusMenuItem.setIcon(ContextCompat.getDrawable(mContext, R.drawable.toolbar_friend_remove));
        } else {
            mBlacklistStatusMenuItem.setIcon(ContextCompat.getDrawable(mContext, R.drawable.ic_action_add_friend));
        }
    }

    /**
     * Converts the child list to an array for a new adapter and replaces the RecyclerView's
     * adapter each time.
     */
    private void fillChildrenView() {
        ChildObject[] childObjects = new ChildObject[mChildrenList.size()];
        adapterChilds = new ProfileChildAdapter(mContext, mChildrenList.toArray(childObjects), isMyProfile,
                mUserObject.getAvatar_background(), mUserId);

        mChildListView.setAdapter(adapterChilds);
    }

    /**
     * Shows the login dialog when no one is signed in, does nothing before the profile is loaded,
     * and otherwise toggles the blacklist state according to isEnemy.
     */
    public void addOrRemoveFromBlackList() {
        if (Config.getCurrentUser() == null) {
            navigator.showLoginDialog();
            return;
        }

        if (mUserObject == null) return;

        if (mUserObject.getFriendshipStatus().getIsEnemy()) {
            removeFromBlackList();
        } else {
            addToBlackList();
        }
    }

    /**
     * On success it clears isEnemy on the shared status, posts it, and reapplies the friend icon,
     * which makes the friend item visible again.
     */
    private void removeFromBlackList() {
        showProgress();
        mRepository.removeFromBlackList(mUserObject.getId(), new IBooleanObject() {
            @Override
            public void result(Boolean aBoolean) {
                hideProgress();
                mUserObject.getFriendshipStatus().setIsEnemy(false);
                changeBlacklistIcon(mUserObject.getFriendshipStatus());
                setIconChangeFriendshipIcon();
            }

            @Override
            public void error(String s, int code) {
                hideProgress();
                MessageDisplay.dialog(mContext).error(s);
            }
        }, Repository.Source.PROFILE);
    }

    /**
     * Asks for confirmation with the user's name; cancelling does nothing. On success isEnemy
     * becomes true, and the following setIconChangeFriendshipIcon call hides the friend item.
     */
    private void addToBlackList() {
        DialogUtils.showConfirmDialog(mContext, R.string.settings_black_list, mContext.getString(R.string.confirm_add_to_blacklist,
                mUserObject.getName()), R.string.dialog_ok, R.string.dialog_cancel, confirmed -> {
            if (!confirmed) return;
            showProgress();
            mRepository.addUserToBlackList(mUserObject.getId(), new IBooleanObject() {
                @Override
                public void result(Boolean bool) {
                    hideProgress();
                    mUserObject.getFriendshipStatus().setIsEnemy(true);
                    changeBlacklistIcon(mUserObject.getFriendshipStatus());
                    setIconChangeFriendshipIcon();
                }

                @Override
                public void error(String error, int code) {
                    hideProgress();
                    MessageDisplay.dialog(mContext).error(error);
                }
            }, Repository.Source.PROFILE);


        });
    }

    /**
     * Only stores the items, and findItem returns null for ids missing from the menu. Icons are
     * applied the next time fillView, or a blacklist request that succeeds, runs.
     */
    public void onCreateOptionsMenu(Menu menu) {
        addRemoveFriendMenuItem = menu.findItem(R.id.action_user);
        sendMessageMenuItem = menu.findItem(R.id.action_send_message);
        mBlacklistStatusMenuItem = menu.findItem(R.id.action_add_to_blacklist);
    }

    /**
     * Upload completion arrives later through uploadReceiver, and only while it is registered.
     */
    public void addPhoto() {
        mPhotoUploadHelper.showAddPhotoDialog();
    }

    private void trackEvent() {
        StatTracker.trackEvent(screenName, mContext.getString(R.string.event_profile_add_photo));
    }

    /**
     * Tells photo-list subscribers to reload after an upload completes.
     */
    private void photoListUpdateEventSend() {
        PhotoListUpdateEvent event = new PhotoListUpdateEvent();
        EventBus.getDefault().post(event);
    }
    /**
     * Progress and error callbacks only write to the log. Completion records the add-photo
     * analytics event and posts a photo list update, whatever the response code.
     */
    private final AbstractUploadServiceReceiver uploadReceiver =
            new AbstractUploadServiceReceiver() {

                @Override
                public void onProgress(String uploadId, int progress) {
                    Log.i("happymama", String.format("Photo upload: The progress of the upload with ID %s is: %d", uploadId, progress));
                }

                @Override
                public void onError(String uploadId, Exception exception) {
                    Log.i("happymama", String.format("Photo upload: Error in upload with ID: %s\n%s", uploadId, exception.getMessage()));
                }

                @Override
                public void onCompleted(String uploadId, int serverResponseCode, String serverResponse) {
                    Log.i("happymama", String.format("Photo upload: Upload with ID %s has been completed with HTTP %d. Response from server: %s",
                            uploadId, serverResponseCode, serverResponse));
                    trackEvent();
                    photoListUpdateEventSend();
                }
            };


    /**
     * Shows the login dialog when no one is signed in; otherwise it opens a chat with the viewed
     * user using the app access token. A NullPointerException, for example when the profile has
     * not loaded yet, is caught and printed, so the call then does nothing.
     */
    public void sendMessage() {
        try {
            if (Config.getCurrentUser() == null) {
                navigator.showLoginDialog();
                return;
            }

            chatLib
                    .with(mContext, Config.getAppAccessToken())
                    .openChat(mUserObject.getId());

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * A friend, or a request this user has already sent, leads to removal, which also cancels that
     * request. Anyone else leads to the add path, which accepts the other user's invitation when
     * one exists.
     */
    public void changeFriendship() {
        if (Config.getCurrentUser() == null) {
            navigator.showLoginDialog();
            return;
        }

        if (mUserObject == null) return;

        if (mUserObject.getFriendshipStatus().getIsFriend() || mUserObject.getFriendshipStatus().getMyInvite()) {
            removeFromFriend();
        } else {
            addToFriend();
        }
    }

    /**
     * Removes by mUserId. On success it refreshes friend lists, logs the removal for analytics,
     * picks the message, clears the local flags and posts the new status.
     */
    private void removeFromFriend() {
        showProgress();
        mRepository.removeFromFriend(mUserId, new IBooleanObject() {
            @Override
            public void result(Boolean aBoolean) {
                hideProgress();
                updateListUsers();
                TrackUtils.addDeleteFriendTrack(mContext, screenName, mContext.getString(R.string.questionnaire), false);
                // Must run before setMyInvite(false) below, since it decides between the
                // cancelled-request text and the removed-friend text.
                if (mUserObject.getFriendshipStatus().getMyInvite()) {
                    MessageDisplay.snackbar(mNameText).error(R.string.add_to_friend_request_cancel);
                } else {
                    MessageDisplay.snackbar(mNameText).error(R.string.user_removed_from_friends);
                }

                // Clears both the user-level friend flag and the flag inside FriendshipStatus, so
                // every reader sees the same state.
                mUserObject.setIsFriend(false);
                mUserObject.getFriendshipStatus().setIsFriend(false);
                mUserObject.getFriendshipStatus().setMyInvite(false);
                changeFriendshipStatusIcon(mUserObject.getFriendshipStatus());
            }

            @Override
            public void error(String error, int code) {
                hideProgress();
                MessageDisplay.dialog(mContext).error(error);
            }
        });
    }

    /**
     * If the other user had invited this one, success means they are now friends, so invitedMe is
     * cleared and isFriend is set; otherwise myInvite marks the pending request. Both messages use
     * the error-styled snackbar.
     */
    private void addToFriend() {
        showProgress();
        mRepository.addToFriend(mUserId, new IBooleanObject() {
            @Override
            public void result(Boolean aBoolean) {
                hideProgress();
                updateListUsers();
                if (mUserObject.getFriendshipStatus().getInvitedMe()) {
                    MessageDisplay.snackbar(mNameText).error(R.string.user_added_in_friends);
                    mUserObject.getFriendshipStatus().setInvitedMe(false);
                    mUserObject.getFriendshipStatus().setIsFriend(true);
                } else {
                    MessageDisplay.snackbar(mNameText).error(R.string.request_to_add_a_friend_sent);
                    mUserObject.getFriendshipStatus().setMyInvite(true);
                }
                changeFriendshipStatusIcon(mUserObject.getFriendshipStatus());
                TrackUtils.addDeleteFriendTrack(mContext, screenName, mContext.getString(R.string.questionnaire), true);
            }

            @Override
            public void error(String s, int code) {
                hideProgress();
                // The dialog appears only when helperAuthError.checkError returns true for this
                // code and text.
                if (helperAuthError.checkError(code, s)) {
                    MessageDisplay.dialog(mContext).error(s);
                }
            }
        });
    }

    /**
     * Posts the shared status object with the viewed user's id, using constructor argument false,
     * whereas changeBlacklistIcon passes true. mUserObject must already be loaded.
     */
    private void changeFriendshipStatusIcon(FriendshipStatus friendshipStatus) {
        ChangeFriendshipStatusEvent event = new ChangeFriendshipStatusEvent(false);
        event.setFriendshipStatus(friendshipStatus);
        event.setUserId(mUserObject.getId());
        EventBus.getDefault().post(event);
    }

    private void changeBlacklistIcon(FriendshipStatus friendshipStatus) {
        ChangeFriendshipStatusEvent event = new ChangeFriendshipStatusEvent(true);
        event.setFriendshipStatus(friendshipStatus);
        event.setUserId(mUserObject.getId());
        EventBus.getDefault().post(event);
    }

    private void updateListUsers() {
        ListFriendsUpdateEvent event = new ListFriendsUpdateEvent();
        EventBus.getDefault().post(event);
    }

    /**
     * The fast hide only makes the overlay invisible, with no animation and no action bar or
     * notification-count restore; the other hide path does both.
     */
    public void onEvent(ShowHideChildrenLayEvent event) {
        if (event.isShow()) {
            showChildren(event.getCoords());
        } else if (event.isFastHide()) {
            mChildsLay.setVisibility(View.INVISIBLE);
        } else {
            hideChildren();
        }
    }

    /**
     * The column count is the display width divided by the dimen_70 cell size using integer
     * division, so a 1080 px display with a 200 px cell gives 5 columns. The grid then opens with
     * a 500 ms circular reveal from the given point.
     */
    private void showChildren(int[] coords) {
        int widthDisplay = Utils.getWidthDisplay(mContext);
        int widthGrid = mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_70);
        int columnCount = widthDisplay / widthGrid;

        ChildrenGridAdapter childrenGridAdapter = new ChildrenGridAdapter(mContext, mChildrenList,
                isMyProfile, mUserObject.getAvatar_background(), mUserId);
        GridView gridChilds = (GridView) mChildsLay.findViewById(R.id.grid_childs);
        gridChilds.setNumColumns(columnCount);
        gridChilds.setAdapter(childrenGridAdapter);

        // coords must hold at least two values, x then y, used as the reveal centre.
        int cx = coords[0];
        int cy = coords[1];
        // The radius is the larger side, so a 1080x600 overlay grows to a radius of 1080.
        int finalRadius = Math.max(mChildsLay.getWidth(), mChildsLay.getHeight());
        SupportAnimator animator =
                ViewAnimationUtils.createCircularReveal(mChildsLay, cx, cy, 0, finalRadius);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(500);
        animator.addListener(new SupportAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart() {
                ((AppCompatActivity) mContext).getSupportActionBar().hide();
                // Becomes visible in onAnimationStart so the reveal is drawn from its first frame,
                // after the action bar and notification count are hidden.
                mChildsLay.setVisibility(View.VISIBLE);
                setVisibleNotificationCountInToolbar(false);
            }

            @Override
            public void onAnimationEnd() {
            }

            @Override
            public void onAnimationCancel() {

            }

            @Override
            public void onAnimationRepeat() {
            }
        });
        animator.start();
    }

    /**
     * Reverses the reveal over 400 ms from a point dimen_20 in from the overlay's top-right
     * corner, shrinking to radius 0. At the end the action bar and notification count come back
     * and the overlay is GONE.
     */
    private void hideChildren() {
        int finalRadius = Math.max(mChildsLay.getWidth(), mChildsLay.getHeight());
        int cx = mChildsLay.getRight() - mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_20);
        int cy = mChildsLay.getTop() + mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_20);
        SupportAnimator animator =
                ViewAnimationUtils.createCircularReveal(mChildsLay, cx, cy, finalRadius, 0);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(400);
        animator.addListener(new SupportAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {
                ((AppCompatActivity) mContext).getSupportActionBar().show();
                mChildsLay.setVisibility(View.GONE);
                setVisibleNotificationCountInToolbar(true);
            }

            @Override
            public void onAnimationCancel() {

            }

            @Override
            public void onAnimationRepeat() {

            }
        });
        animator.start();
    }


    View.OnClickListener btnClickListener = view -> hideChildren();

    /**
     * The toolbar owner listens for this event and sets the count's visibility to isShow.
     */
    private void setVisibleNotificationCountInToolbar(boolean isShow) {
        NotificationCountToolbarSetVisibleEvent event = new NotificationCountToolbarSetVisibleEvent();
        event.setVisible(isShow);
        EventBus.getDefault().post(event);
    }

    /**
     * Creates a new cancelable dialog on every call and keeps only the newest reference in dialog.
     */
    public void showProgress() {
        dialog = new ProgressDialog(mContext);
        dialog.setMessage(mContext.getString(R.string.loading));
        dialog.setIndeterminate(true);
        Drawable progressDrawable = mContext.getResources().getDrawable(R.drawable.progress_bar_png);
        dialog.setIndeterminateDrawable(progressDrawable);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Does nothing when no dialog was created or it is already dismissed.
     */
    public void hideProgress() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /**
     * Shows the real profile toolbar and tabs and removes the fake toolbar from layout.
     */
    public void showToolbar() {
        View toolbar = ((Activity) mContext).findViewById(R.id.layout_profile);
        View fakeToolbar = ((Activity) mContext).findViewById(R.id.view_fake_toolbar);
        View tabs = ((Activity) mContext).findViewById(R.id.tabs);
        toolbar.setVisibility(View.VISIBLE);
        tabs.setVisibility(View.VISIBLE);
        fakeToolbar.setVisibility(View.GONE);
    }

    /**
     * Returns null until the first successful profile load.
     */
    public UserObject getUserObject() {
        return mUserObject;
    }
}
