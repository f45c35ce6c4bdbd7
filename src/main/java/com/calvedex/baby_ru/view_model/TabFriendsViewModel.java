/*
 * Drives a profile's friends screen, where friends, guests and blocked users each appear in their
 * own RecyclerView inside a SwipeRefreshLayout, with placeholder layouts for empty lists.
 * Repository callbacks append users to the backing lists that the UsersAdapter instances were
 * built with. The fill methods then notify the adapter, restore the scroll position, stop the
 * refresh spinners and set the task-complete flag that gates further paging. Friends page by the
 * id of the last loaded user, while guests and blocked users use a page counter. mCurrentTab,
 * switched by the tab headers, tells the placeholder, scroll-limit, no-data refresh and
 * canScrollVertically logic which list to use. The instance registers with EventBus in the
 * constructor and unregisters in onDestroy.
 */
package com.calvedex.baby_ru.view_model;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.UsersAdapter;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.events.AddToFriendEvent;
import com.calvedex.baby_ru.events.CheckVisibleNoDataImageEvent;
import com.calvedex.baby_ru.events.EventNavigation;
import com.calvedex.baby_ru.events.ListFriendsUpdateEvent;
import com.calvedex.baby_ru.events.ShowFakeToolbarEvent;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IUserObject;
import com.calvedex.baby_ru.util.CustomLinearLayoutManager;
import com.calvedex.baby_ru.util.ImageLoader;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.view.ActivityBase;
import com.calvedex.baby_ru.view.AnketaActivity;
import com.calvedex.baby_ru.view.INavigator;
import com.calvedex.baby_ru.navigation_drawer.NavigationItem;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.alrirex.model.FriendshipStatus;
import org.alrirex.model.UserObject;

public class TabFriendsViewModel extends AbstractTabViewModel implements View.OnClickListener {
    /**
     * Tab index of this screen; ShowFakeToolbarEvent is acted on only when its current position
     * equals this value.
     */
    private static final int POSITION = 1;

    @Inject
    INavigator navigator;

    private final Context mContext;

    /**
     * The first three lists are passed to the adapters in the constructor, and the code mutates
     * these same objects and then calls notifyDataSetChanged. mRecommendedFriends is matched to
     * mRecommendedFriendsImages by index: user i belongs to image slot i.
     */
    private final List<UserObject> mGuestsUserList = new ArrayList<>(), mFriendsUserList = new ArrayList<>(),
            mBlockedUsersList = new ArrayList<>(), mRecommendedFriends = new ArrayList<>();

    private final UsersAdapter mFriendsAdapter, mGuestsAdapter, mBlockedUsersAdapter;

    private final ViewGroup mNoDataGuestsLay, mNoDataCurrentUserLay, mNoDataOtherUserLay;

    private final RecyclerView mFriendsRecyclerView, mGuestsRecyclerView, mBlockedUsersRecyclerView;

    private final SwipeRefreshLayout mFriendsSwipeRefreshLayout, mGuestsSwipeRefreshLayout,
            mBlackListSwipeRefreshLayout, mNoDataSwipeRefreshLayout;

    private ViewGroup mNoDataBlockedUsersLayout;

    private final List<ImageView> mRecommendedFriendsImages;

    private final RelativeLayout progressDialog;

    private final Repository mRepository;

    private final CustomLinearLayoutManager mFriendsLayoutManager, mGuestsLayoutManager,
            mBlockedUsersLayoutManager;

    private final TextView mFindFriendsText, mGuestsCountText, mBeFirstText, mFriendshipStatusText,
            mGuestsHeaderText, mNoDataCurrentUserText, mNoDataOtherUserText,
            mBlackListTabTextView;

    /**
     * Next guests page to request. It starts at 1 and rises only after a non-empty page, so after
     * pages 1 and 2 arrive it holds 3. A failed or empty fetch asks for the same page again.
     */
    private int mGuestPage = 1;
    private int mGuestsScrollPosition = 0;
    /**
     * False while a guests request is in flight. The scroll listener only starts a new page when
     * this is true, which stops repeated scroll events from firing duplicate requests.
     */
    private boolean mGuestsTaskComplete = false;

    /**
     * Paging cursor for friends: 0 asks for the first page. Before each further page it is set to
     * the id of the last friend already in mFriendsUserList.
     */
    private long mFriendsLastId = 0;
    /**
     * First visible row, recorded by the scroll listener, so the list can be scrolled back to it
     * after the adapter is refreshed.
     */
    private int mFriendsScrollPosition = 0;
    private boolean mFriendsTaskComplete = false;

    /**
     * Next blocked-users page to request. It follows the same rule as mGuestPage: it resets to 1
     * on a full reload and advances only after a non-empty result.
     */
    private int mBlockedUsersPage = 1;
    private int mBlockedUsersScrollPosition = 0;
    private boolean mBlockedUsersTaskComplete = false;

    /**
     * Id of the profile being shown. Comparing it with Config.getCurrentUser() decides whether
     * this is the logged-in user's own profile.
     */
    private long mUserId = 0L;
    private CurrentTab mCurrentTab = CurrentTab.FRIENDS;

    public TabFriendsViewModel(Context mContext, RelativeLayout progressDialog,
                               SwipeRefreshLayout friendsSwipeRefreshLayout,
                               RecyclerView friendsRecyclerView,
                               SwipeRefreshLayout noDataSwipeRefreshLayout,
                               ViewGroup noDataCurrentUserLay,
                               TextView noDataCurrentUserText,
                               ViewGroup noDataGuestsLay,
                               List<ImageView> recommendedFriendsImages,
                               ViewGroup noDataOtherUserLay,
                               TextView noDataOtherUserText,
                               TextView headerText,
                               RecyclerView guestsRecyclerView,
                               TextView guestsHeaderText,
                               ImageView accessDeniedImage,
                               SwipeRefreshLayout guestsSwipeRefreshLayout,
                               TextView findFriendsText,
                               TextView guestsCountText,
                               TextView beFirstText,
                               TextView friendshipStatusText,
                               long userId, Repository repository, TextView blackListTabTextView,
                               SwipeRefreshLayout blackListSwipeRefreshLayout,
                               RecyclerView blockedUsersRecyclerView, ViewGroup noDataBlockedUsersLayout) {
        // Injection fills navigator, which the be-first click needs when nobody is logged in.
        BabyApplication.getComponent().inject(this);

        this.mContext = mContext;
        this.mNoDataGuestsLay = noDataGuestsLay;
        this.mRepository = repository;
        this.mFriendsRecyclerView = friendsRecyclerView;
        this.mNoDataSwipeRefreshLayout = noDataSwipeRefreshLayout;
        this.mNoDataCurrentUserLay = noDataCurrentUserLay;
        this.mNoDataCurrentUserText = noDataCurrentUserText;
        this.mRecommendedFriendsImages = recommendedFriendsImages;
        this.mNoDataOtherUserLay = noDataOtherUserLay;
        this.mNoDataOtherUserText = noDataOtherUserText;
        this.mGuestsRecyclerView = guestsRecyclerView;
        this.mGuestsSwipeRefreshLayout = guestsSwipeRefreshLayout;
        this.mFriendsSwipeRefreshLayout = friendsSwipeRefreshLayout;
        this.mFindFriendsText = findFriendsText;
        this.mGuestsCountText = guestsCountText;
        this.mBeFirstText = beFirstText;
        this.mFriendshipStatusText = friendshipStatusText;
        this.mBlackListTabTextView = blackListTabTextView;
        this.mBlackListSwipeRefreshLayout = blackListSwipeRefreshLayout;
        this.mBlockedUsersRecyclerView = blockedUsersRecyclerView;
        this.mNoDataBlockedUsersLayout = noDataBlockedUsersLayout;
        this.mAccessDeniedImage = accessDeniedImage;
        this.mHeaderText = headerText;
        this.mGuestsHeaderText = guestsHeaderText;

        this.progressDialog = progressDialog;

        this.mUserId = userId;

        // Must run after the three header text fields are assigned, because it dereferences them
        // to set visibility and click listeners.
        settingTabs();
        mFriendsLayoutManager = new CustomLinearLayoutManager(mContext);
        mGuestsLayoutManager = new CustomLinearLayoutManager(mContext);
        mBlockedUsersLayoutManager = new CustomLinearLayoutManager(mContext);

        friendsRecyclerView.setLayoutManager(mFriendsLayoutManager);
        guestsRecyclerView.setLayoutManager(mGuestsLayoutManager);
        blockedUsersRecyclerView.setLayoutManager(mBlockedUsersLayoutManager);

        // Clearing first leaves the view with only this instance's paging listener, even if the
        // same RecyclerView already carried listeners.
        friendsRecyclerView.clearOnScrollListeners();
        friendsRecyclerView.addOnScrollListener(new FriendsOnScrollListener());

        guestsRecyclerView.clearOnScrollListeners();
        guestsRecyclerView.addOnScrollListener(new GuestsOnScrollListener());

        blockedUsersRecyclerView.clearOnScrollListeners();

        // Each pull-to-refresh discards that list and reloads it from its first page.
        blackListSwipeRefreshLayout.setOnRefreshListener(this::allBlockedUsersDownloadStart);

        friendsSwipeRefreshLayout.setOnRefreshListener(this::allFriendsDownloadStart);

        guestsSwipeRefreshLayout.setOnRefreshListener(this::allGuestsDownloadStart);

        // One shared no-data layout serves every tab, so its refresh reloads whichever list is
        // current.
        noDataSwipeRefreshLayout.setOnRefreshListener(this::handleNoDataRefresh);

        setTitle(mContext.getString(R.string.tab_friend_header));

        // Registration makes the onEvent methods below receive events. onDestroy undoes it.
        EventBus.getDefault().register(this);

        findFriendsText.setOnClickListener(this);
        beFirstText.setOnClickListener(this);

        // isMyProfile() is evaluated once here. The adapters keep that value even if the login
        // state changes later.
        mFriendsAdapter = new UsersAdapter(mContext, mFriendsUserList, true, isMyProfile());
        friendsRecyclerView.setAdapter(mFriendsAdapter);

        mGuestsAdapter = new UsersAdapter(mContext, mGuestsUserList, true, isMyProfile());
        guestsRecyclerView.setAdapter(mGuestsAdapter);

        mBlockedUsersAdapter = UsersAdapter.blackListInstance(mContext, mBlockedUsersList);
        blockedUsersRecyclerView.setAdapter(mBlockedUsersAdapter);

        setRecommendedFriendsListener();
    }

    /**
     * FRIENDS, and any other value, falls through to reloading friends.
     */
    private void handleNoDataRefresh() {
        switch (mCurrentTab) {
            case GUESTS:
                allGuestsDownloadStart();
                break;
            case BLACK_LIST:
                allBlockedUsersDownloadStart();
                break;
            default:
                allFriendsDownloadStart();
                break;
        }
    }

    /**
     * On another user's profile, or when logged out, the guests and black-list headers are made
     * invisible rather than gone. None of the three headers gets a click listener, so the tab
     * stays on FRIENDS. On the owner's own profile the friends header also gets the active
     * dark_text colour.
     */
    private void settingTabs() {
        UserObject currentUser = Config.getCurrentUser();
        if (currentUser == null || currentUser.getId() != mUserId) {
            // hide tab
            mGuestsHeaderText.setVisibility(View.INVISIBLE);
            mBlackListTabTextView.setVisibility(View.INVISIBLE);
        } else {
            // show tab
            mGuestsHeaderText.setVisibility(View.VISIBLE);
            mGuestsHeaderText.setOnClickListener(this);
            mBlackListTabTextView.setVisibility(View.VISIBLE);
            mBlackListTabTextView.setOnClickListener(this);
            mHeaderText.setTextColor(ContextCompat.getColor(mContext, R.color.dark_text));
            mHeaderText.setOnClickListener(this);
        }
    }

    /**
     * The slot index i is given to each listener so that tapping image i opens recommended user i.
     * Null slots are skipped without shifting the indexes of later slots.
     */
    private void setRecommendedFriendsListener() {
        for (int i = 0; i < mRecommendedFriendsImages.size(); i++) {
            ImageView item = mRecommendedFriendsImages.get(i);
            if (item != null) {
                item.setOnClickListener(new FriendOnClickListener(i));
            }
        }
    }

    /**
     * Returns false when nobody is logged in, as well as when the profile belongs to someone else.
     */
    private boolean isMyProfile() {
        UserObject user = Config.getCurrentUser();
        return user != null && user.getId() == mUserId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check makes a second onDestroy call skip the unregister step.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void fragmentIsVisible(int position) {
        // The position number is passed straight through as the delay, in milliseconds, before the
        // scroll limit is recalculated.
        setMaxScrollYWithDelay(position);
    }

    /**
     * Runs only on the owner's own profile. Friends and guests paging are both reset, and the
     * adapters are told the lists are empty before reloading. The blocked-users list is left
     * untouched.
     */
    public void onEvent(ListFriendsUpdateEvent event) {
        UserObject currentUser = Config.getCurrentUser();
        if (currentUser != null && currentUser.getId() == mUserId) {
            mFriendsUserList.clear();
            mGuestsUserList.clear();
            mFriendsLastId = 0L;
            mGuestPage = 1;
            mFriendsAdapter.notifyDataSetChanged();
            mGuestsAdapter.notifyDataSetChanged();
            loadFriends(false, true);
            loadGuests(false, true);
        }
    }

    /**
     * For this tab, a true isShow leads to hideToolbarBy and a false one to showToolbarBy.
     */
    public void onEvent(ShowFakeToolbarEvent event) {
        if (event.getCurrentPosition() == POSITION) {
            if (event.isShow()) {
                hideToolbarBy(mContext);
            } else {
                showToolbarBy(mContext);
            }
        }
    }

    /**
     * Lets other components ask for the tab and placeholder visibility to be re-evaluated against
     * the current lists.
     */
    public void onEvent(CheckVisibleNoDataImageEvent event) {
        checkVisibleNotDataPlaceholder();
    }

    /**
     * Fetches one page of friends for mUserId, starting after mFriendsLastId. loadMore is true
     * only for scroll paging; it slides the progress bar in, which every callback then hides.
     * checkMaxScroll asks for a scroll-limit update 100 ms after the callback.
     */
    public void loadFriends(boolean loadMore, boolean checkMaxScroll) {
        mFriendsTaskComplete = false;
        if (loadMore) showProgress();

        mRepository.getFriendsList("all", mUserId, mFriendsLastId,
                null, new IUserObject() {
            @Override
            public void result(List<UserObject> result) {
                hideProgress();
                // A non-empty page is appended and shown. An empty page when no rows exist just
                // stops the spinners. An empty page on top of existing rows leaves
                // mFriendsTaskComplete false, so scrolling asks for no more pages until a full
                // reload resets it.
                if (result.size() > 0) {
                    mFriendsUserList.addAll(result);
                    fillFriendsListByValue();
                } else if (mFriendsUserList.size() <= 0) {
                    mFriendsSwipeRefreshLayout.setRefreshing(false);
                    mNoDataSwipeRefreshLayout.setRefreshing(false);
                }

                // Always re-evaluated, so an empty first page brings up the matching no-data
                // placeholder.
                checkVisibleNotDataPlaceholder();
                mAccessDeniedImage.setVisibility(View.GONE);
                if (checkMaxScroll) setMaxScrollYWithDelay(100);
            }

            @Override
            public void error(String message, int code) {
                // Re-arming the flag on error lets the next scroll to the bottom retry the same
                // page.
                mFriendsTaskComplete = true;
                hideProgress();

                // An error whose message starts with the R.string.error_139 text shows the
                // access-denied image with no snackbar. Any other error is shown as a snackbar
                // anchored on progressDialog, and the image is hidden.
                if (message.startsWith(mContext.getString(R.string.error_139))){
                    mAccessDeniedImage.setVisibility(View.VISIBLE);
                }else{
                    MessageDisplay.snackbar(progressDialog).error(message);
                    mAccessDeniedImage.setVisibility(View.GONE);
                }

                if (checkMaxScroll) setMaxScrollYWithDelay(100);
            }

            @Override
            public void single_result(UserObject result) {

            }
        });
    }

    /**
     * Fetches guests page mGuestPage. Unlike loadFriends, the call passes no user id. The result
     * handling matches loadFriends, except that the counter advances only on a non-empty page.
     */
    public void loadGuests(boolean loadMore, boolean checkMaxScroll) {
        mGuestsTaskComplete = false;
        if (loadMore) showProgress();

        mRepository.getUserGuestsList(mGuestPage, new IUserObject() {
            @Override
            public void result(List<UserObject> result) {
                hideProgress();
                if (result.size() > 0) {
                    mGuestsUserList.addAll(result);
                    fillGuestsListByValue();
                    mGuestPage++;
                } else if (mGuestsUserList.size() <= 0) {
                    mGuestsSwipeRefreshLayout.setRefreshing(false);
                    mNoDataSwipeRefreshLayout.setRefreshing(false);
                }

                checkVisibleNotDataPlaceholder();
                mAccessDeniedImage.setVisibility(View.GONE);
                if (checkMaxScroll) setMaxScrollYWithDelay(100);
            }

            @Override
            public void error(String message, int code) {
                mGuestsTaskComplete = true;
                hideProgress();
                // Guest load errors always go to a snackbar; the access-denied image is not
                // touched here.
                MessageDisplay.snackbar(progressDialog).error(message);

                if (checkMaxScroll) setMaxScrollYWithDelay(100);
            }

            @Override
            public void single_result(UserObject result) {

            }
        });
    }

    /**
     * Loads blocked users page by page with the same counter rule as guests. In this class the
     * next page is requested only by a refresh or by calling this method directly, since no scroll
     * listener triggers it.
     */
    public void loadBlockedUsers(boolean loadMore, boolean checkMaxScroll) {
        mBlockedUsersTaskComplete = false;
        if (loadMore) showProgress();

        mRepository.getBlackListUsers(mBlockedUsersPage, new IUserObject() {
            @Override
            public void result(List<UserObject> result) {
                hideProgress();
                if (result.size() > 0) {
                    mBlockedUsersList.addAll(result);
                    fillBlockedUsersListByValue();
                    mBlockedUsersPage++;
                } else if (mBlockedUsersList.size() == 0) {
                    mBlackListSwipeRefreshLayout.setRefreshing(false);
                    mNoDataSwipeRefreshLayout.setRefreshing(false);
                }

                checkVisibleNotDataPlaceholder();
                mAccessDeniedImage.setVisibility(View.GONE);
                if (checkMaxScroll) setMaxScrollYWithDelay(100);
            }

            @Override
            public void error(String message, int code) {
                mBlockedUsersTaskComplete = true;
                hideProgress();
                MessageDisplay.snackbar(progressDialog).error(message);

                if (checkMaxScroll) setMaxScrollYWithDelay(100);
            }

            @Override
            public void single_result(UserObject result) {

            }
        });
    }

    /**
     * Makes exactly one of the three list containers visible. FRIENDS and any unexpected value
     * both show the friends container.
     */
    private void showTab(CurrentTab currentTab) {
        switch (currentTab) {
            case GUESTS:
                mFriendsSwipeRefreshLayout.setVisibility(View.GONE);
                mGuestsSwipeRefreshLayout.setVisibility(View.VISIBLE);
                mBlackListSwipeRefreshLayout.setVisibility(View.GONE);
                break;
            case BLACK_LIST:
                mFriendsSwipeRefreshLayout.setVisibility(View.GONE);
                mGuestsSwipeRefreshLayout.setVisibility(View.GONE);
                mBlackListSwipeRefreshLayout.setVisibility(View.VISIBLE);
                break;
            case FRIENDS:
            default:
                mFriendsSwipeRefreshLayout.setVisibility(View.VISIBLE);
                mGuestsSwipeRefreshLayout.setVisibility(View.GONE);
                mBlackListSwipeRefreshLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Calls showTab first so the current tab's container is visible, then picks a placeholder. An
     * empty friends tab uses the shared no-data swipe layout, split by own versus other profile.
     * Empty guests or black-list tabs show a placeholder inside their own container. A non-empty
     * list hides every placeholder.
     */
    private void checkVisibleNotDataPlaceholder() {
        showTab(mCurrentTab);
        // On the owner's own profile, each pass through this branch fetches recommended friends
        // again through showNoDataCurrentUser.
        if (mCurrentTab.equals(CurrentTab.FRIENDS) && mFriendsUserList.size() == 0) {
            UserObject currentUser = Config.getCurrentUser();
            if (currentUser != null && mUserId == currentUser.getId()) {
                // current user friend list empty
                showNoDataCurrentUser(currentUser);
                hideNoDataOtherUser();
                hideNoDataGuests();
                hideNoDataBlockedUsers();
            } else {
                showNoDataOtherUser();
                hideNoDataCurrentUser();
                hideNoDataGuests();
                hideNoDataBlockedUsers();
            }
        } else if (mCurrentTab.equals(CurrentTab.GUESTS) && mGuestsUserList.size() == 0) {
            showNoDataGuests();
            hideNoDataCurrentUser();
            hideNoDataOtherUser();
            hideNoDataBlockedUsers();
            // The guests placeholder sits inside the guests swipe layout, so the shared no-data
            // layout is hidden here to avoid showing two refresh containers.
            mNoDataSwipeRefreshLayout.setVisibility(View.GONE);
        } else if (mCurrentTab.equals(CurrentTab.BLACK_LIST) && mBlockedUsersList.size() == 0) {
            showNoDataBlockedUsers();
            hideNoDataCurrentUser();
            hideNoDataOtherUser();
            hideNoDataGuests();
        } else {
            hideNoDataCurrentUser();
            hideNoDataOtherUser();
            mNoDataSwipeRefreshLayout.setVisibility(View.GONE);
            hideNoDataGuests();
            hideNoDataBlockedUsers();
        }
    }

    /**
     * Requests as many recommendations as there are image slots and fills only min(users, slots).
     * With 4 slots and 3 users, slots 0 to 2 get avatars and slot 3 keeps whatever it showed
     * before.
     */
    private void loadRecommendedFriends() {
        mRepository.getRecommendedFriends(mRecommendedFriendsImages.size(), new IUserObject() {
            @Override
            public void result(List<UserObject> result) {
                // Replacing the list keeps indexes in step with the slots that
                // showRecommendedFriend reads when an image is tapped.
                mRecommendedFriends.clear();
                mRecommendedFriends.addAll(result);
                int count = Math.min(mRecommendedFriends.size(), mRecommendedFriendsImages.size());
                for (int i = 0; i < count; i++) {
                    UserObject user = mRecommendedFriends.get(i);
                    ImageView imageView = mRecommendedFriendsImages.get(i);
                    ImageLoader.with(mContext).loadAvatar(user.getAvatar_90x90(), imageView);
                }
            }

            @Override
            public void error(String message, int code) {
                MessageDisplay.snackbar(progressDialog).error(message);
            }

            @Override
            public void single_result(UserObject result) {

            }
        });
    }

    private void showNoDataCurrentUser(UserObject user) {
        mNoDataSwipeRefreshLayout.setVisibility(View.VISIBLE);
        mNoDataCurrentUserLay.setVisibility(View.VISIBLE);
        String string = getNoDataTextForCurrentUser(user);
        mNoDataCurrentUserText.setText(string);
        loadRecommendedFriends();
    }

    private void hideNoDataCurrentUser() {
        mNoDataCurrentUserLay.setVisibility(View.GONE);
    }

    /**
     * Text and button state are set only when a viewed user is stored in Config. Otherwise the
     * layout is shown with whatever text it already held.
     */
    private void showNoDataOtherUser() {
        mNoDataSwipeRefreshLayout.setVisibility(View.VISIBLE);
        mNoDataOtherUserLay.setVisibility(View.VISIBLE);
        UserObject user = Config.getViewUser();
        if (user != null) {
            String fullName = mContext.getString(R.string.nothing_anketa_as_yet_not_added_friends, user.getName());
            mNoDataOtherUserText.setText(fullName);
            checkVisibleBeFirstBtn(user);
        }
    }

    /**
     * Falls back from first name to name, then to a generic message. For example, an empty first
     * name with a non-empty name uses the name, and if both are null or empty the
     * nothing_profile_friends text is returned.
     */
    private String getNoDataTextForCurrentUser(UserObject user) {
        String text = mContext.getString(R.string.nothing_profile_friends);

        String firstName = user.getFirstname();

        if (firstName == null || firstName.isEmpty()) firstName = user.getName();
        if (firstName != null && !firstName.isEmpty()) {
            text = mContext.getString(R.string.nothing_profile_friends_current_user, firstName);
        }
        return text;
    }

    private void hideNoDataOtherUser() {
        mNoDataOtherUserLay.setVisibility(View.GONE);
    }

    private void showNoDataGuests() {
        mGuestsSwipeRefreshLayout.setVisibility(View.VISIBLE);
        mNoDataGuestsLay.setVisibility(View.VISIBLE);
    }

    private void showNoDataBlockedUsers() {
        mBlackListSwipeRefreshLayout.setVisibility(View.VISIBLE);
        mNoDataBlockedUsersLayout.setVisibility(View.VISIBLE);
    }

    private void hideNoDataGuests() {
        mNoDataGuestsLay.setVisibility(View.GONE);
    }

    private void hideNoDataBlockedUsers() {
        mNoDataBlockedUsersLayout.setVisibility(View.GONE);
    }

    /**
     * Already friends, or an invite already sent, without an invite from them, leads to
     * showFriendshipStatusTextIfNeed. No relation, or an invite from them, shows the be-first
     * button and hides the status text. A null status leaves both views unchanged.
     */
    private void checkVisibleBeFirstBtn(UserObject user) {
        FriendshipStatus status = user.getFriendshipStatus();
        if (status != null) {
            if ((status.getIsFriend() || status.getMyInvite()) && !status.getInvitedMe()) {
                showFriendshipStatusTextIfNeed(status);
            } else {
                mBeFirstText.setVisibility(View.VISIBLE);
                mFriendshipStatusText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Acts only when this user has sent the invite; for an existing friendship without a pending
     * invite, nothing here changes.
     */
    private void showFriendshipStatusTextIfNeed(FriendshipStatus status) {
        if (status.getMyInvite()) {
            // show current user send invite
            mFriendshipStatusText.setText(mContext.getString(R.string.request_to_add_a_friend_sent));
            mFriendshipStatusText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Scrolls back to the first row seen before the new page was appended, so the list does not
     * jump to the top. Setting the task-complete flag last re-enables scroll paging once the view
     * is updated.
     */
    private void fillFriendsListByValue() {
        mFriendsAdapter.notifyDataSetChanged();
        mFriendsLayoutManager.scrollToPosition(mFriendsScrollPosition);
        mFriendsSwipeRefreshLayout.setRefreshing(false);
        mNoDataSwipeRefreshLayout.setRefreshing(false);
        mFriendsTaskComplete = true;
    }

    private void fillGuestsListByValue() {
        mGuestsAdapter.notifyDataSetChanged();
        mGuestsLayoutManager.scrollToPosition(mGuestsScrollPosition);
        mGuestsSwipeRefreshLayout.setRefreshing(false);
        mNoDataSwipeRefreshLayout.setRefreshing(false);
        mGuestsTaskComplete = true;
    }

    private void fillBlockedUsersListByValue() {
        mBlockedUsersAdapter.notifyDataSetChanged();
        mBlockedUsersLayoutManager.scrollToPosition(mBlockedUsersScrollPosition);
        mBlackListSwipeRefreshLayout.setRefreshing(false);
        mNoDataSwipeRefreshLayout.setRefreshing(false);
        mBlockedUsersTaskComplete = true;
    }

    /**
     * The work is posted on the current tab's RecyclerView after the delay, so it runs once the
     * new rows have been laid out. A value of mCurrentTab outside the three cases does nothing.
     */
    private void setMaxScrollYWithDelay(int delay) {
        Log.d("MaxScrollSet", "TabFriendsViewModel");
        switch (mCurrentTab) {
            case FRIENDS:
                mFriendsRecyclerView.postDelayed(
                        () -> setMaxScrollYForParent(mContext, mFriendsLayoutManager,
                                R.dimen.profile_small), delay);
                break;
            case GUESTS:
                mGuestsRecyclerView.postDelayed(
                        () -> setMaxScrollYForParent(mContext, mGuestsLayoutManager,
                                R.dimen.profile_small), delay);
                break;
            case BLACK_LIST:
                mBlockedUsersRecyclerView.postDelayed(
                        () -> setMaxScrollYForParent(mContext, mBlockedUsersLayoutManager,
                                R.dimen.profile_small), delay);
                break;
            default:
                break;
        }
    }

    /**
     * Resets scroll, views, data and cursor before loading, so the request starts from the first
     * page and the results replace the old rows instead of being appended to them.
     */
    private void allFriendsDownloadStart() {
        mFriendsLayoutManager.scrollToPosition(0);
        mFriendsRecyclerView.removeAllViews();
        mFriendsUserList.clear();
        mFriendsLastId = 0;
        loadFriends(false, true);
    }

    /**
     * Same reset as for friends, with the page counter set back to 1.
     */
    private void allGuestsDownloadStart() {
        mGuestsLayoutManager.scrollToPosition(0);
        mGuestsRecyclerView.removeAllViews();
        mGuestsUserList.clear();
        mGuestPage = 1;
        loadGuests(false, true);
    }

    private void allBlockedUsersDownloadStart() {
        mBlockedUsersLayoutManager.scrollToPosition(0);
        mBlockedUsersRecyclerView.removeAllViews();
        mBlockedUsersList.clear();
        mBlockedUsersPage = 1;
        loadBlockedUsers(false, true);
    }

    /**
     * Slides the progress bar in from the bottom. Only scroll paging calls this, because refreshes
     * already show the swipe spinner.
     */
    private void showProgress() {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        progressDialog.startAnimation(animation);
        progressDialog.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        // The visibility check keeps callbacks that run when the bar is already hidden from
        // replaying the slide-down animation.
        if (progressDialog.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
            progressDialog.startAnimation(animation);
            progressDialog.setVisibility(View.GONE);
        }
    }

    /**
     * Reports whether the current tab's list can scroll in the given direction, using
     * RecyclerView's sign convention: negative is up and positive is down. A null list reports
     * false.
     */
    public boolean canScrollVertically(int direction) {
        switch (mCurrentTab) {
            case GUESTS:
                return mGuestsRecyclerView != null && mGuestsRecyclerView.canScrollVertically(direction);
            case BLACK_LIST:
                return mBlockedUsersRecyclerView != null && mBlockedUsersRecyclerView.canScrollVertically(direction);
            default:
                return mFriendsRecyclerView != null && mFriendsRecyclerView.canScrollVertically(direction);
        }
    }

    @Override
    public void onClick(View v) {
        // The tab headers are handled first. Tapping the active tab only re-checks the
        // placeholders. Any other tab switches mCurrentTab, marks its header dark_text and the
        // others brown, shows its containers, sets the title and re-checks the placeholders.
        // Switching fetches no data; it shows whatever the list already holds.
        switch (v.getId()) {
            case R.id.txt_header_friends:
                if (mCurrentTab.equals(CurrentTab.FRIENDS)) {
                    checkVisibleNotDataPlaceholder();
                    return;
                }
                mCurrentTab = CurrentTab.FRIENDS;

                mHeaderText.setTextColor(ContextCompat.getColor(mContext, R.color.dark_text));
                mGuestsHeaderText.setTextColor(ContextCompat.getColor(mContext, R.color.brown));
                mBlackListTabTextView.setTextColor(ContextCompat.getColor(mContext, R.color.brown));

                mFriendsSwipeRefreshLayout.setVisibility(View.VISIBLE);
                mFriendsRecyclerView.setVisibility(View.VISIBLE);

                mGuestsSwipeRefreshLayout.setVisibility(View.GONE);
                mGuestsRecyclerView.setVisibility(View.GONE);

                mBlackListSwipeRefreshLayout.setVisibility(View.GONE);
                mBlockedUsersRecyclerView.setVisibility(View.GONE);

                setTitle(mContext.getString(R.string.tab_friend_header));
                checkVisibleNotDataPlaceholder();
                break;
            case R.id.txt_header_guests:
                if (mCurrentTab.equals(CurrentTab.GUESTS)) {
                    checkVisibleNotDataPlaceholder();
                    return;
                }
                mCurrentTab = CurrentTab.GUESTS;
                mGuestsHeaderText.setTextColor(ContextCompat.getColor(mContext, R.color.dark_text));
                mHeaderText.setTextColor(ContextCompat.getColor(mContext, R.color.brown));
                mBlackListTabTextView.setTextColor(ContextCompat.getColor(mContext, R.color.brown));

                mFriendsSwipeRefreshLayout.setVisibility(View.GONE);
                mFriendsRecyclerView.setVisibility(View.GONE);

                mBlackListSwipeRefreshLayout.setVisibility(View.GONE);
                mBlockedUsersRecyclerView.setVisibility(View.GONE);

                mGuestsSwipeRefreshLayout.setVisibility(View.VISIBLE);
                mGuestsRecyclerView.setVisibility(View.VISIBLE);
                setTitle(mContext.getString(R.string.guests));
                checkVisibleNotDataPlaceholder();
                break;
            case R.id.txt_header_blacklist:
                if (mCurrentTab.equals(CurrentTab.BLACK_LIST)) {
                    checkVisibleNotDataPlaceholder();
                    return;
                }
                mCurrentTab = CurrentTab.BLACK_LIST;
                mBlackListTabTextView.setTextColor(ContextCompat.getColor(mContext, R.color.dark_text));
                mHeaderText.setTextColor(ContextCompat.getColor(mContext, R.color.brown));
                mGuestsHeaderText.setTextColor(ContextCompat.getColor(mContext, R.color.brown));

                mFriendsSwipeRefreshLayout.setVisibility(View.GONE);
                mFriendsRecyclerView.setVisibility(View.GONE);

                mGuestsSwipeRefreshLayout.setVisibility(View.GONE);
                mGuestsRecyclerView.setVisibility(View.GONE);

                mBlackListSwipeRefreshLayout.setVisibility(View.VISIBLE);
                mBlockedUsersRecyclerView.setVisibility(View.VISIBLE);
                setTitle(mContext.getString(R.string.settings_black_list));
                checkVisibleNotDataPlaceholder();
                break;
            // Navigation to the friend search screen goes out as an EventBus event rather than a
            // direct call.
            case R.id.text_find_friends:
                EventBus.getDefault().post(new EventNavigation(NavigationItem.FIND_FRIENDS_ITEM_TYPE));
                break;
            case R.id.text_be_first:
                // Without a logged-in user, a friend request cannot be sent, so the login dialog
                // is shown instead.
                if (Config.getCurrentUser() == null) {
                    navigator.showLoginDialog();
                } else {
                    // Posts the add-friend request and, without waiting for any reply, marks the
                    // invite as sent on the viewed user's stored status. It then saves that status
                    // back through Config and shows the request-sent text. If the other user has
                    // already invited this one, the status is left as it is.
                    EventBus.getDefault().post(new AddToFriendEvent());
                    mBeFirstText.setVisibility(View.GONE);
                    UserObject user = Config.getViewUser();
                    if (user != null) {
                        FriendshipStatus status = user.getFriendshipStatus();
                        if (status != null && !status.getInvitedMe()) {
                            status.setMyInvite(true);
                            Config.setViewUser(user);
                            showFriendshipStatusTextIfNeed(status);
                        }
                    }
                }
                break;
        }
    }

    /**
     * The bounds check covers taps on image slots that have no loaded recommendation yet. The cast
     * requires mContext to be an ActivityBase.
     */
    private void showRecommendedFriend(int position) {
        if (position >= 0 && position < mRecommendedFriends.size()) {
            UserObject user = mRecommendedFriends.get(position);
            if (user != null) {
                ImageView imageView = mRecommendedFriendsImages.get(position);
                if (imageView != null) {
                    AnketaActivity.launch((ActivityBase) mContext, imageView, user);
                }
            }
        }
    }

    /**
     * Pages friends on scroll. The last row counts as visible when totalItemCount is at most the
     * visible child count plus the first visible position: with 20 rows, first visible 14 and 6
     * children, 20 <= 20 and the next page is requested. A request starts only if the adapter is
     * non-empty, no friends load is running and the fragment is visible.
     */
    private class FriendsOnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int visibleItemCount = mFriendsLayoutManager.getChildCount();
            int totalItemCount = mFriendsLayoutManager.getItemCount();
            int firstVisibleItemPosition = mFriendsLayoutManager.findFirstVisibleItemPosition();

            boolean lastItemVisible = totalItemCount <= (visibleItemCount + firstVisibleItemPosition);
            mFriendsScrollPosition = firstVisibleItemPosition;
            if (lastItemVisible && totalItemCount > 0 &&
                    mFriendsTaskComplete && fragmentIsVisible) {
                // Cleared before the request so later scroll events in the same gesture do not
                // start a second load.
                mFriendsTaskComplete = false;
                mFriendsLastId = mFriendsUserList.get(
                        mFriendsUserList.size() - 1).getId();
                loadFriends(true, true);
            }
        }
    }

    /**
     * Pages guests on scroll with the same last-row test as friends. The page number comes from
     * mGuestPage, so no cursor is set here.
     */
    private class GuestsOnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int visibleItemCount = mGuestsLayoutManager.getChildCount();
            int totalItemCount = mGuestsLayoutManager.getItemCount();
            int firstVisibleItemPosition = mGuestsLayoutManager.findFirstVisibleItemPosition();

            boolean lastItemVisible = totalItemCount <= (visibleItemCount + firstVisibleItemPosition);
            mGuestsScrollPosition = firstVisibleItemPosition;
            if (lastItemVisible && totalItemCount > 0 &&
                    mGuestsTaskComplete && fragmentIsVisible) {
                mGuestsTaskComplete = false;
                loadGuests(true, true);
            }
        }
    }

    /**
     * Remembers which recommended-friend image slot it was attached to, so a tap opens the user
     * loaded into that slot.
     */
    private final class FriendOnClickListener implements View.OnClickListener {
        private final int friendIndex;

        private FriendOnClickListener(int friendIndex) {
            this.friendIndex = friendIndex;
        }

        @Override
        public void onClick(View v) {
            showRecommendedFriend(friendIndex);
        }
    }
}
