/*
 * Drives the pregnancy and child-development calendar screen: it fetches the list of calendar
 * sections, picks the one matching the user's status, loads that section's article, users and
 * photos, and fills the layout. Lifecycle calls run in order: onCreate starts the section fetch,
 * and each later load reads the shared sectionsList and currentSectionPosition, which the arrow
 * buttons and the filter result change. The filter dialog returns a status model through
 * onActivityResult, which either saves it to the server or defers it before reloading. onPause
 * records a pending status update when the browsed section differs from the user's status. onStart
 * and onStop connect and disconnect the indexing client that fillView uses.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.CalendarPhotoAdapter;
import com.calvedex.baby_ru.adapters.LikedAvatarUsersAdapter;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.app.Preference;
import com.calvedex.baby_ru.events.CalendarFilterEnabledEvent;
import com.calvedex.baby_ru.events.NavigationDrawerUpdateEvent;
import com.calvedex.baby_ru.exceptions.BabyRuException;
import com.calvedex.baby_ru.model.ArticleObject;
import com.calvedex.baby_ru.model.CalendarAdditionalObject;
import com.calvedex.baby_ru.model.CalendarItemObject;
import com.calvedex.baby_ru.model.CalendarPhotoObject;
import com.calvedex.baby_ru.model.CommunityObject;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.model.SovetObject;
import com.calvedex.baby_ru.model.UserStatusModel;
import com.calvedex.baby_ru.model.enums.UserStatus;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.server.interfaces.ICalendarItemObject;
import com.calvedex.baby_ru.server.interfaces.ICalendarObject;
import com.calvedex.baby_ru.server.interfaces.ICalendarPhotoObject;
import com.calvedex.baby_ru.server.interfaces.IChildObject;
import com.calvedex.baby_ru.server.interfaces.IUserObject;
import com.calvedex.baby_ru.ui.calendarfilter.CalendarFilterDialog;
import com.calvedex.baby_ru.util.ImageLoader;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.view.ActivityBase;
import com.calvedex.baby_ru.view.CalendarCommunityActivity;
import com.calvedex.baby_ru.view.CalendarDeviationsActivity;
import com.calvedex.baby_ru.view.CalendarDynamicBlockActivity;
import com.calvedex.baby_ru.view.CalendarInfoActivity;
import com.calvedex.baby_ru.view.CalendarInterestingKnowActivity;
import com.calvedex.baby_ru.view.CalendarMedicineActivity;
import com.calvedex.baby_ru.view.CalendarPhotosActivity;
import com.calvedex.baby_ru.view.CalendarPopularActivity;
import com.calvedex.baby_ru.view.CalendarSovietsActivity;
import com.calvedex.baby_ru.view.CalendarUsersActivity;
import com.calvedex.baby_ru.view.fragment.FragmentPageCalendar;
import com.calvedex.baby_ru.view.presenter.callback.ImageSelectCallbackBase;
import com.calvedex.baby_ru.view_model.callback.CalendarViewListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import org.alrirex.imageselectdialog.IImageSelectCallback;
import org.alrirex.imageselectdialog.ImageSelectLib;
import org.alrirex.model.ChildObject;
import org.alrirex.model.UserObject;

/**
 * Click handler for every static block and both navigation arrows; all these views register this
 * instance in findViews, and onClick dispatches on the view id.
 */
public class CalendarViewModel implements View.OnClickListener {

    private static final String TAG = "CalendarViewModel";

    /**
     * Bounds for the random badge number on the popular block;
     * generateNewRandomNumberForPopularBlock yields values from MIN up to MAX minus one.
     */
    private static final int MIN_RANDOM_COUT_NEW_POPULAR_POSTS = 1;
    private static final int MAX_RANDOM_COUT_NEW_POPULAR_POSTS = 22;
    /**
     * Twenty-four hours, used to decide when the popular badge number is regenerated.
     */
    private static final long ONE_DAY_IN_MILLISECONDS = 86400000L;
    /**
     * Request code passed with the filter dialog intent; onActivityResult only reacts to results
     * carrying it.
     */
    private final int REQ_FILTER = 1223;

    private final GoogleApiClient mGoogleApiClient;
    /**
     * The fragment itself, seen through its listener interface, so the screen title can be set
     * without holding the fragment type.
     */
    private final CalendarViewListener view;
    private final FragmentPageCalendar fragment;
    private final Context context;

    /**
     * Set by the dependency injection call at the start of the constructor; it must be filled
     * before showSourcePhotoDialog runs.
     */
    @Inject ImageSelectLib imageSelectLib;
    private IImageSelectCallback imageSelectListener;

    private ScrollView mScrollView;
    private LinearLayout mScrollViewContent;

    private FrameLayout mMedicineLay, mDeviationLay, mSovietLay, mNeedKnowLay, mPopularLay, mCommunitiesLay;
    private RelativeLayout mPhotoLay;
    private RelativeLayout mUsersListLay;
    private LinearLayout mDynamicBlocksContainer;

    private RecyclerView mUsersView, mPhotoView;

    private TextView mReadMoreBtn;
    private View mPhotoMoreBtn, mUsersMoreBtn;

    private ImageView mCoverImg;
    private TextView mTitleText, mDescriptionText, mUsersTitle, mNeedKnowTitle, mPhotoTitle, mNoUsersText,
            mCountNewPopularPosts;
    /**
     * Cover image URL from the latest calendar response; fillView loads it and startBlockActivity
     * forwards it.
     */
    private String mCover;

    private ImageView mLeftImage, mRightImage;

    /**
     * Area of the section being shown, copied in fillView; setTitle, the tracking helpers and the
     * block layout all switch on it.
     */
    private String curStatus;

    /**
     * Photos of the current section; the upload callback inserts new photos at its front, and the
     * photo "more" button refuses to open while it is null.
     */
    private List<CalendarPhotoObject> photosList;

    /**
     * True when the next onPause should compare the browsed section with the user's status; arrow
     * navigation sets it again after onPause clears it.
     */
    private boolean mAskAgainStatus;

    /**
     * Only the most recently shown progress dialog is kept here, so hideProgress dismisses that
     * one.
     */
    private ProgressDialog dialog;

    /**
     * Sections in server order; currentSectionPosition indexes into it, and every load, title and
     * intent extra reads the entry at that index.
     */
    private List<CalendarItemObject> sectionsList;
    private int currentSectionPosition;

    /**
     * Status the screen started with, or the last status saved to the server; updateFilterIcon and
     * askUserForChangeStatus compare against it.
     */
    private UserStatusModel mUserStatusModel;
    private UserStatus mUserStatus;
    private ArticleObject mainArticle;
    /**
     * Block number inside the area derived from the status model; setCurrentPosition matches it
     * against each section's block.
     */
    private Integer mBlockId;

    private ArrayList<UserObject> usersList;
    private ActivityBase mActivity;

    private Random randomGenerator = new Random();
    private Action mAction;

    private View mUsersLayout;
    private View mRootProfile;

    private boolean isAdVisible = true;
    private int currentWeek = -1;

    /**
     * Status chosen in the filter dialog; stays null until a filter result arrives, and
     * actionFilter reopens the dialog with it when set.
     */
    private UserStatusModel mNewUserStatusModel;

    private List<CalendarAdditionalObject> mAdditionalBlocks;

    /**
     * Runs injection first so the image selector is available, stores the activity as the context,
     * then binds views and gives both recycler views horizontal layout managers; no data is loaded
     * until onCreate.
     */
    public CalendarViewModel(ActivityBase activity, FragmentPageCalendar fragment,
                             GoogleApiClient googleApiClient, View root) {
        BabyApplication.getComponent().inject(this);
        this.mAskAgainStatus = true;
        this.mActivity = activity;
        this.context = activity;
        this.fragment = fragment;
        this.view = fragment;
        this.mGoogleApiClient = googleApiClient;
        imageSelectListener = new ImageSelectListener();

        findViews(root);

        final LinearLayoutManager photoLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL,
                false);
        final LinearLayoutManager usersLayoutManager = new LinearLayoutManager(activity,
                LinearLayoutManager.HORIZONTAL, false);
        mPhotoView.setLayoutManager(photoLayoutManager);
        mUsersView.setLayoutManager(usersLayoutManager);
    }

    /**
     * Derives the area and block from the status model before requesting sections, because the
     * section fetch callback uses both to find the starting position.
     */
    public void onCreate(UserStatusModel model) {
        mUserStatusModel = model;
        mUserStatus = getStatus(model);
        mBlockId = getBlock(model);

        getCalendarSections();
    }

    /**
     * Looks up every view once and registers this instance as their click listener; all ids must
     * exist in the inflated root or the casts and listener calls fail.
     */
    private void findViews(View v) {
        mMedicineLay = (FrameLayout) v.findViewById(R.id.lay_medicine);
        mDeviationLay = (FrameLayout) v.findViewById(R.id.lay_deviation);
        mSovietLay = (FrameLayout) v.findViewById(R.id.lay_soviet);
        mNeedKnowLay = (FrameLayout) v.findViewById(R.id.lay_need_know);
        mPopularLay = (FrameLayout) v.findViewById(R.id.lay_popular);
        mCommunitiesLay = (FrameLayout) v.findViewById(R.id.lay_communities);
        mPhotoLay = (RelativeLayout) v.findViewById(R.id.lay_photo);
        mUsersListLay = (RelativeLayout) v.findViewById(R.id.lay_users_list);
        mDynamicBlocksContainer = (LinearLayout) v.findViewById(R.id.container_dynamic_blocks);

        mPhotoView = (RecyclerView) v.findViewById(R.id.horizontalListView_photo);
        mUsersView = (RecyclerView) v.findViewById(R.id.horizontalListView_users);
        mReadMoreBtn = (TextView) v.findViewById(R.id.btn_reed_more);
        mPhotoMoreBtn = v.findViewById(R.id.btn_phto_more);
        mUsersMoreBtn = v.findViewById(R.id.btn_users_more);
        mTitleText = (TextView) v.findViewById(R.id.text_name);
        mDescriptionText = (TextView) v.findViewById(R.id.text_description);
        mUsersTitle = (TextView) v.findViewById(R.id.text_users_title);
        mNeedKnowTitle = (TextView) v.findViewById(R.id.text_need_know_title);
        mNoUsersText = (TextView) v.findViewById(R.id.text_not_users);
        mPhotoTitle = (TextView) v.findViewById(R.id.text_photo_title);
        mCountNewPopularPosts = (TextView) v.findViewById(R.id.text_count_popular_posts);
        mCoverImg = (ImageView) v.findViewById(R.id.img_cover);
        mLeftImage = (ImageView) v.findViewById(R.id.image_left);
        mRightImage = (ImageView) v.findViewById(R.id.image_right);
        mScrollView = (ScrollView) v.findViewById(R.id.lay_brg);
        mUsersLayout = v.findViewById(R.id.lay_users);
        mRootProfile = v.findViewById(R.id.root_profile);

        mScrollViewContent = (LinearLayout) v.findViewById(R.id.lay_brg_content);

        mCommunitiesLay.setOnClickListener(this);
        mUsersMoreBtn.setOnClickListener(this);
        mPopularLay.setOnClickListener(this);
        mPhotoMoreBtn.setOnClickListener(this);
        mNeedKnowLay.setOnClickListener(this);
        mSovietLay.setOnClickListener(this);
        mDeviationLay.setOnClickListener(this);
        mMedicineLay.setOnClickListener(this);
        mReadMoreBtn.setOnClickListener(this);
        mLeftImage.setOnClickListener(this);
        mRightImage.setOnClickListener(this);
    }

    /**
     * Refreshes the popular-posts badge each time the screen returns to the foreground, so a
     * day-old number is replaced.
     */
    public void onResume() {
        manageRandomCountNewPostsBundle();
    }

    /**
     * Records the browsed section as a pending status change once per navigation; a
     * NullPointerException, for example when sections have not loaded yet, is logged and leaves
     * the flag set so the next pause tries again.
     */
    public void onPause() {
        if (mAskAgainStatus) {
            try {
                askUserForChangeStatus();
                mAskAgainStatus = false;
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Chooses the badge state from preferences: a stored number of zero triggers a new one;
     * otherwise, with a saved timestamp, an age over one day regenerates, a set visibility flag
     * shows the stored number, and a cleared flag hides the badge. Example: saved 86,460,000 ms
     * ago exceeds 86,400,000, so a new number is drawn. A nonzero number with a zero timestamp
     * leaves the badge untouched.
     */
    private void manageRandomCountNewPostsBundle() {
        if (mCountNewPopularPosts != null) {
            if (Preference.takeCalendarPopularRandomNumber() == 0) {
                generateNewRandomNumberForPopularBlock();
            } else {
                if (Preference.takeCalendarPopularTimestamp() != 0) {
                    long millisFromNow = Calendar.getInstance().getTimeInMillis() - Preference.takeCalendarPopularTimestamp();
                    if (millisFromNow > ONE_DAY_IN_MILLISECONDS) {
                        generateNewRandomNumberForPopularBlock();
                    } else if (Preference.takeCalendarPopularFlagVisibleBundle()) {
                        setViewCountNewPopularPostsInBundle(Preference.takeCalendarPopularRandomNumber());
                    } else {
                        mCountNewPopularPosts.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * nextInt(21) returns 0 to 20, and adding 1 gives a number from 1 to 21; the number, the
     * current time and a visible flag are saved together so later resumes reuse them for a day.
     */
    private void generateNewRandomNumberForPopularBlock() {
        int random = randomGenerator.nextInt(MAX_RANDOM_COUT_NEW_POPULAR_POSTS - MIN_RANDOM_COUT_NEW_POPULAR_POSTS)
                + MIN_RANDOM_COUT_NEW_POPULAR_POSTS;
        Preference.saveCalendarPopularRandomNumber(random);
        Preference.saveCalendarPopularTimestamp(Calendar.getInstance().getTimeInMillis());
        Preference.saveCalendarPopularFlagVisibleBundle(true);
        setViewCountNewPopularPostsInBundle(random);
    }

    /**
     * Called only after the badge view was checked for null by manageRandomCountNewPostsBundle.
     */
    private void setViewCountNewPopularPostsInBundle(int number) {
        mCountNewPopularPosts.setVisibility(View.VISIBLE);
        mCountNewPopularPosts.setText(String.valueOf(number));
    }

    /**
     * Sends the picked image with the current section's area and block; on success the returned
     * photo is prepended and the adapter rebuilt, on error the message is shown as a snackbar.
     */
    private void uploadPhoto(String name) {
        showProgress();
        try {
            ServerRepoFactory.getInstance().getRepository().calendarUploadPhoto(
                    name, sectionsList.get(currentSectionPosition).getArea(),
                    sectionsList.get(currentSectionPosition).getBlock(), new ICalendarPhotoObject() {
                        // The list callback is unused for uploads; the server answers through
                        // singleResult.
                        @Override
                        public void result(List<CalendarPhotoObject> list) {

                        }

                        @Override
                        public void error(String error) {
                            hideProgress();
                            MessageDisplay.snackbar(mTitleText).error(error);
                        }

                        @Override
                        public void singleResult(CalendarPhotoObject blog) {
                            // Inserting at index 0 puts the new photo first before the adapter is
                            // recreated from photosList.
                            photosList.add(0, blog);
                            fillListByValue();
                            hideProgress();

                        }
                    });
        } catch (Exception e) {
            // Catches failures raised while building the request, such as a missing section list,
            // and logs a message naming which part was null.
            Throwable throwable;
            if (sectionsList == null) {
                throwable = new BabyRuException("Exception while trying upload photos, sectionList = null", e);
            } else if (sectionsList.get(currentSectionPosition) == null) {
                throwable = new BabyRuException("Exception while trying upload photos, sectionsList.get(currentSectionPosition) = null", e);
            } else {
                throwable = new BabyRuException(e);
            }
            Log.i("happymama", throwable.getMessage());
        }
    }

    /**
     * Opens the filter dialog preloaded with the filter already chosen, falling back to the
     * starting status; the result arrives in the fragment and is passed on to onActivityResult.
     */
    public void actionFilter() {
        final UserStatusModel model;
        if (mNewUserStatusModel == null) {
            model = mUserStatusModel;
        } else
            model = mNewUserStatusModel;

        final Intent intent = CalendarFilterDialog.getCallingIntent(context, model);
        fragment.startActivityForResult(intent, REQ_FILTER);
    }

    /**
     * Requests users of the current section and shows the horizontal list when any come back; an
     * empty list hides it and shows the no-users text instead.
     */
    private void loadUsers() {
        try {
            ServerRepoFactory.getInstance().getRepository().calendarUsers(
                    sectionsList.get(currentSectionPosition).getArea(),
                    String.valueOf(sectionsList.get(currentSectionPosition).getBlock()),
                    0, new IUserObject() {
                        @Override
                        public void result(List<UserObject> list) {
                            // This callback also dismisses the progress dialog opened by
                            // getCalendar, since the calendar success path does not.
                            hideProgress();
                            if (list.size() > 0) {
                                usersList = new ArrayList<>(list);
                                fillUserListByValue();
                                mUsersView.setVisibility(View.VISIBLE);
                                mUsersListLay.setVisibility(View.VISIBLE);
                                mNoUsersText.setVisibility(View.GONE);
                            } else {
                                mUsersListLay.setVisibility(View.GONE);
                                mNoUsersText.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void single_result(UserObject userObject) {

                        }

                        @Override
                        public void error(String error, int id) {
                            hideProgress();
                            MessageDisplay.snackbar(mTitleText).error(error);
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown while building the request, such as a null section list or a bad
            // index, are wrapped and logged rather than shown.
            Throwable throwable;
            if (sectionsList == null) {
                throwable = new BabyRuException("Exception while trying loadUsers, sectionList = null", e);
            } else if (sectionsList.get(currentSectionPosition) == null) {
                throwable = new BabyRuException("Exception while trying upload photos, sectionsList.get(currentSectionPosition) = null", e);
            } else {
                throwable = new BabyRuException(e);
            }

            Log.i("happymama", throwable.getMessage());
        }
    }

    /**
     * A new adapter is created on each load, so the list always reflects the latest usersList.
     */
    private void fillUserListByValue() {
        final LikedAvatarUsersAdapter listAdapter = new LikedAvatarUsersAdapter(usersList, true);
        mUsersView.setAdapter(listAdapter);
    }

    /**
     * Entry point of the load chain: sections first, then the starting position, then the three
     * per-section requests. Errors show a snackbar and leave sectionsList unset.
     */
    private void getCalendarSections() {
        showProgress();
        ServerRepoFactory.getInstance().getRepository().calendarGetSections(new ICalendarItemObject() {
            @Override
            public void result(List<CalendarItemObject> list) {
                hideProgress();
                sectionsList = list;
                setCurrentPosition();
                getCalendarData();
            }

            @Override
            public void error(String error) {
                hideProgress();
                MessageDisplay.snackbar(mTitleText).error(error);
            }
        });
    }

    /**
     * Selects the first section whose area equals the status area and whose block equals mBlockId;
     * when nothing matches, currentSectionPosition keeps its previous value, which is 0 before any
     * navigation.
     */
    private void setCurrentPosition() {
        if (sectionsList == null) return;
        for (CalendarItemObject item : sectionsList) {
            if (mUserStatus.getArea().equals(item.getArea()) && mBlockId == item.getBlock()) {
                currentSectionPosition = sectionsList.indexOf(item);
                break;
            }
        }
    }

    /**
     * Loads the article, cover and additional blocks for the current section and refreshes the
     * filter icon first.
     */
    private void getCalendar() {
        showProgress();
        updateFilterIcon();
        // Captured so a response for a section the user has already navigated away from is ignored
        // instead of overwriting the view.
        final int requestedPosition = currentSectionPosition;
        try {
            ServerRepoFactory.getInstance().getRepository().calendarInfo(
                    sectionsList.get(currentSectionPosition).getArea(),
                    String.valueOf(sectionsList.get(currentSectionPosition).getBlock()),
                    new ICalendarObject() {
                        @Override
                        public void result(ArticleObject article, String cover, List<SovetObject> sovetObjects, List<PostObject> postObjects, List<CommunityObject> communityObjects, List<PostObject> otherPosts, List<UserObject> userObjects, List<CalendarPhotoObject> calendarPhotoObjects, List<CalendarAdditionalObject> additionalObjects) {
                            // Example: a request starts at position 5, the user taps right to 6,
                            // and the late reply for 5 is dropped here.
                            if (requestedPosition != currentSectionPosition) return;
                            mainArticle = article;
                            mAdditionalBlocks = additionalObjects;
                            mCover = cover;
                            fillView();
                        }

                        @Override
                        public void error(String error) {
                            hideProgress();
                            MessageDisplay.snackbar(mTitleText).error(error);
                        }
                    });
        } catch (Exception e) {
            // Logs which part was missing, checking the index range before reading the entry so
            // the diagnosis cannot throw again.
            hideProgress();
            if (sectionsList == null) {
                Log.w(TAG, new BabyRuException("Exception while trying getCalendar, sectionList = null", e));
            } else if (currentSectionPosition >= sectionsList.size() || sectionsList.get(currentSectionPosition) == null) {
                Log.w(TAG, new BabyRuException("Exception while trying upload photos, sectionsList.get(currentSectionPosition) = null", e));
            } else {
                Log.w(TAG, new BabyRuException(e));
            }
        }
    }

    /**
     * Posts whether the filter icon should look active: enabled only when a filter model exists
     * and differs from the starting model (or no starting model exists); no filter, an equal
     * filter, or an exception during comparison all disable it.
     */
    public void updateFilterIcon() {
        final CalendarFilterEnabledEvent event = new CalendarFilterEnabledEvent();
        event.setEnabled(true);

        try {
            if (mNewUserStatusModel != null) {
                if (mUserStatusModel != null && mUserStatusModel.equals(mNewUserStatusModel)) {
                    // user status model is the same as have been after the start
                    event.setEnabled(false);
                }
            } else {
                event.setEnabled(false);
            }
        } catch (Exception ex) {
            event.setEnabled(false);
        }

        EventBus.getDefault().post(event);
    }

    /**
     * Requests the current section's photos; an empty result hides the strip but leaves photosList
     * as it was. Unlike the other loads, this call has no surrounding try, so a missing section
     * list throws here.
     */
    private void loadPhotos() {
        ServerRepoFactory.getInstance().getRepository().calendarPhotos(
                sectionsList.get(currentSectionPosition).getArea(),
                String.valueOf(sectionsList.get(currentSectionPosition).getBlock()),
                0L, new ICalendarPhotoObject() {
                    @Override
                    public void result(List<CalendarPhotoObject> list) {
                        if (list.size() > 0) {
                            photosList = new ArrayList<>(list);
                            fillListByValue();
                            mPhotoView.setVisibility(View.VISIBLE);
                        } else
                            mPhotoView.setVisibility(View.GONE);
                    }

                    @Override
                    public void singleResult(CalendarPhotoObject blog) {

                    }

                    @Override
                    public void error(String error) {
                        hideProgress();
                        MessageDisplay.snackbar(mTitleText).error(error);
                    }
                });
    }

    /**
     * Rebuilds the photo adapter with the current section's area and block and the tracking
     * category, passing the listener that opens the image picker.
     */
    private void fillListByValue() {
        final CalendarPhotoAdapter listAdapter = new CalendarPhotoAdapter(context, photosList,
                sectionsList.get(currentSectionPosition).getArea(),
                String.valueOf(sectionsList.get(currentSectionPosition).getBlock()),
                getTrackCategoryActivity(), listener);
        mPhotoView.setAdapter(listAdapter);
    }

    /**
     * Field initializers run before the constructor body, so this is set before any adapter is
     * created.
     */
    private CalendarPhotoAdapter.CalendarPhotoActionsListener listener = this::showSourcePhotoDialog;

    /**
     * Shows the picker; a chosen path reaches uploadPhoto through ImageSelectListener.
     */
    public void showSourcePhotoDialog() {
        imageSelectLib.show(mActivity, imageSelectListener);
    }

    /**
     * Bridges the picker result to uploadPhoto; other callbacks keep the base class behaviour.
     */
    private class ImageSelectListener extends ImageSelectCallbackBase {
        @Override
        public void onSuccess(String path) {
            uploadPhoto(path);
        }
    }

    /**
     * Renders the calendar response. Order matters: curStatus must be set before setTitle and the
     * block layout read it, and the previous indexing action is ended before a new one starts. Any
     * exception, such as a null article, silently stops the remaining steps.
     */
    private void fillView() {
        try {

            curStatus = sectionsList.get(currentSectionPosition).getArea();

            setTitle();
            endPreviousAction();
            initAppIndexingAction();

            loadPoster(mCoverImg, mCover, 0, false);

            if (mainArticle.getTitle() != null)
                mTitleText.setText(Html.fromHtml(!TextUtils.isEmpty(mainArticle.getTitle()) ? mainArticle.getTitle() : ""));

            if (mainArticle.getShorttext() != null)
                mDescriptionText.setText(!TextUtils.isEmpty(mainArticle.getShorttext()) ? Html.fromHtml(mainArticle.getShorttext().replaceAll("<p>", "").replaceAll("</p>", "")) : "");

            setVisibilityBlocks();
            setBlocksTitles();
        } catch (Exception e) {
        }
    }

    /**
     * Ends the indexing action of the previously shown section, if any, so only one is active at a
     * time.
     */
    private void endPreviousAction() {
        if (mAction != null) {
            AppIndex.AppIndexApi.end(mGoogleApiClient, mAction);
        }
    }

    /**
     * Builds a view action from the stored status model, not from the browsed section: planning
     * uses a fixed title, pregnant uses the week in both title and path, mother asks the model for
     * a path fragment and title pair. Any other status or a missing model throws, is logged, and
     * no action starts.
     */
    private void initAppIndexingAction() {
        try {
            String title;
            String appUrl;
            String webUrl;
            String url;


            if (null == mUserStatusModel) {
                throw new NullPointerException("mUserStatusModel == null");
            }

            if (mUserStatusModel.isPlanning()) {
                title = context.getString(R.string.planning);
                url = "calendar-site.example/mycalendar/planning/";
                appUrl = String.format("android-app://%s/%s/%s", "ru.babyk.android", "babyru", url);
                webUrl = "http://www." + url;

            } else if (mUserStatusModel.isPregnant()) {
                title = context.getString(R.string.gestational_age) + ": "
                        + context.getResources().getQuantityString(R.plurals.plurals_week,
                        mUserStatusModel.getWeek(), mUserStatusModel.getWeek());
                url = "calendar-site.example/mycalendar/pregnant/" + mUserStatusModel.getWeek() + "/";
                appUrl = String.format("android-app://%s/%s/%s", "ru.babyk.android", "babyru", url);
                webUrl = "http://www." + url;

            } else if (mUserStatusModel.isMother()) {
                // Element 0 is the path fragment and element 1 the title; a null array aborts the
                // indexing action.
                final String[] titleUrlFragment = mUserStatusModel.getChildAgeInUrlFormat(context);
                if (titleUrlFragment == null) {
                    throw new BabyRuException("Can't get url fragment and title from childAge");
                }

                url = "calendar-site.example/mycalendar/" + titleUrlFragment[0];
                title = titleUrlFragment[1];
                appUrl = String.format("android-app://%s/%s/%s", "ru.babyk.android", "babyru", url);
                webUrl = "http://www." + url;

            } else {
                throw new BabyRuException("User has incorrect status");
            }

            Uri appUri = Uri.parse(appUrl);
            Uri webUri = Uri.parse(webUrl);
            // The web URI is given as the page URL and the app URI as the deep link for the same
            // page.
            mAction = Action.newAction(Action.TYPE_VIEW, title, webUri, appUri);
            Log.d(TAG, "initAppIndexingAction: title = " + title);
            Log.d(TAG, "initAppIndexingAction: appUrl = " + appUri);
            Log.d(TAG, "initAppIndexingAction: webUrl = " + webUri);

            AppIndex.AppIndexApi.start(mGoogleApiClient, mAction);
        } catch (Exception ex) {
            Log.w(TAG, "", ex);
        }
    }

    /**
     * Connects before indexing actions can be started in fillView.
     */
    public void onStart() {
        mGoogleApiClient.connect();
    }

    public void onStop() {
        mGoogleApiClient.disconnect();
    }

    /**
     * Areas other than planning and pregnant, such as the child periods, get the child development
     * title; the screen view is tracked right after.
     */
    private void setTitle() {
        String title;
        switch (curStatus) {
            case "planning":
                title = context.getString(R.string.planning);
                break;
            case "pregnant":
                title = context.getString(R.string.pregnant);
                break;
            default:
                title = context.getString(R.string.child_development);
        }
        view.setTitle(title);
        trackScreen();
    }

    private void trackScreen() {
        StatTracker.trackEvent(getTrackCategory());
    }

    /**
     * Mirrors setTitle's branching; default is the mother category.
     */
    private int getTrackCategory() {
        int category = R.string.event_calendar_open_mother;
        if (curStatus.equals("planning")) {
            category = R.string.event_calendar_open_planning;
        } else if (curStatus.equals("pregnant")) {
            category = R.string.event_calendar_open_pregnant;
        }
        return category;
    }

    /**
     * Like getTrackCategory but treats a null or empty status as planning, since the photo adapter
     * can ask for it before fillView has set curStatus.
     */
    private int getTrackCategoryActivity() {
        return TextUtils.isEmpty(curStatus) || curStatus.equals("planning") ?
                R.string.event_calendar_activity_planning :
                curStatus.equals("pregnant") ?
                        R.string.event_calendar_activity_pregnant :
                        R.string.event_calendar_activity_mother;
    }

    private void trackClickPopular() {
        StatTracker.trackEvent(getTrackCategoryActivity(), R.string.action_calendar_click_popular);
    }

    private void trackClickHelpful() {
        StatTracker.trackEvent(getTrackCategoryActivity(), R.string.action_calendar_click_helpful);
    }

    private void trackClickCommunity() {
        StatTracker.trackEvent(getTrackCategoryActivity(), R.string.action_calendar_click_community);
    }

    private void trackClickReadMore() {
        StatTracker.trackEvent(getTrackCategoryActivity(), R.string.action_calendar_read_info);
    }

    private void trackClickUsers() {
        StatTracker.trackEvent(getTrackCategoryActivity(), R.string.action_calendar_click_users);
    }

    private void trackDynamicBlock(String title) {
        StatTracker.trackEvent(getTrackCategoryActivity(), title);
    }

    /**
     * Each parameter uses the same resource string as both key and value.
     */
    private void trackClickPhotosAll() {
        HashMap<String, Object> params = new HashMap<>();
        params.put(context.getResources().getString(R.string.event_type_photo),
                context.getResources().getString(R.string.event_type_photo));
        params.put(context.getResources().getString(R.string.event_type_photo_click_all),
                context.getResources().getString(R.string.event_type_photo_click_all));

        StatTracker.trackYandex(getTrackCategoryActivity(), params);
    }

    private void trackAdvices() {
        StatTracker.trackEvent(getTrackCategoryActivity(), R.string.action_calendar_click_advices);
    }

    private void trackDeviations() {
        StatTracker.trackEvent(getTrackCategoryActivity(), R.string.action_calendar_click_deviations);
    }

    private void trackMedicine() {
        StatTracker.trackEvent(getTrackCategoryActivity(), R.string.action_calendar_click_meds);
    }

    /**
     * Hides everything first so switching sections starts from a blank layout, then shows the
     * blocks for the area; only the child periods get photos plus the dynamic blocks, and only
     * pregnancy gets medicine, deviation and advice blocks.
     */
    private void setVisibilityBlocks() {
        hideAllBlocks();
        switch (curStatus) {
            case "planning":
                mNeedKnowLay.setVisibility(View.VISIBLE);
                mPopularLay.setVisibility(View.VISIBLE);
                mCommunitiesLay.setVisibility(View.VISIBLE);
                break;
            case "pregnant":
                mPhotoLay.setVisibility(View.VISIBLE);
                mMedicineLay.setVisibility(View.VISIBLE);
                mDeviationLay.setVisibility(View.VISIBLE);
                mSovietLay.setVisibility(View.VISIBLE);
                mNeedKnowLay.setVisibility(View.VISIBLE);
                mPopularLay.setVisibility(View.VISIBLE);
                mCommunitiesLay.setVisibility(View.VISIBLE);
                break;
            default:
                mPhotoLay.setVisibility(View.VISIBLE);
                mNeedKnowLay.setVisibility(View.VISIBLE);
                mPopularLay.setVisibility(View.VISIBLE);
                mCommunitiesLay.setVisibility(View.VISIBLE);
                addAdditionalBlocks();
                break;
        }
    }

    /**
     * Inflates one row per additional block; nothing is added when the response had none. Rows are
     * cleared again by hideAllBlocks, which prevents duplicates on reload.
     */
    private void addAdditionalBlocks() {
        if (mAdditionalBlocks == null) return;

        mDynamicBlocksContainer.setVisibility(View.VISIBLE);
        final LayoutInflater inflater = LayoutInflater.from(context);
        for (final CalendarAdditionalObject block : mAdditionalBlocks) {
            // Inflated without a parent so addView below attaches it with the container's layout
            // params.
            ViewGroup item = (ViewGroup) inflater.inflate(R.layout.item_calendar_additional_block, null);

            ImageView iconView = (ImageView) item.findViewById(R.id.img_icon);
            TextView titleView = (TextView) item.findViewById(R.id.text_title);
            TextView descriptionView = (TextView) item.findViewById(R.id.text_description);

            // The title is lowercased for matching, so the keyword strings it is compared with
            // must be lowercase to match.
            final int finalIconResourceId = setAdditionalBlockIcon(block.getTitle().toLowerCase(), iconView);
            titleView.setText(block.getTitle());
            // A null description hides its view, an empty one shows blank text, otherwise
            // paragraph tags are stripped before HTML parsing.
            if (block.getDescription() != null)
                descriptionView.setText(!TextUtils.isEmpty(block.getDescription()) ? Html.fromHtml(block.getDescription()
                        .replaceAll("<p>", "").replaceAll("</p>", "")) : "");
            else
                descriptionView.setVisibility(View.GONE);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    trackDynamicBlock(block.getTitle());
                    // The block object and its chosen icon id go to the detail screen so it can
                    // show the same icon.
                    Intent intent = new Intent(context, CalendarDynamicBlockActivity.class);
                    intent.putExtra("block", block);
                    intent.putExtra("icon", finalIconResourceId);
                    context.startActivity(intent);
                }
            });

            mDynamicBlocksContainer.addView(item);
        }
    }

    /**
     * Picks the icon of the first keyword the title contains, in the order listed; a title
     * containing both the food and sleep keywords gets the food icon. With no match the id stays
     * 0, which is both set on the view and returned.
     */
    private int setAdditionalBlockIcon(String title, ImageView icon) {
        int id = 0;
        if (title.contains(context.getString(R.string.behavior)))
            id = R.drawable.calendar_additional_behavior;
        else if (title.contains(context.getString(R.string.education)))
            id = R.drawable.calendar_additional_education;
        else if (title.contains(context.getString(R.string.care)))
            id = R.drawable.calendar_additional_care;
        else if (title.contains(context.getString(R.string.food)))
            id = R.drawable.calendar_additional_food;
        else if (title.contains(context.getString(R.string.sleep)))
            id = R.drawable.calendar_additional_sleep;
        else if (title.contains(context.getString(R.string.security)))
            id = R.drawable.calendar_additional_security;
        else if (title.contains(context.getString(R.string.moments)))
            id = R.drawable.calendar_additional_moments;
        else if (title.contains(context.getString(R.string.development)))
            id = R.drawable.calendar_additional_development;

        icon.setImageResource(id);
        return id;
    }

    /**
     * For pregnancy the section's block is the week number, so titles read like "on 12 week" built
     * from the resource parts around it.
     */
    private void setBlocksTitles() {
        switch (curStatus) {
            case "planning":
                mUsersTitle.setText(context.getString(R.string.who_is_planning_the_birth_of_a_child));
                mNeedKnowTitle.setText(context.getString(R.string.need_know_planning));
                mPhotoTitle.setText(context.getString(R.string.photo_and_uzi));
                break;
            case "pregnant":
                mUsersTitle.setText(context.getString(R.string.expectant_mothers_on) + " "
                        + sectionsList.get(currentSectionPosition).getBlock() + " "
                        + context.getString(R.string.on_week));
                mNeedKnowTitle.setText(context.getString(R.string.calendar_interesting_know_header_on) + " "
                        + sectionsList.get(currentSectionPosition).getBlock() + " "
                        + context.getString(R.string.on_week));
                mPhotoTitle.setText(context.getString(R.string.photo_and_uzi));
                break;
            default:
                mUsersTitle.setText(context.getString(R.string.mothers_with_children_of_the_same_age));
                mNeedKnowTitle.setText(context.getString(R.string.calendar_interesting_know_header));
                mPhotoTitle.setText(getPhotoBlockTitle());
                break;
        }
    }

    /**
     * Child sections by month or week show the period number, with week 0 treated as newborn;
     * other areas get a generic period title.
     */
    private String getPhotoBlockTitle() {
        final String area = sectionsList.get(currentSectionPosition).getArea();
        final int block = sectionsList.get(currentSectionPosition).getBlock();

        String title;
        switch (area) {
            case "child_month":
                title = context.getString(R.string.photo_baby_on)
                        + " " + block + " " + context.getString(R.string.on_month);
                break;
            case "child_week":
                if (block == 0)
                    title = context.getString(R.string.photo_newborn);
                else
                    title = context.getString(R.string.photo_baby_on)
                            + " " + block + " " + context.getString(R.string.on_week);
                break;
            default:
                title = context.getString(R.string.photo_baby_this_period);
                break;
        }

        return title;
    }

    /**
     * Removing the dynamic views matters because addAdditionalBlocks appends rows rather than
     * replacing them.
     */
    private void hideAllBlocks() {
        mDynamicBlocksContainer.removeAllViews();
        mDynamicBlocksContainer.setVisibility(View.GONE);
        mPhotoLay.setVisibility(View.GONE);
        mMedicineLay.setVisibility(View.GONE);
        mDeviationLay.setVisibility(View.GONE);
        mSovietLay.setVisibility(View.GONE);
        mNeedKnowLay.setVisibility(View.GONE);
        mPopularLay.setVisibility(View.GONE);
        mCommunitiesLay.setVisibility(View.GONE);
    }

    @SuppressWarnings("deprecation")
    private void loadPoster(ImageView imageview, String cover, int res, boolean animate) {
        ImageLoader.with(context).load(cover, imageview);
    }

    /**
     * Only shows a dialog while the fragment is visible; each call creates a new dialog and
     * replaces the stored reference.
     */
    public void showProgress() {
        if (fragment != null && fragment.isVisible()) {
            dialog = new ProgressDialog(context);
            dialog.setMessage(context.getString(R.string.loading));
            dialog.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.progress_bar_png));
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * A failed dismiss, for instance after the window is gone, drops the reference so later calls
     * skip it.
     */
    public void hideProgress() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            dialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_phto_more:
                // Tracking happens before the null check, so a click is counted even when photos
                // have not loaded.
                trackClickPhotosAll();
                if (photosList == null) {
                    MessageDisplay.snackbar(v).error(R.string.medicine_default_text);
                    return;
                }

                startBlockActivity(CalendarPhotosActivity.class);
                break;
            case R.id.image_right:
                // Moves to the next section within bounds, reloads, and re-arms the status prompt
                // for onPause; a null section list makes size() throw, which is swallowed.
                try {
                    if (currentSectionPosition < sectionsList.size() - 1) {
                        currentSectionPosition++;
                        getCalendarData();
                        mAskAgainStatus = true;
                    }
                } catch (NullPointerException e) {
                }

                break;
            case R.id.image_left:
                // No list access here, so this works even before sections load; position 0 is the
                // lower bound.
                if (currentSectionPosition > 0) {
                    currentSectionPosition--;
                    getCalendarData();
                    mAskAgainStatus = true;
                }
                break;
            case R.id.btn_reed_more:
                trackClickReadMore();
                startBlockActivity(CalendarInfoActivity.class);
                break;
            case R.id.lay_communities:
                trackClickCommunity();
                startBlockActivity(CalendarCommunityActivity.class);
                break;
            case R.id.lay_popular:
                trackClickPopular();
                // Clearing the flag hides the badge on later resumes until the one-day window
                // passes and a new number is drawn.
                Preference.saveCalendarPopularFlagVisibleBundle(false);
                startBlockActivity(CalendarPopularActivity.class);
                break;
            case R.id.btn_users_more:
                trackClickUsers();
                if (usersList == null) {
                    MessageDisplay.snackbar(v).error(R.string.medicine_default_text);
                    return;
                }
                startBlockActivity(CalendarUsersActivity.class);
                break;
            case R.id.lay_medicine:
                trackMedicine();
                startBlockActivity(CalendarMedicineActivity.class);
                break;
            case R.id.lay_deviation:
                trackDeviations();
                // The deviations screen opens only when the loaded article has divergence content.
                if (null == mainArticle.getDivergence()) {
                    MessageDisplay.snackbar(v).error(R.string.medicine_default_text);
                    return;
                }
                startBlockActivity(CalendarDeviationsActivity.class);
                break;
            case R.id.lay_need_know:
                trackClickHelpful();
                startBlockActivity(CalendarInterestingKnowActivity.class);
                break;
            case R.id.lay_soviet:
                trackAdvices();
                startBlockActivity(CalendarSovietsActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Disables an arrow at each end of the list. Example: with 40 sections, position 39 disables
     * right; with one section both are disabled.
     */
    private void checkVisibleLeftRightButtons() {
        if (currentSectionPosition == 0) {
            mLeftImage.setEnabled(false);
        } else {
            mLeftImage.setEnabled(true);
        }

        if (currentSectionPosition == sectionsList.size() - 1) {
            mRightImage.setEnabled(false);
        } else {
            mRightImage.setEnabled(true);
        }
    }

    /**
     * Fires the article, users and photos requests together for the current position; sectionsList
     * can be null if the section fetch failed or has not returned, in which case nothing loads.
     */
    private void getCalendarData() {
        if (sectionsList == null) return;
        getCalendar();
        loadUsers();
        loadPhotos();

        checkVisibleLeftRightButtons();
    }

    /**
     * Every block screen receives the same extras: the article, the section's block and area, and
     * the cover URL. A null list or article reference is swallowed and nothing opens.
     */
    private void startBlockActivity(Class<?> cls) {
        try {
            Intent intent = new Intent(context, cls);
            intent.putExtra("article", mainArticle);
            intent.putExtra("blockId", sectionsList.get(currentSectionPosition).getBlock());
            intent.putExtra("periodId", sectionsList.get(currentSectionPosition).getArea());
            intent.putExtra("coverUrl", mCover);
            context.startActivity(intent);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Maps the status to a block number: pregnancy uses the week with week 0 treated as 1; newborn
     * gives 0; week and month ages read their leading number, two digits only for prefixes 10 and
     * 11, so "10 ..." gives 10 and "3 ..." gives 3; other ages equal to entries 21 to 24 of the
     * age array give 1 to 4. Everything else, including planning, gives 0.
     */
    private int getBlock(UserStatusModel model) {
        if (model.isPregnant()) {
            if (model.getWeek() == 0)
                return 1;
            else
                return model.getWeek();
        } else if (model.isMother()) {
            if (model.getChild_age().equals(context.getString(R.string.newborn)))
                return 0;
            else if (model.getChild_age().contains(context.getString(R.string.weeks_short))) {
                if (model.getChild_age().startsWith("11") || model.getChild_age().startsWith("10"))
                    return Integer.parseInt(model.getChild_age().substring(0, 2));
                else
                    return Integer.parseInt(model.getChild_age().substring(0, 1));
            } else if (model.getChild_age().contains(context.getString(R.string.month))) {
                if (model.getChild_age().startsWith("11") || model.getChild_age().startsWith("10"))
                    return Integer.parseInt(model.getChild_age().substring(0, 2));
                else
                    return Integer.parseInt(model.getChild_age().substring(0, 1));
            } else {
                String ageUrl = model.getChild_age();
                String[] type = context.getResources().getStringArray(R.array.tutorial_child_age);
                if (ageUrl.equals(type[21]))
                    return 1;
                else if (ageUrl.equals(type[22]))
                    return 2;
                else if (ageUrl.equals(type[23]))
                    return 3;
                else if (ageUrl.equals(type[24]))
                    return 4;
            }
        }
        return 0;
    }

    /**
     * Status 1 is pregnancy; for mothers the age text picks the area, with newborn grouped with
     * week ages; anything that is neither pregnant nor mother is planning.
     */
    private UserStatus getStatus(UserStatusModel model) {
        if (model.getStatus() == 1) {
            return UserStatus.PREGNANT;
        } else if (model.isMother()) {
            if (model.getChild_age().contains(context.getString(R.string.weeks_short))
                    || (model.getChild_age().equals(context.getString(R.string.newborn)))) {
                return UserStatus.CHILD_WEEK;
            } else if (model.getChild_age().contains(context.getString(R.string.month))) {
                return UserStatus.CHILD_MONTH;
            } else {
                return UserStatus.CHILD_YEAR;
            }
        } else {
            return UserStatus.PLANNING;
        }
    }

    /**
     * Keeps the filter separate from the starting model so updateFilterIcon can tell them apart,
     * then recomputes area and block, repositions and reloads.
     */
    private void applyNewFilter(UserStatusModel model) {
        mNewUserStatusModel = model;
        mUserStatus = getStatus(model);
        mBlockId = getBlock(model);

        setCurrentPosition();
        getCalendarData();
    }

    /**
     * Without data the starting model is reapplied; a result without a filter extra becomes a
     * status-0 model. With saveStatus the model is sent to the server or stored locally, otherwise
     * it is queued in the update manager for later. The filter is applied in every accepted case.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_FILTER) {
            UserStatusModel newModel = mUserStatusModel;

            if (data != null && data.getExtras() != null) {
                newModel = (UserStatusModel) data.getSerializableExtra("filter");

                if (newModel == null) {
                    newModel = new UserStatusModel();
                    newModel.setStatus(0);
                }

                boolean saveState = data.getBooleanExtra("saveStatus", false);
                boolean isChatJoin = data.getBooleanExtra("isChatJoin", false);

                if (saveState) {
                    UserStatusModel statusModel = newModel;
                    boolean isJoin = isChatJoin;
                    saveUserStatus(statusModel, isJoin);
                } else {
                    BabyApplication.getInstance().getUpdateUserStatusManager().setUserStatusForFutureUpdate(newModel);
                    BabyApplication.getInstance().getUpdateUserStatusManager().setNeedToUpdate(true);
                }
            }

            hideProgress();

            applyNewFilter(newModel);
        }
    }

    /**
     * Updates the cached user's flags from model codes 0, 1 and 2 (planning, pregnant, mother) and
     * sends them; a mother with no child gets one created first. Without a logged-in user the
     * model is stored locally, becomes the starting model, is saved with no pending update, and
     * the drawer is told to refresh.
     */
    private void saveUserStatus(UserStatusModel mNewUserStatusModel, boolean isChatJoin) {
        UserObject mCurrentUser = Config.getCurrentUser();
        if (mCurrentUser != null) {
            switch (mNewUserStatusModel.getStatus()) {
                case 0:
                    mCurrentUser.setPlanning(true);
                    mCurrentUser.setPregnant(false);
                    mCurrentUser.setMother(false);
                    break;
                case 1:
                    mCurrentUser.setPregnant(true);
                    mCurrentUser.setCurrent_week(mNewUserStatusModel.getWeek());
                    mCurrentUser.setPlanning(false);
                    mCurrentUser.setMother(false);
                    if (mCurrentUser.getPregnantType() == 0) {
                        // default pregnancy type
                        mCurrentUser.setPregnantType(10);
                    }
                    break;
                case 2:
                    mCurrentUser.setMother(true);
                    mCurrentUser.setPlanning(false);
                    mCurrentUser.setPregnant(false);
                    break;
            }

            // The dialog is dismissed by the send callbacks in both branches.
            showProgress();
            if (!mNewUserStatusModel.isChildExist() && mNewUserStatusModel.getStatus() == 2) {
                sendUserChildsAndStatus(mNewUserStatusModel, mCurrentUser, isChatJoin);
            } else {
                sendUserStatus(mNewUserStatusModel, mCurrentUser, isChatJoin);
            }
        } else {
            hideProgress();
            Config.setUnAuthUserStatus(mNewUserStatusModel);
            mUserStatusModel = mNewUserStatusModel;
            BabyApplication.getInstance().getUpdateUserStatusManager().setNeedToUpdate(false);
            BabyApplication.getInstance().getUpdateUserStatusManager().setUserStatusForFutureUpdate(mNewUserStatusModel);
            BabyApplication.getInstance().getUpdateUserStatusManager().saveState();

            final NavigationDrawerUpdateEvent event = new NavigationDrawerUpdateEvent();
            EventBus.getDefault().post(event);
        }
    }

    @Deprecated
    private void sendUserChildsAndStatus(final UserStatusModel userStatusModel, final UserObject userObject, final boolean isChatJoin) {
        // Birth time is sent in seconds: 90,000 ms becomes 90. On success the status request
        // follows, so both calls share one progress dialog.
        ServerRepoFactory.getInstance().getRepository().addChild(userStatusModel.getChildName(),
                userStatusModel.getChildGender(), null, null, null, userStatusModel.getChildBirthMillis() / 1000,
                false, new IChildObject() {
                    @Override
                    public void result(ChildObject child) {
                        sendUserStatus(userStatusModel, userObject, isChatJoin);
                    }

                    @Override
                    public void error(String error) {
                        hideProgress();
                        MessageDisplay.snackbar(mTitleText).error(error);
                    }
                });
    }

    @Deprecated
    private void sendUserStatus(final UserStatusModel userStatusModel, UserObject originUser, final boolean isChatJoin) {
        // Sends the user's flags converted by getUserStatus, so model code 0 (planning) goes out
        // as 1, 1 (pregnant) as 2, and 2 (mother) as 0. On the single-user reply the model becomes
        // the new starting model, the stored user is replaced, the pending update is cleared, the
        // filter reapplied and the drawer refreshed.
        ServerRepoFactory.getInstance().getRepository().setUserPregnantStatus(
                originUser.getId(), getUserStatus(originUser), originUser.getEko(), originUser.getCurrent_week(),
                userStatusModel.getDay(), originUser.getPregnantType(), isChatJoin, new IUserObject() {
                    @Override
                    public void result(List<UserObject> list) {
                        hideProgress();
                    }

                    @Override
                    public void single_result(UserObject user) {
                        hideProgress();
                        mUserStatusModel = userStatusModel;
                        Config.setCurrentUser(user);
                        BabyApplication.getInstance().getUpdateUserStatusManager().setNeedToUpdate(false);
                        BabyApplication.getInstance().getUpdateUserStatusManager().setUserStatusForFutureUpdate(userStatusModel);
                        BabyApplication.getInstance().getUpdateUserStatusManager().saveState();

                        applyNewFilter(userStatusModel);
                        final NavigationDrawerUpdateEvent event = new NavigationDrawerUpdateEvent();
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void error(String error, int id) {
                        hideProgress();
                        MessageDisplay.snackbar(mTitleText).error(error);
                    }
                });
    }

    // status codes sent to the server: planning = 1, pregnant = 2, mother = 0
    @Deprecated
    private int getUserStatus(UserObject mUser) {
        // A user with none of the three flags is sent as planning.
        int curStatus = 1;
        if (mUser.isPlanning()) {
            curStatus = 1;
        } else if (mUser.isPregnant())
            curStatus = 2;
        else if (mUser.isMother())
            curStatus = 0;
        return curStatus;
    }

    /**
     * Records the browsed section as a future status when its status code or week differs from the
     * starting model. Example: starting at pregnant week 12 and browsing to week 14 keeps status 1
     * but changes the week, so week 14 is saved for a later update.
     */
    private void askUserForChangeStatus() {
        UserStatusModel newUserStatusModel = getUserStatusByPosition(currentSectionPosition);
        if (newUserStatusModel.getStatus() != mUserStatusModel.getStatus() ||
                newUserStatusModel.getWeek() != mUserStatusModel.getWeek()) {
            BabyApplication.getInstance().getUpdateUserStatusManager().setNeedToUpdate(true);
            BabyApplication.getInstance().getUpdateUserStatusManager().setUserStatusForFutureUpdate(newUserStatusModel);
            BabyApplication.getInstance().getUpdateUserStatusManager().saveState();
        }
    }

    /**
     * Translates a section back into a status model: planning is 0, pregnant is 1 with the block
     * as week, every other area is 2; a null entry yields a fresh default model.
     */
    private UserStatusModel getUserStatusByPosition(int position) {
        UserStatusModel userStatusModel = new UserStatusModel();
        CalendarItemObject itemObject = sectionsList.get(position);
        if (itemObject != null) {
            String area = itemObject.getArea();
            if (TextUtils.equals(area, "planning")) {
                userStatusModel.setStatus(0);
            } else if (TextUtils.equals(area, "pregnant")) {
                userStatusModel.setStatus(1);
                userStatusModel.setWeek(itemObject.getBlock());
            } else {
                userStatusModel.setStatus(2);
            }
        }
        return userStatusModel;
    }
}
