/*
 * Runs a screen that shows one post with its liked users, its paged comments, poll voting, a
 * comment composer with photo attachments and an optional invite-friends banner. The activity
 * calls onCreate, which binds views and starts the post request and the liked-users request; the
 * first page of comments is requested only after the liked users arrive. commentsList and
 * usersList are shared by reference with their adapters, so every change to them shows only after
 * a notify call. Older comments page in on LoadMoreCommentsEvent and newer ones on scroll, both
 * gated by mTaskComplete and the two all-downloaded flags. The activity must forward onStart,
 * onStop, onActivityResult, onBackPressed and onDestroy, and other screens are kept in step
 * through EventBus events.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.AddCommentPhotoAdapter;
import com.calvedex.baby_ru.adapters.BaseCommentAdapter;
import com.calvedex.baby_ru.adapters.LikedAvatarUsersAdapter;
import com.calvedex.baby_ru.adapters.PostAdapter;
import com.calvedex.baby_ru.adapters.PostCommentAdapter;
import com.calvedex.baby_ru.adapters.ShareIntentListAdapter;
import com.calvedex.baby_ru.analytics.AdPostTracker;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.app.Preference;
import com.calvedex.baby_ru.events.InvitationSentEvent;
import com.calvedex.baby_ru.events.ListUserLikedUpdateEvent;
import com.calvedex.baby_ru.events.LoadMoreCommentsEvent;
import com.calvedex.baby_ru.events.PostAddToBookmarksEvent;
import com.calvedex.baby_ru.events.PostsListUpdateEvent;
import com.calvedex.baby_ru.events.RemovePostEvent;
import com.calvedex.baby_ru.model.CommentObject;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.model.UserVoteObject;
import com.calvedex.baby_ru.model.VoteAnswerObject;
import com.calvedex.baby_ru.model.VoteObject;
import com.calvedex.baby_ru.model.enums.MODE_LOAD_COMMENTS;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;
import com.calvedex.baby_ru.server.interfaces.ICommentObject;
import com.calvedex.baby_ru.server.interfaces.IPostObject;
import com.calvedex.baby_ru.server.interfaces.IUserObject;
import com.calvedex.baby_ru.util.Alerts;
import com.calvedex.baby_ru.util.CustomLinearLayoutManager;
import com.calvedex.baby_ru.util.DialogUtils;
import com.calvedex.baby_ru.util.DownloadImageFileTask;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.PhotoUtils;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.InviteFriendsToReadActivity;
import com.calvedex.baby_ru.view.LoginDialog;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import com.calvedex.baby_ru.view.utils.DeepLinkHelper;
import com.calvedex.baby_ru.view.PostNewActivity;
import com.calvedex.baby_ru.view.SelectBookmarksFolderDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.alrirex.model.UserObject;

import timber.log.Timber;

/**
 * Implements the comment adapter's callback, so PostCommentAdapter reports reply clicks, removals,
 * progress changes and content updates back here.
 */
public class PostViewModel implements BaseCommentAdapter.ICommentActionsCallback {

    private static final String TAG = "PostViewModel";

    /**
     * Request codes are matched in onActivityResult, so each must differ from the others and from
     * BaseCommentAdapter.REQ_CODE_ANSWER_ON_COMMENT.
     */
    private static final int REQ_CODE_EDIT_POST = 222;
    private static final int REQ_CODE_IMAGE_FROM_GALLERY = 216;
    private static final int REQ_CODE_IMAGE_FROM_CAMERA = 243;
    /**
     * Cap on photos attached to one comment: showSourcePhotoDialog refuses at this count, and
     * startGallery asks the picker only for the rest, e.g. 3 attached gives a max_count of 7.
     */
    private static final int MAX_COUNT = 10;

    PostObject mPostObject;
    Context mContext;
    /**
     * One-shot flag: when true, the first comments request loads backward from id 0 and then
     * scrolls to the last row, after which it is cleared.
     */
    private boolean latestComment;

    private EditText mAddCommentEdit;
    private View mShadowView;
    private ViewGroup mAddCommentLayout;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mCommentsRecyclerView;
    private ImageView mAddCommentBtn;
    private ProgressBar mAddCommentProgress;
    private RelativeLayout progressDialog;
    private PostCommentAdapter adapter;
    private CustomLinearLayoutManager mLayoutManagerComments;

    private RelativeLayout mPhotoLay;
    private RecyclerView mCommentPhotosRecyclerView;
    private LinearLayoutManager mLayoutManagerPhotos;
    private AddCommentPhotoAdapter photoAdapter;
    private ImageView mAddPhotoBtn;
    private Uri imageUri;

    private LikedAvatarUsersAdapter adapterLikedUsers;

    /**
     * Held by reference in PostCommentAdapter; it mixes real comments with ad rows marked by
     * setAdx, and getCommentsCount counts only rows with a positive id.
     */
    private ArrayList<CommentObject> commentsList = new ArrayList<>();
    /**
     * Refilled in place by getLikesFromServer so LikedAvatarUsersAdapter, which holds this same
     * list, sees new users after a notify.
     */
    private ArrayList<UserObject> usersList = new ArrayList<>();

    /**
     * Handed to PostCommentAdapter; votePost reads whatever check boxes it holds, using their
     * question and answer id tags.
     */
    private List<CheckBox> mVoteCheckBoxList = new ArrayList<>();

    /**
     * Paths sent with the next comment; they are inserted at the front like the bitmaps in
     * mPhotos, so both keep the same order for removal by position.
     */
    private ArrayList<String> mPathToPhotos = new ArrayList<>();
    private ArrayList<Bitmap> mPhotos = new ArrayList<>();

    /**
     * Set by replyClick and read when a reply result arrives; while it is null the reply handler
     * throws on unboxing and its catch swallows that.
     */
    private Integer replyClickedPosition;
    /**
     * Cursor for paging newer comments: the id of the last real comment held, reset to 0 when the
     * list is cleared.
     */
    private int mLastId = 0;
    /**
     * Target comment id; a positive value makes the first load start at that comment and scroll to
     * it.
     */
    private int commentId;

    /**
     * False until a comments response or error arrives, and set false again before each
     * scroll-triggered request, so only one such request runs at a time.
     */
    private boolean mTaskComplete = false;
    /**
     * These mark whether the oldest and newest ends of the thread have been reached; scroll paging
     * stops once allNewCommentsDownload is true.
     */
    private boolean allOldCommentsDownload = true;
    private boolean allNewCommentsDownload = false;

    private UserObject mViewUserObject;

    private boolean mInviteFriends;
    private View mInviteBannerLayout;
    private View mInviteBannerLayoutWithFriends;
    private View mInviteBannerLayoutNoFriends;
    private View mInviteBannerClose;
    private View mInviteBannerCloseNoFriends;
    private Button mInviteBannerButton;
    private List<ImageView> mInviteBannerAvatars;

    private Repository mRepository;
    /**
     * Client and action for app indexing; mAction is built once from the first loaded post and
     * ended in onStop.
     */
    GoogleApiClient mClient;
    Action mAction;

    /**
     * mPromo hides the comment composer; mShowAds decides whether ad rows are mixed into
     * commentsList.
     */
    private boolean mPromo;
    private boolean mShowAds;

    public PostViewModel(GoogleApiClient client) {
        this.mClient = client;
    }


    /**
     * Every field is stored before findViews and fillView, because fillView reads mPromo,
     * mInviteFriends and commentId and starts the network requests whose callbacks use them.
     */
    public void onCreate(Activity activity,
                         PostObject postObject,
                         int commentId,
                         View inviteBannerLayout,
                         View inviteBannerLayoutWithFriends,
                         View inviteBannerLayoutNoFriends,
                         View inviteBannerClose,
                         View inviteBannerCloseNoFriends,
                         Button inviteBannerButton,
                         List<ImageView> inviteBannerAvatars,
                         boolean latestComment,
                         boolean inviteFriends,
                         boolean promo,
                         String campaignData,
                         Repository repository) {
        this.mContext = activity;
        this.mPostObject = postObject;

        this.mInviteBannerLayout = inviteBannerLayout;
        this.mInviteBannerLayoutWithFriends = inviteBannerLayoutWithFriends;
        this.mInviteBannerLayoutNoFriends = inviteBannerLayoutNoFriends;
        this.mInviteBannerClose = inviteBannerClose;
        this.mInviteBannerCloseNoFriends = inviteBannerCloseNoFriends;
        this.mInviteBannerButton = inviteBannerButton;
        this.mInviteBannerAvatars = inviteBannerAvatars;

        this.latestComment = latestComment;
        this.mInviteFriends = inviteFriends;

        this.mPromo = promo;

        this.mRepository = repository;

        UserObject currentUser = Config.getCurrentUser(mContext);
        // A guest sees ads, an author viewing their own post does not, and promo posts never show
        // them.
        mShowAds = (currentUser == null || currentUser.getId() != mPostObject.getUser_id())
                && !mPromo;

        this.mViewUserObject = Config.getViewUser();

        this.commentId = commentId;

        findViews(activity);
        fillView();

        // Registered after the views exist so events delivered here can touch them; onDestroy must
        // unregister.
        EventBus.getDefault().register(this);

        TrackUtils.userGuestTrackEvent(mContext, "Post");

        StatTracker.trackScreen(mContext, R.string.screen_post);

        if (mPromo) {
            new AdPostTracker(AdPostTracker.Type.PROMO)
                    .trackOpen(mPostObject.getId(), mContext.getString(R.string.screen_post));
        }

        // The author object on the passed-in post can be null, so the view is tracked only when it
        // exists.
        UserObject postAuthor = this.mPostObject.getUser();
        if (postAuthor != null) {
            new TrackUtils.PostTracker(mContext)
                    .trackView(postObject.getId(), postAuthor.getId());
        }

        checkAndSendIfNeededStatisticsAboutPostOpens();
    }

    /**
     * The open counter persists in Preference; the activation event fires only on exactly the
     * third open, so later opens never send it again.
     */
    private void checkAndSendIfNeededStatisticsAboutPostOpens() {
        Preference.incrementCounterOfPostActivityOpen();
        int countOfOpens = Preference.takeCountOfPostActivityOpens();
        switch (countOfOpens) {
            case 3:
                StatTracker.trackEvent(R.string.category_user, R.string.action_user_activation);
                break;
            default:
        }
    }

    /**
     * Each view must exist in the activity's layout, since later code uses them without null
     * checks, apart from the invite banner views.
     */
    private void findViews(Activity activity) {
        mCommentPhotosRecyclerView = (RecyclerView) activity.findViewById(R.id.horizontalListView_photo);
        mShadowView = activity.findViewById(R.id.shadow_divider_bottom);
        mAddCommentLayout = (ViewGroup) activity.findViewById(R.id.lay_add_comment);
        mAddCommentEdit = (EditText) activity.findViewById(R.id.edit_add_comment);
        mAddCommentBtn = (ImageView) activity.findViewById(R.id.btn_add_comment);
        mAddPhotoBtn = (ImageView) activity.findViewById(R.id.btn_add_photo);
        mSwipeRefreshLayout = (SwipeRefreshLayout) activity.findViewById(R.id.swipeRefreshLayout);
        mCommentsRecyclerView = (RecyclerView) activity.findViewById(R.id.list_comments);
        mAddCommentProgress = (ProgressBar) activity.findViewById(R.id.progress_add_comment);
        mPhotoLay = (RelativeLayout) activity.findViewById(R.id.lay_photo);
        progressDialog = (RelativeLayout) activity.findViewById(R.id.my_progress);
    }

    /**
     * Wires listeners and layout managers, then starts loading; the banner is filled only when its
     * layout was passed in.
     */
    private void fillView() {
        if (mInviteBannerLayout != null) {
            fillInviteBanner();
        }

        // Promo posts cannot be commented on, so the composer and its shadow are hidden.
        if (mPromo) {
            mAddCommentLayout.setVisibility(View.GONE);
            mShadowView.setVisibility(View.GONE);
        }

        mLayoutManagerComments = new CustomLinearLayoutManager(mContext);
        mCommentsRecyclerView.setLayoutManager(mLayoutManagerComments);
        // The scroll listener pages in newer comments when the last row comes into view.
        mCommentsRecyclerView.setOnScrollListener(scrollListener);

        mLayoutManagerPhotos = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mCommentPhotosRecyclerView.setLayoutManager(mLayoutManagerPhotos);

        // Created before any adapter build, because reloadAdapter passes it into
        // PostCommentAdapter.
        adapterLikedUsers = new LikedAvatarUsersAdapter(usersList);

        mAddCommentBtn.setOnClickListener(clickListener);
        mAddPhotoBtn.setOnClickListener(clickListener);
        mSwipeRefreshLayout.setOnRefreshListener(() -> refreshPost());
        mAddCommentEdit.setPadding(
                mContext.getResources().getDimensionPixelSize(R.dimen.dimen_50),
                mContext.getResources().getDimensionPixelSize(R.dimen.dimen_10),
                mContext.getResources().getDimensionPixelSize(R.dimen.dimen_50),
                mContext.getResources().getDimensionPixelSize(R.dimen.dimen_10)
        );

        // The post and the liked users load in parallel; comments follow only when the liked users
        // respond, either on success or on error.
        getPostFromServer();
        // With a target comment, the load starts at that id with include true and a null scroll
        // position, so scrollToRequiredPosition lands on it; with commentId 0 it starts from 0,
        // excludes it and scrolls to row 0.
        getLikesFromServer(true,
                true,
                MODE_LOAD_COMMENTS.LOAD_CONCRETE_COMMENT,
                commentId,
                commentId > 0 ? null : 0,
                commentId > 0);
    }

    /**
     * Decides which banner variant to show from the current user's friends; guests and screens
     * without the invite flag keep it hidden.
     */
    private void fillInviteBanner() {
        final UserObject currentUser = Config.getCurrentUser(mContext);
        if (!mInviteFriends || currentUser == null) {
            mInviteBannerLayout.setVisibility(View.GONE);
            return;
        }

        // Stays hidden until the friends list arrives and picks the with-friends or no-friends
        // variant.
        mInviteBannerLayout.setVisibility(View.GONE);
        // The default tap invites friends to read; an empty friends list later swaps both tap
        // targets to finding friends.
        mInviteBannerLayout.setOnClickListener(new InviteOnClickListener());
        mInviteBannerClose.setOnClickListener(new InviteCancelOnClickListener());
        mInviteBannerCloseNoFriends.setOnClickListener(new InviteCancelOnClickListener());

        mRepository.getFriendsList("all", currentUser.getId(), 0, null, new IUserObject() {
            @Override
            public void result(List<UserObject> list) {
                // No friends: the banner offers to find friends instead of showing avatars.
                if (list.isEmpty()) {
                    mInviteBannerLayout.setOnClickListener(new FindFriendsOnClickListener());

                    mInviteBannerButton.setOnClickListener(new FindFriendsOnClickListener());

                    mInviteBannerLayoutWithFriends.setVisibility(View.GONE);
                    mInviteBannerLayoutNoFriends.setVisibility(View.VISIBLE);

                    showInviteBanner();
                } else {
                    mInviteBannerLayoutWithFriends.setVisibility(View.VISIBLE);
                    mInviteBannerLayoutNoFriends.setVisibility(View.GONE);

                    showInviteBanner();

                    // Friends are split by has_avatar so that friends with a picture fill the
                    // avatar slots first.
                    List<UserObject> friendsWithAvatars = new ArrayList<>();
                    List<UserObject> friendsWithoutAvatars = new ArrayList<>();
                    for (UserObject friend : list) {
                        if (friend.getHas_avatar() == 0) {
                            friendsWithoutAvatars.add(friend);
                        } else {
                            friendsWithAvatars.add(friend);
                        }
                    }

                    displayFriendsInBanner(friendsWithAvatars, friendsWithoutAvatars);
                }
            }

            @Override
            public void single_result(UserObject user) {
                //ignore
            }

            @Override
            public void error(String message, int code) {
                // A failure is only logged, so the banner stays hidden.
                Timber.e("Could not load friends for invite banner in post: %s (%d)",
                        message, code);
            }
        });
    }

    /**
     * Slides the banner in; the null check covers screens that passed no banner.
     */
    private void showInviteBanner() {
        if (mInviteBannerLayout != null) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
            mInviteBannerLayout.startAnimation(animation);
            mInviteBannerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Slides the banner out; used after any banner tap.
     */
    private void hideInviteBanner() {
        if (mInviteBannerLayout != null) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
            mInviteBannerLayout.startAnimation(animation);
            mInviteBannerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Every slot is hidden first so slots beyond the number of friends stay hidden, e.g. 4 slots
     * and 2 friends leave slots 2 and 3 hidden.
     */
    private void displayFriendsInBanner(List<UserObject> withAvatars,
                                        List<UserObject> withoutAvatars) {
        List<UserObject> friendsToDisplay = getFriendsToDisplayAvatars(withAvatars, withoutAvatars,
                mInviteBannerAvatars.size());

        for (ImageView imageView : mInviteBannerAvatars) {
            imageView.setVisibility(View.GONE);
        }

        for (int j = 0; j < friendsToDisplay.size(); j++) {
            ImageView imageView = mInviteBannerAvatars.get(j);
            imageView.setVisibility(View.VISIBLE);
            Utils.loadRoundedImage(mContext, imageView, friendsToDisplay.get(j).getAvatar_90x90(),
                    R.drawable.profile_avatar_holder);
        }
    }

    /**
     * Picks friends at random without repeats, draining withAvatars before withoutAvatars and
     * removing picks from both input lists. With a limit of 3, two friends with avatars and five
     * without, both with avatars come first, then one random friend without; empty lists or a
     * limit of 0 give an empty result.
     */
    private List<UserObject> getFriendsToDisplayAvatars(List<UserObject> withAvatars,
                                                        List<UserObject> withoutAvatars,
                                                        int maxFriendsCount) {
        List<UserObject> friendsToDisplay = new ArrayList<>();
        Random rnd = new Random();
        for (; ; ) {
            if (friendsToDisplay.size() >= maxFriendsCount) {
                break;
            }

            if (!withAvatars.isEmpty()) {
                UserObject friend = withAvatars.get(rnd.nextInt(withAvatars.size()));
                // Removing the pick keeps it from being chosen twice and shrinks the bound for the
                // next random index.
                withAvatars.remove(friend);
                friendsToDisplay.add(friend);
            } else if (!withoutAvatars.isEmpty()) {
                UserObject friend = withoutAvatars.get(rnd.nextInt(withoutAvatars.size()));
                withoutAvatars.remove(friend);
                friendsToDisplay.add(friend);
            } else {
                break;
            }
        }
        return friendsToDisplay;
    }


    /**
     * Hides the soft keyboard; the null check covers a back press before views are bound.
     */
    public void onBackPressed() {
        if (mAddCommentEdit != null)
            Utils.hideKeyboard(mContext, mAddCommentEdit);
    }

    /**
     * Unregisters from EventBus and detaches the adapter so the recycler view lets go of it and
     * its rows.
     */
    public void onDestroy(){
        EventBus.getDefault().unregister(this);
        mCommentsRecyclerView.setAdapter(null);
    }

    /**
     * Also passed to PostCommentAdapter, so the vote button inside the post rows is handled here
     * along with the composer buttons.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_vote:
                    votePost();
                    break;
                case R.id.btn_add_comment:
                    // Guests are sent to the login screen and the comment is not sent.
                    if(Config.getCurrentUser(mContext) == null){
                        TrackUtils.trackLoginPopup(mContext, PostViewModel.class.getSimpleName(),
                                "comment");
                        mContext.startActivity(new Intent(mContext, LoginDialog.class));
                    } else {
                        if (validateCommentField()) {
                            sendComment();
                        }
                    }
                    break;
                case R.id.btn_add_photo:
                    showSourcePhotoDialog();
                    break;
                default:
                    break;
            }
        }
    };

    public void moreClick() {
        showMoreDialog();
    }

    /**
     * Picks one of three menus: the owner's menu, another user's menu, or a share-only menu for
     * guests.
     */
    private void showMoreDialog() {
        if (Config.getCurrentUser(mContext) != null) {
            if (Config.getCurrentUser(mContext).getId() == mPostObject.getUser_id()) {
                showMoreIsMineAlert();
            } else {
                showMoreAlert();
            }
        } else {
            showMoreUnAuthDialog();
        }
    }

    private void showMoreIsMineAlert() {
        boolean isAccessLimited = mPostObject.getAccess() == 2;
        Alerts.showPostMenuDialogIsMine(mContext, isAccessLimited,
                mPostObject.is_bookmarked(),
                (isEdit, isShare, isRemove, isInvite, addToBookmarks) -> {
                    if (isEdit) editPost(mPostObject);
                    else if (isShare) setShareIntent(mPostObject);
                    else if (isRemove) deletePost(mPostObject);
                    else if (addToBookmarks) {
                        // Adding opens the folder picker and the flag is set later by
                        // PostAddToBookmarksEvent; removing calls the server directly.
                        if (!mPostObject.is_bookmarked()) {
                            addToBookmarksOnServer();
                        } else {
                            removeFromBookmarks();
                        }
                    }
                    else if (isInvite) goInviteFriendsToRead();
                });
    }

    /**
     * The invite screen needs the post id under the "post_id" extra.
     */
    private void goInviteFriendsToRead() {
        Intent intent = new Intent(mContext, InviteFriendsToReadActivity.class);
        intent.putExtra("post_id", mPostObject.getId());
        mContext.startActivity(intent);
    }

    private void goFindFriends() {
        ActivityPageMain.start(mContext, DeepLinkHelper.getLinkFriends());
    }

    /**
     * Reads the author's friendship status, so the loaded post must carry its author here.
     */
    private void showMoreAlert() {
        Alerts.showPostMenuDialog(mContext,
                mPostObject.is_bookmarked(),
                mPostObject.getUser().getFriendshipStatus().getIsEnemy(),
                new Alerts.PostMenuDialogSelectCallback() {
                    @Override
                    public void onSharing() {
                        setShareIntent(mPostObject);
                    }

                    @Override
                    public void addToBookmarks() {
                        if (!mPostObject.is_bookmarked()) {
                            addToBookmarksOnServer();
                        } else {
                            removeFromBookmarks();
                        }
                    }

                    @Override
                    public void onComplain(String comment) {
                        doComplain(mPostObject, comment);
                    }

                    @Override
                    public void onBlacklistAction(boolean isTrue) {
                        // On success each blacklist call flips the author's isEnemy flag locally,
                        // so the next menu offers the opposite action.
                        if (isTrue) {
                            addUserToBlacklist(mPostObject);
                        } else {
                            removeUserFromBlackList(mPostObject);
                        }
                    }
                });
    }

    /**
     * Errors are shown in a snackbar anchored to the progress overlay.
     */
    private void removeUserFromBlackList(final PostObject post) {
        mRepository.removeFromBlackList(post.getUser_id(), new IBooleanObject() {
            @Override
            public void result(Boolean response) {
                hideProgress();
                post.getUser().getFriendshipStatus().setIsEnemy(false);
            }

            @Override
            public void error(String message, int code) {
                hideProgress();
                MessageDisplay.snackbar(progressDialog).error(message);
            }
        }, Repository.Source.POST);
    }

    private void addUserToBlacklist(final PostObject post) {
        showProgress();
        mRepository.addUserToBlackList(post.getUser_id(), new IBooleanObject() {
            @Override
            public void result(Boolean response) {
                hideProgress();
                post.getUser().getFriendshipStatus().setIsEnemy(true);
            }

            @Override
            public void error(String message, int code) {
                hideProgress();
                MessageDisplay.snackbar(progressDialog).error(message);
            }
        }, Repository.Source.POST);
    }

    /**
     * Clears the local flag only after the server confirms, so a failure leaves the menu still
     * offering removal.
     */
    private void removeFromBookmarks() {
        showProgress();
        mRepository.removeFromBookmarks(mPostObject.getId(), new IBooleanObject() {
            @Override
            public void result(Boolean response) {
                hideProgress();
                mPostObject.setIs_bookmarked(false);
            }

            @Override
            public void error(String message, int code) {
                hideProgress();
                MessageDisplay.snackbar(mAddCommentBtn).error(message);
            }
        });
    }

    /**
     * The add path sets is_bookmarked here; the id check ignores events for other posts.
     */
    public void onEvent(PostAddToBookmarksEvent event) {
        if (event.getPostId() == mPostObject.getId()) {
            mPostObject.setIs_bookmarked(true);
        }
    }

    /**
     * Guests can only share.
     */
    private void showMoreUnAuthDialog() {
        Alerts.showOnlySharingMenuDialog(mContext, new Alerts.OnlySharingMenuDialogSelectCallback() {
            @Override
            public void onSharing() {
                setShareIntent(mPostObject);
            }
        });
    }

    /**
     * The edited result comes back through onActivityResult with REQ_CODE_EDIT_POST, which
     * refreshes the whole screen.
     */
    private void editPost(PostObject post) {
        PostNewActivity.startForResult((Activity) mContext, post, REQ_CODE_EDIT_POST);
    }

    /**
     * Builds its own chooser from every activity that handles a text/plain send, tracks the chosen
     * package, then targets that activity by class name.
     */
    private void setShareIntent(final PostObject post) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        final List<ResolveInfo> activityList = mContext.getPackageManager().queryIntentActivities(shareIntent, 0);
        final ShareIntentListAdapter objShareIntentListAdapter = new ShareIntentListAdapter(mContext, activityList.toArray());
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
        builder.setTitle(mContext.getString(R.string.what_use));
        builder.setAdapter(objShareIntentListAdapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                ResolveInfo objResolveInfo = (ResolveInfo) objShareIntentListAdapter.getItem(item);
                trackShareEvent(objResolveInfo.activityInfo.packageName, post);
                Intent intentShare = new Intent(Intent.ACTION_SEND);
                intentShare.setType("text/plain");
                intentShare.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.app_name));
                intentShare.setClassName(objResolveInfo.activityInfo.packageName,
                        objResolveInfo.activityInfo.name);
                String sharingText;
                // A 200-character text becomes its first 150 characters plus "...", 153 in all; a
                // text of exactly 150 characters is kept whole.
                if (post.getText().length() > 150) {
                    sharingText = post.getText().substring(0, 150) + "...";
                } else {
                    sharingText = post.getText();
                }
                // The shared text is the title, the snippet and the post URL on three lines.
                intentShare.putExtra(Intent.EXTRA_TEXT, post.getTitle() + "\n" + sharingText + "\n" + post.getUrl());

                // Only the first image is attached. The share starts once its download is done, and
                // the type becomes image/jpeg only when the image arrives.
                if (post.getImages() != null && !post.getImages().isEmpty()) {
                    DownloadImageFileTask.share(mContext, intentShare, post.getImages().get(0).getUrl());
                    return;
                }
                mContext.startActivity(intentShare);
            }
        });
        android.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * A poll outranks a photo, which outranks plain text, because later checks overwrite: a post
     * with images and a poll is tracked as "poll".
     */
    private void trackShareEvent(String socialNetworkType, PostObject data) {
        String methodType = "text";
        if (data.getImages() != null && !data.getImages().isEmpty())
            methodType = "photo";
        if (data.getOpros() != null && !data.getOpros().isEmpty()) {
            methodType = "poll";
        }
        TrackUtils.share(mContext, PostAdapter.class.getSimpleName(), socialNetworkType, methodType);
    }

    /**
     * Deletes only after the user confirms; success posts RemovePostEvent so lists drop the post
     * and then closes the screen, while a failure keeps the screen open with an error dialog.
     */
    private void deletePost(final PostObject mPost) {
        DialogUtils.showConfirmDialog(mContext,
                R.string.dialog_del_title,
                mContext.getString(R.string.delete_post_message),
                R.string.dialog_ok,
                R.string.dialog_cancel, confirm -> {
                    if(confirm) {
                        mRepository.deletePost(mPost.getId(), mPost.getUser_id(),
                                new IBooleanObject() {
                                    @Override
                                    public void result(Boolean response) {
                                        RemovePostEvent event = new RemovePostEvent();
                                        event.setPostObject(mPost);
                                        EventBus.getDefault().post(event);

                                        ((Activity) mContext).finish();
                                    }

                                    @Override
                                    public void error(String message, int code) {
                                        MessageDisplay.dialog(mContext).error(message);
                                    }
                                });
                    }
                });
    }

    /**
     * Does not call the server itself: the folder dialog receives the post, and the bookmark
     * result comes back as PostAddToBookmarksEvent.
     */
    private void addToBookmarksOnServer() {
        Intent intent = new Intent(mContext, SelectBookmarksFolderDialog.class);
        intent.putExtra("post", mPostObject);
        mContext.startActivity(intent);
    }

    /**
     * The complaint is sent with the reason from the menu; success shows the thank-you text in a
     * snackbar.
     */
    private void doComplain(PostObject post, String reason) {
        showProgress();
        mRepository.doComplain(post.getId(), post.getUser_id(), reason, null, new IBooleanObject() {
            @Override
            public void result(Boolean response) {
                hideProgress();
                MessageDisplay.snackbar(mAddCommentBtn).error(R.string.complain_thank_text);
            }

            @Override
            public void error(String message, int code) {
                hideProgress();
                MessageDisplay.dialog(mContext).error(message);
            }
        });
    }

    /**
     * Pages in newer comments when the last row becomes visible.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        // First visible row, passed as the scroll target so the list stays where it was after rows
        // are appended.
        int mScrollPosition;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView,
                                         int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView,
                               int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int visibleItemCount = mLayoutManagerComments.getChildCount();
            int totalItemCount = mLayoutManagerComments.getItemCount();
            mScrollPosition = mLayoutManagerComments.findFirstVisibleItemPosition();

            // The end is reached when first visible plus visible count covers the total, e.g. 10 +
            // 5 >= 15; the total check keeps an empty list from firing.
            if (((mScrollPosition + visibleItemCount) >= totalItemCount) && totalItemCount > 0) {
                // mTaskComplete is cleared before the request so further scroll events add no
                // duplicate requests until the response or error sets it again.
                if (mTaskComplete) {
                    if (!allNewCommentsDownload) {
                        // getLastCommentId indexes the list, so it must not be empty.
                        if(commentsList.size() > 0) {
                            mTaskComplete = false;
                            if (getLastCommentId(commentsList) >= 0) {
                                mLastId = getLastCommentId(commentsList);
                            }
                            // directionNew true with include false asks for comments after
                            // mLastId.
                            getCommentsFromServer(false,
                                    MODE_LOAD_COMMENTS.LOAD_NEW_COMMENTS,
                                    true,
                                    mLastId,
                                    mScrollPosition,
                                    false);
                        }
                    }
                }
            }
        }
    };

    /**
     * Builds the adapter on the first call over the shared commentsList; later calls only hand it
     * the current post and notify. Each call also tells the adapter whether older comments remain.
     */
    final void reloadAdapter() {
        if (adapter == null) {
            adapter = new PostCommentAdapter(mContext,
                    commentsList,
                    adapterLikedUsers,
                    mPostObject,
                    clickListener,
                    mVoteCheckBoxList,
                    this,
                    mRepository,
                    mPromo,
                    mShowAds);
            mCommentsRecyclerView.setAdapter(adapter);
        } else {
            adapter.setPostObject(mPostObject);
            adapter.notifyDataSetChanged();
        }

        adapter.setAllDownloadComplete(allOldCommentsDownload);
    }

    /**
     * The liked-users adapter already holds usersList, so a notify is enough to show it.
     */
    private void fillLikedUsersListView() {
        adapterLikedUsers.notifyDataSetChanged();

    }

    /**
     * Needs a non-empty list. It loads comments older than the first comment's id and keeps the
     * current scroll position.
     */
    public void onEvent(LoadMoreCommentsEvent e) {
        getCommentsFromServer(false,
                MODE_LOAD_COMMENTS.LOAD_OLD_COMMENTS,
                false,
                getFirstCommentId(),
                null,
                false);
    }

    /**
     * Returns the first positive id, skipping ad rows, e.g. [ad, 15, 16] gives 15; with no
     * positive id it falls back to the first row's id, and an empty list throws.
     */
    private int getFirstCommentId() {
        for (CommentObject comment : commentsList) {
            if (comment.getId() > 0) {
                return (int) comment.getId();
            }
        }
        return (int) commentsList.get(0).getId();
    }

    /**
     * Counts only rows with a positive id, so ad rows do not count against the server total.
     */
    private int getCommentsCount() {
        int count = 0;
        for (CommentObject comment : commentsList) {
            if (comment.getId() > 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * lastId, directionNew and include go to the server; reloadAdapter chooses a full adapter
     * update over a plain notify, and a non-null scroll position overrides every other scroll
     * rule. The progress overlay covers the request.
     */
    private void getCommentsFromServer(final boolean reloadAdapter,
                                       final MODE_LOAD_COMMENTS modeLoadComments,
                                       final boolean directionNew,
                                       final int lastId,
                                       final Integer mScrollPosition,
                                       final boolean include) {
        showProgress();
        mRepository.getComments(mPostObject.getUser_id(),
                mPostObject.getId(),
                lastId,
                directionNew,
                include,
                new ICommentObject() {
                    @Override
                    public void result(List<CommentObject> list, int countAll, int show_more) {
                        hideProgress();
                        // Any response reopens scroll paging.
                        mTaskComplete = true;

                        if (list.size() > 0) {
                            allOldCommentsDownload = false;

                            // Loading forward from id 0 means nothing older exists; loading
                            // backward from id 0 means the newest end is reached.
                            if (directionNew) {
                                if (lastId == 0) {
                                    allOldCommentsDownload = true;
                                } else {
                                    allOldCommentsDownload = false;
                                }
                            } else {
                                if (lastId == 0) {
                                    allNewCommentsDownload = true;
                                }
                            }

                            // Taken before the page is added, so ad placement depends on whether
                            // the list was empty before this response.
                            boolean firstPage = commentsList.isEmpty();
                            CommentObject adxComment = new CommentObject();
                            adxComment.setAdx(true);

                            if (directionNew) {
                                if (mShowAds && !commentsList.isEmpty()) {
                                }
                                // Newer comments are appended after the rows already held.
                                commentsList.addAll(list);
                                if (mShowAds && show_more == 0) {
                                }
                            } else {
                                if (mShowAds && (!commentsList.isEmpty() || allNewCommentsDownload)) {
                                    if (allNewCommentsDownload && commentsList.isEmpty()) {
                                    }
                                }
                                // Older comments go below the big ad row the first page put at
                                // the head, so it stays the first row.
                                commentsList.addAll(mShowAds && !firstPage ? 1 : 0, list);
                            }

                            // Ad rows go in only on the first page when ads are shown, and the
                            // count against countAll in handleEndLoadFlags leaves them out.
                            // With 4 comments a small ad goes in at index 3 (5 rows), then the big
                            // one at index 0 (6 rows).
                            if (mShowAds && firstPage && commentsList.size() >= 3 && commentsList.size() < 6) {
                                commentsList.add(3, adxComment);
                            } else if (mShowAds && firstPage && commentsList.size() >= 6 && show_more == 0) {
                                CommentObject adxBigComment = new CommentObject();
                                adxBigComment.setAdx(true);
                                adxBigComment.setAdxBig(true);
                                commentsList.add(3, adxComment);
                                commentsList.add(7, adxBigComment);
                            }

                            CommentObject adxBigComment = new CommentObject();
                            adxBigComment.setAdx(true);
                            adxBigComment.setAdxBig(true);
                            // When ads are shown, a big ad row is put at the head of the first
                            // page, so each row position the adapter sees is shifted by one.
                            if (mShowAds && firstPage) commentsList.add(0, adxBigComment);

                            // Runs after the ad rows go in; getCommentsCount leaves them out
                            // anyway.
                            handleEndLoadFlags(modeLoadComments, reloadAdapter, countAll, show_more);

                            // The non-rebuild path assumes the adapter already exists.
                            if (reloadAdapter) {
                                reloadAdapter();
                            } else {
                                adapter.setAllDownloadComplete(allOldCommentsDownload);
                                adapter.notifyDataSetChanged();
                            }

                            // Scroll priority: an explicit position first, then a one-time jump to
                            // the last row for latestComment, then the mode's own rule.
                            if (mScrollPosition != null) {
                                mLayoutManagerComments.scrollToPosition(mScrollPosition);
                            } else if (latestComment) {
                                mLayoutManagerComments.scrollToPosition(adapter.getItemCount() - 1);
                                latestComment = false;
                            } else {
                                scrollToRequiredPosition(modeLoadComments, commentsList.size());
                            }

                            // Moves the newer-comments cursor to the last real comment now held.
                            if (getLastCommentId(commentsList) >= 0) {
                                mLastId = getLastCommentId(commentsList);
                            }
                        } else {
                            // An empty page leaves mLastId unchanged and skips scrolling.
                            CommentObject adxBigComment = new CommentObject();
                            adxBigComment.setAdx(true);
                            adxBigComment.setAdxBig(true);
                            // An empty response gets a big ad row only when ads are shown and the
                            // list is empty, and the end-of-load flags are still updated so the
                            // adapter can stop offering more.
                            if (mShowAds && commentsList.isEmpty()) {
                                commentsList.add(0, adxBigComment);
                            }
                            // The adapter may not exist yet if the post response has not arrived.
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            handleEndLoadFlags(modeLoadComments, reloadAdapter, countAll, show_more);
                        }
                    }

                    @Override
                    public void single_result(CommentObject comment) {
                        //ignore
                    }

                    @Override
                    public void error(String message, int code) {
                        hideProgress();
                        mTaskComplete = true;
                        MessageDisplay.dialog(mContext).error(message);
                    }
                });
    }

    /**
     * Skips the final row when ads are shown and the newest end is reached; an id of -1 maps to 0.
     * The list must hold more rows than the shift, or indexing throws.
     */
    private int getLastCommentId(List<CommentObject> comments) {
        int previousIndexShift = 0;
        if (mShowAds && allNewCommentsDownload) {
            previousIndexShift = 1;
        }
        int commentId = (int) comments.get(comments.size() - 1 - previousIndexShift).getId();
        return commentId != -1 ? commentId : 0;
    }

    private void handleEndLoadFlags(MODE_LOAD_COMMENTS modeLoadComments, boolean reloadAdapter, int countAll, int show_more) {
        // Once the comments held (ad rows excluded) reach the server total, both directions are
        // done. Otherwise show_more
        // > 0 means the server has more, so no flag changes. When show_more is 0, only the
        // direction just loaded is marked done. LOAD_CONCRETE_COMMENT never sets a flag here.
        if (getCommentsCount() >= countAll) {
            allNewCommentsDownload = true;
            allOldCommentsDownload = true;
            // Both ends are reached, so the adapter is told that no more comments exist.
            setAllDownloadCommentsIsTrue(reloadAdapter);
        } else {
            if(show_more > 0) return;
            switch (modeLoadComments) {
                case LOAD_OLD_COMMENTS:
                    allOldCommentsDownload = true;
                    setAllDownloadCommentsIsTrue(reloadAdapter);
                    break;
                case LOAD_NEW_COMMENTS:
                    allNewCommentsDownload = true;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Offsets depend only on allOldCommentsDownload: a target comment at index 5 scrolls to 6 when
     * all old comments are loaded and to 7 otherwise; LOAD_NEW_COMMENTS goes to the last row.
     */
    private void scrollToRequiredPosition(MODE_LOAD_COMMENTS modeLoadComments, int newPartCommentsListCount) {
        switch (modeLoadComments) {
            case LOAD_OLD_COMMENTS:
                mLayoutManagerComments.scrollToPosition((allOldCommentsDownload ? 1 : 2) + newPartCommentsListCount);
                break;
            case LOAD_NEW_COMMENTS:
                mLayoutManagerComments.scrollToPosition(adapter.getItemCount() - 1);
                break;
            case LOAD_CONCRETE_COMMENT:
                mLayoutManagerComments.scrollToPosition(allOldCommentsDownload
                        ? getPositionById() + 1
                        : getPositionById() + 2);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the index of the first row whose id equals commentId, or 0 when none matches.
     */
    private int getPositionById() {
        int position = 0;
        for (CommentObject comment : commentsList) {
            if (comment.getId() == commentId) {
                position = commentsList.indexOf(comment);
                break;
            }
        }
        return position;
    }

    /**
     * Rebuilds when asked or when no adapter exists yet; otherwise it only flags the adapter and
     * notifies.
     */
    private void setAllDownloadCommentsIsTrue(boolean reloadAdapter) {
        allOldCommentsDownload = true;
        if (reloadAdapter || adapter == null) {
            reloadAdapter();
        } else {
            adapter.setAllDownloadComplete(true);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * An invitation sent from another screen hides the banner here.
     */
    public void onEvent(InvitationSentEvent e) {
        if (mInviteBannerLayout != null) {
            mInviteBannerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes liked users only; the comment arguments take effect on the error path, which loads
     * comments after mLastId.
     */
    public void onEvent(ListUserLikedUpdateEvent e) {
        getLikesFromServer(false,
                false,
                MODE_LOAD_COMMENTS.LOAD_NEW_COMMENTS,
                mLastId,
                0,
                false);
    }

    /**
     * Replaces mPostObject with the server copy; the adapter gets the new object through
     * reloadAdapter. A failure shows a dialog that closes the screen.
     */
    private void getPostFromServer() {
        showProgress();
        mRepository.getPostById(mPostObject.getId(), mPostObject.getUser_id(), new IPostObject() {
            @Override
            public void result(List<PostObject> list) {
                //ignore
            }

            @Override
            public void single_result(PostObject item) {
                // From here on, poll counts, comment counts and flags are read from this new
                // object.
                mPostObject = item;

                // The indexing action starts only once, from the first loaded post; later
                // refreshes do not restart it.
                if (mAction == null) {
                    initAction();
                    AppIndex.AppIndexApi.start(mClient, mAction);
                }

                hideProgress();
                reloadAdapter();
            }

            @Override
            public void result(List<PostObject> list, long lastChange) {
                //ignore
            }

            @Override
            public void error(String message, int code) {
                hideProgress();
                MessageDisplay.dialog(mContext, ()-> ((Activity) mContext).finish()).error(message);
            }
        });
    }

    /**
     * Loads liked users, then chains the comments request when getCommentsAfter is true, or
     * rebuilds the adapter when only reloadAdapter is set.
     */
    private void getLikesFromServer(final boolean reloadAdapter,
                                    final boolean getCommentsAfter,
                                    final MODE_LOAD_COMMENTS modeLoadComments,
                                    final int commentId,
                                    final Integer mScrollPosition,
                                    final boolean include) {
        showProgress();
        mRepository.getLikedPostUsers(mPostObject.getId(), 0, new IUserObject() {
            @Override
            public void result(List<UserObject> listUser) {
                hideProgress();
                usersList.clear();
                usersList.addAll(listUser);
                fillLikedUsersListView();

                if (getCommentsAfter) {
                    // latestComment overrides the requested mode and loads backward from id 0 so
                    // the newest comments are shown.
                    if (latestComment) {
                        getCommentsFromServer(true,
                                MODE_LOAD_COMMENTS.LOAD_NEW_COMMENTS,
                                false,
                                0,
                                null,
                                false);
                    } else {
                        getCommentsFromServer(true,
                                modeLoadComments,
                                true, commentId,
                                mScrollPosition,
                                include);
                    }
                } else if (reloadAdapter) {
                    reloadAdapter();
                }

            }

            @Override
            public void single_result(UserObject user) {
                //ignore
            }

            // Comments are still loaded after a likes failure so the thread does not stay empty.
            @Override
            public void error(String message, int code) {
                hideProgress();
                MessageDisplay.dialog(mContext).error(message);
                getCommentsFromServer(true,
                        modeLoadComments,
                        true,
                        commentId,
                        null,
                        include);
            }
        });
    }

    /**
     * Sends the checked answers only when every poll question has at least one; success re-fetches
     * the post, whose response hides the progress overlay, and broadcasts the new counts.
     */
    private void votePost() {
        final List<UserVoteObject> result = createResultVoteList();

        if (checkUserSaidOnAllQuestions(result)) {
            showProgress();
            mRepository.votePost(mPostObject.getId(),
                    mPostObject.getUser_id(),
                    result,
                    new IBooleanObject() {
                        @Override
                        public void result(Boolean response) {
                            TrackUtils.trackVote(mContext);
                            getPostFromServer();
                            updatePostListAfterVote(result);
                        }

                        @Override
                        public void error(String message, int code) {
                            hideProgress();
                            MessageDisplay.dialog(mContext).error(message);
                        }
                    });
        } else {
            showAlertDialog();
        }
    }

    /**
     * Adds one to each question's total and one to each chosen answer: a question with answers 7
     * and 8 where 8 is checked gets +1, and answer 8 gets +1.
     */
    private void updatePostListAfterVote(List<UserVoteObject> result) {
        PostsListUpdateEvent event = new PostsListUpdateEvent();
        event.idPost = mPostObject.getId();
        event.isVote = true;
        // The counts are changed in place on mPostObject's poll objects.
        event.opros = mPostObject.getOpros();
        for (VoteObject vo : event.opros) {
            vo.setUser_results_qty(vo.getUser_results_qty() + 1);
            for (VoteAnswerObject vao : vo.getAnswers()) {
                for (UserVoteObject uo : result) {
                    if (uo.getAnswer() == vao.getId()) {
                        vao.setUser_results_qty(vao.getUser_results_qty() + 1);
                    }
                }
            }
        }
        event.countComments = mPostObject.getComment_qty();
        EventBus.getDefault().post(event);
    }

    /**
     * Each checked box must carry integer question and answer tags, or the cast throws.
     */
    private List<UserVoteObject> createResultVoteList() {
        List<UserVoteObject> result = new ArrayList<>();
        for (CheckBox cb : mVoteCheckBoxList) {
            if (cb.isChecked()) {
                int questionId = (int) cb.getTag(R.string.tag_question_id);
                int answerId = (int) cb.getTag(R.string.tag_answer_id);
                UserVoteObject o = new UserVoteObject();
                o.setAnswer(answerId);
                o.setQuestion(questionId);
                result.add(o);
            }
        }
        return result;
    }

    /**
     * Every question needs at least one matching vote; a post with no questions passes.
     */
    private boolean checkUserSaidOnAllQuestions(List<UserVoteObject> result) {
        for (VoteObject vo : mPostObject.getOpros()) {
            boolean isAnswerFlag = false;
            for (UserVoteObject uo : result) {
                if (uo.getQuestion() == vo.getId()) {
                    isAnswerFlag = true;
                    break;
                }
            }
            if (!isAnswerFlag) {
                return false;
            }
        }
        return true;
    }

    /**
     * A comment needs non-blank text or at least one photo; "   " with no photos is rejected.
     */
    private boolean validateCommentField() {
        boolean isValid = true;
        if (mAddCommentEdit.getText().toString().trim().equals("")
                && mPathToPhotos.isEmpty()) {
            MessageDisplay.snackbar(mAddCommentBtn).error(R.string.enter_text_comment);
            isValid = false;
        }
        return isValid;
    }

    /**
     * Uploads the text and all attached photo paths; success clears the composer and reloads the
     * thread from the newest end.
     */
    private void sendComment() {
        showSendCommentProgress();
        mRepository.addComments(0,
                0,
                mPostObject.getId(),
                mPostObject.getUser_id(),
                "Post",
                mAddCommentEdit.getText().toString(),
                1,
                mPathToPhotos,
                new ICommentObject() {
                    @Override
                    public void result(List<CommentObject> list, int countAll, int show_more) {

                    }

                    @Override
                    public void single_result(CommentObject comment) {
                        hideSendCommentProgress();
                        // Clearing the list and cursor makes the reload a first page, so ad rows
                        // are rebuilt.
                        commentsList.clear();
                        mAddCommentEdit.setText("");
                        mLastId = 0;
                        mPathToPhotos.clear();
                        mPhotos.clear();
                        mPhotoLay.setVisibility(View.GONE);
                        getCommentsFromServer(false,
                                MODE_LOAD_COMMENTS.LOAD_NEW_COMMENTS,
                                false,
                                mLastId,
                                null,
                                false);
                        // Null means one comment was added, so other lists see the count go up by
                        // one.
                        sendUpdatePostListEvent(null);
                        TrackUtils.addCommentTrack(mContext, PostViewModel.class.getSimpleName(),
                                mContext.getString(R.string.record));
                    }

                    @Override
                    public void error(String message, int code) {
                        MessageDisplay.dialog(mContext).error(message);
                        hideSendCommentProgress();
                    }
                });
    }

    /**
     * Offers camera or gallery only while fewer than MAX_COUNT photos are attached.
     */
    public void showSourcePhotoDialog() {
        if (mPathToPhotos.size() < MAX_COUNT) {
            Alerts.showSourcePhotoDialog(mContext, new Alerts.SourcePhotoResultSelectCallback() {
                @Override
                public void onResult(boolean isCamera) {
                    if (isCamera) {
                        startCamera();
                    } else {
                        startGallery();
                    }
                }

                @Override
                public void onDismiss() {
                }
            });
        } else {
            MessageDisplay.snackbar(mAddCommentBtn).error(R.string.upload_can_be_not_more_than_10_photos);
        }
    }

    /**
     * The picker returns its selection under "all_path" and is told how many more photos fit.
     */
    public void startGallery() {
        Intent i = new Intent("luminous.ACTION_MULTIPLE_PICK");
        i.putExtra("max_count", MAX_COUNT - mPathToPhotos.size());
        ((Activity) mContext).startActivityForResult(i, REQ_CODE_IMAGE_FROM_GALLERY);
    }

    /**
     * The output Uri is kept in a field because getResultFromCamera reads the photo from it, not
     * from the result intent.
     */
    public void startCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imageUri = Uri.fromFile(PhotoUtils.getTempFile(mContext));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        ((Activity) mContext).startActivityForResult(intent, REQ_CODE_IMAGE_FROM_CAMERA);
    }

    /**
     * Only RESULT_OK results are handled; a cancelled pick or edit changes nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult: resultCode = " + resultCode + " requestCode = " + requestCode);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_CODE_IMAGE_FROM_GALLERY:
                    getResultFromGallery(data);
                    break;
                case REQ_CODE_IMAGE_FROM_CAMERA:
                    getResultFromCamera();
                    break;
                case REQ_CODE_EDIT_POST:
                    refreshPost();
                    break;
                // This request code carries a reply written on another screen.
                case BaseCommentAdapter.REQ_CODE_ANSWER_ON_COMMENT:
                    getResultFromAnswerOnComment(data);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The new path goes to the front of mPathToPhotos to match its bitmap, which addBitmapToList
     * also puts at the front.
     */
    private void getResultFromCamera() {
        try {
            mPhotoLay.setVisibility(View.VISIBLE);
            String pathToReal = PhotoUtils.getRealPathFromURI(mContext, imageUri);
            mPathToPhotos.add(0, pathToReal);
            List<String> paths = new ArrayList<>();
            paths.add(pathToReal);
            addBitmapToList(paths);
            reloadPhotoAdapter();
        } catch (NullPointerException e) {
            e.printStackTrace();
            MessageDisplay.snackbar(mAddCommentBtn).error(R.string.photo_load_error);
        }
    }

    /**
     * Each path is pushed to the front in turn, so a batch [a, b] lands as [b, a]; addBitmapToList
     * does the same to mPhotos, so both lists keep matching order.
     */
    private void getResultFromGallery(Intent data) {
        try {
            mPhotoLay.setVisibility(View.VISIBLE);
            String[] all_path = data.getStringArrayExtra("all_path");
            for (String string : all_path) {
                mPathToPhotos.add(0, string);

            }
            addBitmapToList(Arrays.asList(all_path));
            mPhotoLay.setVisibility(View.VISIBLE);
            reloadPhotoAdapter();
        } catch (NullPointerException e) {
            e.printStackTrace();
            MessageDisplay.snackbar(mAddCommentBtn).error(R.string.photo_load_error);
        }
    }

    /**
     * Inserts the reply after the replied comment's subtree, bumps that comment's answer count,
     * scrolls using the adapter's position offset and tells other lists the count grew.
     */
    private void getResultFromAnswerOnComment(Intent data) {
        try {
            CommentObject commentObject = (CommentObject) data.getSerializableExtra("comment");
            int requiredPosition = getRequiredPosition();
            commentsList.add(requiredPosition, commentObject);
            // The replied comment's index is unchanged because the reply always goes in after it.
            commentsList.get(replyClickedPosition).setAnswers_qty(commentsList.get(replyClickedPosition).getAnswers_qty() + 1);
            adapter.notifyDataSetChanged();
            mLayoutManagerComments.scrollToPosition(adapter.getDeltaPosition() + requiredPosition);
            sendUpdatePostListEvent(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first later row whose level is at or above the clicked one, or the list end:
     * levels [0, 1, 2, 0] with a click at index 1 give 3.
     */
    private int getRequiredPosition() {
        int levelCatReplyClicked = commentsList.get(replyClickedPosition).getCat_level();
        int i;
        for (i = replyClickedPosition + 1; i < commentsList.size(); i++)
            if (commentsList.get(i).getCat_level() <= levelCatReplyClicked) {
                return i;
            }
        return i;
    }

    /**
     * Each decoded bitmap is inserted at the front, in the same order as the paths. A file that
     * fails is dropped from the paths too, and the rest of the batch goes on.
     */
    private void addBitmapToList(List<String> pathes) {
        for (String path : pathes) {
            try {
                File imgFile = new File(path);
                Uri uri = Uri.fromFile(imgFile);
                Bitmap bitmap = PhotoUtils.decodeUri(mContext, uri, 300);
                mPhotos.add(0, Utils.rotateBitmapIfRequired(bitmap, path));
            } catch (Exception e) {
                mPathToPhotos.remove(path);
                e.printStackTrace();
                MessageDisplay.snackbar(mAddCommentBtn).error(R.string.photo_load_error);
            }
        }
    }

    /**
     * A new adapter is built over mPhotos each time the attachments change.
     */
    private void reloadPhotoAdapter() {
        photoAdapter = new AddCommentPhotoAdapter(mContext, mPhotos, photoAdapterListener);
        mCommentPhotosRecyclerView.setAdapter(photoAdapter);
    }

    /**
     * Removes the path at the same position as the removed photo, relying on both lists sharing
     * order, and hides the strip when no paths remain; an out-of-range position is ignored.
     */
    private AddCommentPhotoAdapter.CommentPhotoActionsListener photoAdapterListener = new AddCommentPhotoAdapter.CommentPhotoActionsListener() {
        @Override
        public void removeItemClick(int position) {
            try {
                mPathToPhotos.remove(position);
                if (mPathToPhotos.isEmpty()) {
                    mPhotoLay.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }
        }
    };

    /**
     * Clears comments, liked users, the cursor and the newer-comments flag, then reloads post,
     * likes and comments from id 0 and scrolls to row 0.
     */
    public void refreshPost() {
        try {
            commentsList.clear();
            usersList.clear();
            mLastId = 0;
            allNewCommentsDownload = false;
            getPostFromServer();
            getLikesFromServer(true,
                    true,
                    MODE_LOAD_COMMENTS.LOAD_NEW_COMMENTS,
                    mLastId,
                    0,
                    false);
        } catch (Exception e) {
            Log.e(TAG, "", e);
        }
    }

    /**
     * Null means one comment was added; a number means that many were removed. With 10 comments,
     * null gives 11 and 3 gives 7; the local count is updated to match after posting.
     */
    private void sendUpdatePostListEvent(Integer countRemoveComments) {
        PostsListUpdateEvent event = new PostsListUpdateEvent();
        event.idPost = mPostObject.getId();
        event.countLikes = mPostObject.getLike_qty();
        event.countComments = countRemoveComments == null ? mPostObject.getComment_qty() + 1 : mPostObject.getComment_qty() - countRemoveComments;
        EventBus.getDefault().post(event);
        mPostObject.setComment_qty(event.countComments);
    }

    private void showAlertDialog() {
        MessageDisplay.snackbar(mAddCommentBtn).error(R.string.dialog_answer_all_questions_please);
    }

    /**
     * Promo posts hide the composer, so there is nothing to toggle.
     */
    private void showSendCommentProgress() {
        if (!mPromo) {
            mAddCommentBtn.setVisibility(View.INVISIBLE);
            mAddCommentProgress.setVisibility(View.VISIBLE);
        }
    }

    private void hideSendCommentProgress() {
        if (!mPromo) {
            mAddCommentBtn.setVisibility(View.VISIBLE);
            mAddCommentProgress.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A single overlay shared by every request; any call to hideProgress hides it.
     */
    public void showProgress() {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        progressDialog.startAnimation(animation);
        progressDialog.setVisibility(View.VISIBLE);
    }

    /**
     * Also stops the swipe-to-refresh spinner, so a pull-to-refresh ends when its first request
     * finishes.
     */
    public void hideProgress() {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
        progressDialog.startAnimation(animation);
        progressDialog.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
    }


    /**
     * Stored so the reply result can find the comment being answered.
     */
    @Override
    public void replyClick(int position) {
        this.replyClickedPosition = position;
    }

    @Override
    public void removeCommentProgressState(boolean isVisible) {
        if (isVisible) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    /**
     * Tells other lists how many comments were removed.
     */
    @Override
    public void removeClick(int countRemove) {
        sendUpdatePostListEvent(countRemove);
    }

    /**
     * The adapter asks for a full reload of post, likes and comments.
     */
    @Override
    public void onUpdateContent() {
        refreshPost();
    }

    public void onStart() {
        mClient.connect();
    }

    /**
     * The action is ended only if it was built, then the client disconnects.
     */
    public void onStop() {
        if (mAction != null) {
            AppIndex.AppIndexApi.end(mClient, mAction);
        }
        mClient.disconnect();
    }

    /**
     * Builds an indexing view action from the post id, the author id and the title; a failure is
     * logged and leaves mAction unset.
     */
    final void initAction() {

        try{
            String appPackageName = "ru.babyk.android";
            String pathUrl = "baby.ru/blogs/post/" + mPostObject.getId() + "-" + mPostObject.getUser_id();

            //appUrl
            Uri appUrl = Uri.parse(String.format("android-app://%s/%s/%s", appPackageName, "babyru", pathUrl));

            Uri webUrl = Uri.parse(String.format("http://www." + pathUrl));

            Log.d(TAG, "initAction: create appUrl = " + appUrl.toString());
            Log.d(TAG, "initAction: create mWebUrl = " + webUrl.toString());

            String title = mPostObject.getTitle();

            mAction = Action.newAction(
                    Action.TYPE_VIEW,
                    title,
                    webUrl,
                    appUrl
            );

        }catch (Exception e){
            Log.e(TAG, "", e);
        }
    }

    /**
     * Banner tap: opens the invite screen, then hides the banner.
     */
    private class InviteOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            goInviteFriendsToRead();
            hideInviteBanner();
        }
    }

    /**
     * Close tap: only hides the banner.
     */
    private class InviteCancelOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            hideInviteBanner();
        }
    }

    /**
     * Banner tap when the user has no friends: opens the friends page, then hides the banner.
     */
    private class FindFriendsOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            goFindFriends();
            hideInviteBanner();
        }
    }
}
