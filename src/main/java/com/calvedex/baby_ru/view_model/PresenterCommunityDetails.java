/*
 * Drives the community details screen. It loads the community and its membership from the
 * repository, then requests the community's post feed (plain, filtered or searched) and renders
 * the cached posts behind a community header in a delegate-based RecyclerView adapter. Post
 * requests go to the injected repositories, and rendering happens when cacheCommunityPosts calls
 * back through ListenerCommunityPosts. The community must load before posts are requested, because
 * the header item and screen name depend on it. A static scroll_down flag follows the scroll
 * position and switches the toolbar between light and dark looks, while EventBus events trigger
 * reloads, searches and scrolling.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.FeedTracker;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.components.communityDetails.delegates.header.HeaderDelegate;
import com.calvedex.baby_ru.components.livebroadcast.delegates.post.PostDelegate;
import com.calvedex.baby_ru.components.livebroadcast.delegates.post.photo.PostPhotoDelegate;
import com.calvedex.baby_ru.components.livebroadcast.delegates.post.vote.PostVoteDelegate;
import com.calvedex.baby_ru.components.livebroadcast.delegates.webview.BannerWebViewDelegate;
import com.calvedex.baby_ru.components.livebroadcast.delegates.yandexbanneradfox.YandexBannerAdfoxDelegate;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheCommunityPosts;
import com.calvedex.baby_ru.controllers.data.memorycache.listener.ICacheCommunityPostsListener;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryCommunityPosts;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryCommunityPostsSearch;
import com.calvedex.baby_ru.events.CommunitiesListUpdateEvent;
import com.calvedex.baby_ru.events.CommunityDownloadAllPosts;
import com.calvedex.baby_ru.events.CommunityFilterEnabledEvent;
import com.calvedex.baby_ru.events.CommunityPostSearchEvent;
import com.calvedex.baby_ru.events.CommunitySearchEditClick;
import com.calvedex.baby_ru.model.CommunityFilterObject;
import com.calvedex.baby_ru.model.CommunityObject;
import com.calvedex.baby_ru.model.PostCategoryObject;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.model.PostObjectBanner;
import com.calvedex.baby_ru.model.PostObjectBase;
import com.calvedex.baby_ru.model.enums.POST_FROM_TYPE;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;
import com.calvedex.baby_ru.server.interfaces.ICommunityObject;
import com.calvedex.baby_ru.util.CustomLinearLayoutManager;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.ActivityBase;
import com.calvedex.baby_ru.view.CommunityDetailsActivity;
import com.calvedex.baby_ru.view.CommunityFilterActivity;
import com.calvedex.baby_ru.view.CommunityMembersActivity;
import com.calvedex.baby_ru.view.INavigator;
import com.calvedex.baby_ru.view.PostAmountTrackOnScrollListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import ru.dranofen.madmixadapter.ItemWrapper;
import ru.dranofen.madmixadapter.MadMixAdapter;

/**
 * Relies on context, progressDialog and mMadMixAdapter, which are not declared here and are used
 * as state from ViewModelPostList.
 */
public class PresenterCommunityDetails extends ViewModelPostList {

    /**
     * The injected fields stay null until the constructor calls inject(this), so nothing may touch
     * them before that call.
     */
    @Inject
    INavigator navigator;
    @Inject
    IRepositoryCommunityPosts repositoryCommunityPosts;
    @Inject
    IRepositoryCommunityPostsSearch repositoryCommunityPostsSearch;
    @Inject
    ICacheCommunityPosts cacheCommunityPosts;
    /**
     * Static, so its value is shared by every instance in the process. It is true while the list
     * is scrolled past the header and the toolbar shows its dark variant.
     */
    public static boolean scroll_down;
    private ArrayList<PostCategoryObject> mPostCategories;
    /**
     * Null means no filter. Feed requests then pass null category, order and type, and searches
     * use type "all".
     */
    private CommunityFilterObject filterObject;
    private final Repository mRepository;
    private Handler mHandler;
    /**
     * Paging guard. It is false while a feed request is pending and set true in fillListByValue,
     * so onScrolled starts at most one next-page load at a time.
     */
    private boolean mTaskComplete;
    private long mCommunityId;
    /**
     * Minimum query length before the text watcher schedules a search. Shorter input reloads the
     * full feed instead.
     */
    private final int MIN_LENGTH_INPUT_TEXT_FOR_QUERY = 4;
    private EditText mSearchEdit;
    private CommunityObject mCommunity;
    private TextWatcher mTextWatcher;
    private CustomLinearLayoutManager mLayoutManager;
    private PostAmountTrackOnScrollListener mPostAmountTrackOnScrollListener;
    private RecyclerView mPostRecycleView;
    private ImageView mNoDataImg;
    private SwipeRefreshLayout mSwipeLayout;
    private TextView mAddPost;
    private FeedTracker mFeedTracker;
    private final ListenerCommunityPosts listenerCache;
    private MenuItem joinLeaveCommunityMenuItem;
    private MenuItem findUsersMenuItem;
    /**
     * Request code that onActivityResult matches to recognise the filter screen's answer.
     */
    private static final int REQUEST_FILTER = 6699;
    private boolean mIsMember;
    /**
     * Message id and delay in ms used to debounce search input, so typing bursts end in a single
     * search.
     */
    private final int MESSAGE_TEXT_CHANGED = 100;
    private final int DEFAULT_DELAY_QUERY = 750;
    private boolean alreadyTrack = false;
    /**
     * Order sent with every search request. The filter's order id applies only to the regular
     * feed.
     */
    private String mOrder = "relevance";


    /**
     * Injection must come first because resetCache and setListener use the injected cache. The
     * cache is reset so posts held from an earlier screen do not appear here. The instance then
     * registers on EventBus, and onDestroy unregisters it.
     */
    public PresenterCommunityDetails(Context context, RelativeLayout progress, ImageView imgNoData,
                                     RecyclerView postRecycleView, SwipeRefreshLayout swipeContainer, long communityId,
                                     TextView addNewPost, Repository repository) {

        super(context, repository);
        BabyApplication.getComponent().inject(this);
        cacheCommunityPosts.resetCache();
        listenerCache = new ListenerCommunityPosts();
        cacheCommunityPosts.setListener(listenerCache);

        progressDialog = progress;
        mNoDataImg = imgNoData;
        mPostRecycleView = postRecycleView;
        mSwipeLayout = swipeContainer;
        mAddPost = addNewPost;
        mCommunityId = communityId;
        mRepository = repository;

        mFeedTracker = new FeedTracker(context, FeedTracker.Type.COMMUNITY_FEED);

        // mCommunity is still null here, so getScreenName yields null for the post delegates.
        initMadMixAdapter();
        fillView();
        EventBus.getDefault().register(this);
        TrackUtils.userGuestTrackEvent("Community");
    }

    /**
     * Existing scroll listeners are cleared before these two are added, so listeners never stack
     * up on the view. The details load started here goes on to request the first page of posts.
     */
    private void fillView() {
        mLayoutManager = new CustomLinearLayoutManager(context);
        mPostRecycleView.setLayoutManager(mLayoutManager);
        mPostRecycleView.clearOnScrollListeners();
        mPostRecycleView.addOnScrollListener(scrollListener);
        mPostAmountTrackOnScrollListener = new PostAmountTrackOnScrollListener(mLayoutManager);
        mPostRecycleView.addOnScrollListener(mPostAmountTrackOnScrollListener);
        mSwipeLayout.setOnRefreshListener(swipeListener);
        loadCommunityDetails();  //load community details
    }

    private void initTextChangedListenerForSearchEdit() {
        // Each change with at least MIN_LENGTH_INPUT_TEXT_FOR_QUERY characters cancels any pending
        // message and schedules a new one DEFAULT_DELAY_QUERY ms later. Typing "sleep" quickly
        // therefore searches once, 750 ms after the last key. Shorter or empty text reloads the
        // whole feed at once.
        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!Utils.isEmpty(mSearchEdit) && Utils.checkLengthSearchedText(mSearchEdit, MIN_LENGTH_INPUT_TEXT_FOR_QUERY)) {
                    mHandler.removeMessages(MESSAGE_TEXT_CHANGED);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_TEXT_CHANGED, s), DEFAULT_DELAY_QUERY);
                } else {
                    newAllDownload();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    private void initHandler() {
        // When the delayed message fires, the handler re-reads the edit field rather than the
        // message payload. Four or more characters run a search and empty text reloads the feed.
        // One to three characters do nothing.
        mHandler = new Handler(message -> {
            if (Utils.checkLengthSearchedText(mSearchEdit, 4)) {
                searchPosts(mSearchEdit.getText().toString());
            } else if (Utils.isEmpty(mSearchEdit)) {
                newAllDownload();
            }
            return true;
        });
    }

    /**
     * Clears cached posts, requests page one with the progress overlay, and reports how deep the
     * previous list was scrolled.
     */
    private void newAllDownload() {
        cacheCommunityPosts.resetCache();
        loadCommunityPosts(true);
        trackDepth();
    }

    /**
     * The add-post button is only made visible for members, though its click listener is always
     * set. joinCommunity and leaveCommunity toggle its visibility later.
     */
    private void setNewPost() {
        if (mCommunity.isJoined()) mAddPost.setVisibility(View.VISIBLE);
        mAddPost.setOnClickListener(v -> navigator.navigatePostCreateCommunity(mCommunityId));
    }

    /**
     * Detaching the adapter releases its item views, and a final depth report records how far the
     * user scrolled before leaving.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        mPostRecycleView.setAdapter(null);
        trackDepth();
    }

    /**
     * Reports the position from the post-amount scroll listener under the current screen name,
     * then resets its counter so the next list starts counting from zero.
     */
    private void trackDepth() {
        int lastVisibleItemPos = mPostAmountTrackOnScrollListener.getFirstVisibleItemPosition();
        mFeedTracker.trackDepth(lastVisibleItemPos, getScreenName());
        mPostAmountTrackOnScrollListener.resetCount();
    }

    /**
     * On success it stores the community, categories and membership, updates the join icon and add
     * button, requests page one of posts, and tracks the screen once. On error no posts are
     * requested and a dialog shows the message.
     */
    public void loadCommunityDetails() {
        showProgress();
        mRepository.getCommunityDetails(mCommunityId, new ICommunityObject() {
            @Override
            public void single_result(CommunityObject community, List<PostCategoryObject> postCategoryObjects, List<PostObject> posts, boolean isMember) {
                hideProgress();
                PresenterCommunityDetails.this.mCommunity = community;
                // Copied into an ArrayList because filterAction hands it to
                // putParcelableArrayList, which requires that type.
                PresenterCommunityDetails.this.mPostCategories = new ArrayList<PostCategoryObject>(postCategoryObjects);
                mIsMember = isMember;
                fillScreenByValue();
                setNewPost();
                loadCommunityPosts(true);
                trackScreen();
            }

            @Override
            public void result(List<CommunityObject> canPostCommunitities, List<CommunityObject> myCommunitities) {

            }

            @Override
            public void error(String message) {
                hideProgress();
                MessageDisplay.dialog(context).error(message);

            }
        });
    }

    /**
     * alreadyTrack limits screen tracking to one report per presenter, and only once a title is
     * known.
     */
    private void trackScreen() {
        String screenName = getScreenName();

        if (screenName != null && !alreadyTrack) {
            alreadyTrack = true;
            StatTracker.trackScreen(((Activity) context), screenName);
        }
    }

    /**
     * Builds a name such as "<screen_community> Moms <screen>" from string resources and the
     * title. It returns null until a community with a title is loaded.
     */
    private String getScreenName() {
        String screenName = null;
        if (mCommunity != null && mCommunity.getTitle() != null) {
            screenName = context.getString(R.string.screen_community) + " " + mCommunity.getTitle() + " " + context.getString(R.string.screen);
        }
        return screenName;
    }

    /**
     * frommLoader selects the overlay progress; the swipe refresh passes false because
     * SwipeRefreshLayout shows its own spinner. Re-enabling swipe undoes searchPosts and
     * re-enables paging in onScrolled. With order id 1 and type id 2 the request carries "added"
     * and "gallery".
     */
    private void loadCommunityPosts(boolean frommLoader) {
        if (frommLoader) showProgress();
        mTaskComplete = false;
        enableSwipeToRefreshView(true);
        updateFilterIcon(scroll_down);
        repositoryCommunityPosts.request(mCommunityId, filterObject != null ? filterObject.getCategoryId() : null,
                filterObject != null ? getOrder(filterObject.getOrderId()) : null, filterObject != null ? PresenterCommunityDetails.this.getType(filterObject.getTypeId()) : null);
    }


    /**
     * Disabling swipe also switches off paging in onScrolled while search results are shown. The
     * cache is reset so the results replace the feed, and the query is trimmed before it is sent.
     */
    private void searchPosts(String searchText) {
        enableSwipeToRefreshView(false);
        showProgress();
        TrackUtils.trackSearch(context, getScreenName(), searchText);
        StatTracker.trackScreen(((Activity) context), context.getString(R.string.screen_search_result));
        cacheCommunityPosts.resetCache();
        repositoryCommunityPostsSearch.request(searchText.trim(), filterObject != null ? getTypeValue() : "all", mOrder, mCommunityId);
    }

    /**
     * Must only be called when filterObject is non-null, which searchPosts checks. Unknown ids
     * fall back to "all".
     */
    private String getTypeValue() {
        int type = filterObject.getTypeId();

        switch (type) {
            case 0:
                return "all";
            case 1:
                return "text";
            case 2:
                return "gallery";
            case 3:
                return "vote";
            default:
                return "all";
        }
    }

    /**
     * Runs after each cache update, so the empty-state image tracks whatever the last request
     * returned.
     */
    private void checkVisibleNotDataImage() {
        if (!cacheCommunityPosts.isDataExist()) mNoDataImg.setVisibility(View.VISIBLE);
        else mNoDataImg.setVisibility(View.GONE);
    }

    /**
     * The filter counts as active unless it is null or equals the defaults (category -1, order 0,
     * type 0). The event lets the host redraw the filter icon, in its dark variant when scrolled.
     */
    private void updateFilterIcon(boolean isDarkStatusBar) {
        CommunityFilterEnabledEvent event = new CommunityFilterEnabledEvent();
        event.setEnabled(true);
        if (filterObject == null || (filterObject.getCategoryId() == -1 && filterObject.getOrderId() == 0 && filterObject.getTypeId() == 0)) {
            event.setEnabled(false);
        }
        event.setDark(isDarkStatusBar);
        EventBus.getDefault().post(event);
    }

    /**
     * Does nothing until the menu exists. onCreateOptionsMenu and changeToolBarIcons set the icon
     * later.
     */
    private void fillScreenByValue() {
        if (joinLeaveCommunityMenuItem != null) {
            if (mIsMember) {
                joinLeaveCommunityMenuItem.setIcon(R.drawable.toolbar_community_remove);
            } else {
                joinLeaveCommunityMenuItem.setIcon(R.drawable.toolbar_community_add);
            }
        }
    }

    /**
     * Rebuilds every item from the cache. The adapter is attached on the first fill and only
     * notified afterwards. Marking the task complete re-arms paging, and the swipe spinner is
     * stopped.
     */
    private void fillListByValue() {
        mMadMixAdapter.setItems(composePosts());
        if (!(mPostRecycleView.getAdapter() instanceof MadMixAdapter)) {
            mPostRecycleView.setAdapter(mMadMixAdapter);
        } else {
            mMadMixAdapter.notifyDataSetChanged();
        }
        mTaskComplete = true;
        mSwipeLayout.setRefreshing(false);
    }

    /**
     * Posted from elsewhere to drop a search and return to the full feed.
     */
    public void onEvent(CommunityDownloadAllPosts event) {
        newAllDownload();
    }

    /**
     * Runs a search straight away, bypassing the text watcher's debounce.
     */
    public void onEvent(CommunityPostSearchEvent event) {
        searchPosts(event.getSearchQuery());
    }

    /**
     * Scrolls so the header is mostly out of view while the search field is used.
     */
    public void onEvent(CommunitySearchEditClick event) {
        scrollRecyclerViewToFirstChild();
    }

    //----views events----//

    public void onCreateOptionsMenu(Menu menu) {
        // The stored items are needed by changeToolBarIcons and the join/leave callbacks, which
        // set icons on them.
        joinLeaveCommunityMenuItem = menu.findItem(R.id.action_join);
        findUsersMenuItem = menu.findItem(R.id.action_users);
        updateFilterIcon(scroll_down);
        changeToolBarIcons(scroll_down);
    }

    /**
     * Guests get the login dialog; signed-in users toggle membership based on the last known
     * state.
     */
    public void joinAction() {
        if (Config.getCurrentUser() == null) {
            navigator.showLoginDialog();
        } else if (mIsMember) {
            leaveCommunity();
        } else joinCommunity();
    }

    /**
     * Sends the categories, the current filter (possibly null) and the screen name. The chosen
     * filter comes back through onActivityResult under REQUEST_FILTER.
     */
    public void filterAction() {
        Intent intent = new Intent(context, CommunityFilterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("categories", mPostCategories);
        bundle.putSerializable("filter", filterObject);
        bundle.putString("EXTRA_SCREEN_NAME", getScreenName());
        intent.putExtras(bundle);
        ((Activity) context).startActivityForResult(intent, REQUEST_FILTER);
    }

    /**
     * Does nothing until community details have loaded.
     */
    public void userAction() {
        if (mCommunity != null) {
            Intent intentMembers = new Intent(context, CommunityMembersActivity.class);
            intentMembers.putExtra("community", mCommunity.getId());
            context.startActivity(intentMembers);
        }
    }

    /**
     * On success it flips membership, shows the add-post button and posts
     * CommunitiesListUpdateEvent so community lists refresh.
     */
    public void joinCommunity() {
        showProgress();
        mRepository.joinCommunity(mCommunityId, new IBooleanObject() {
            @Override
            public void result(Boolean community) {
                mIsMember = true;
                joinLeaveCommunityMenuItem.setIcon(R.drawable.toolbar_community_remove);
                hideProgress();
                TrackUtils.followUnfollowCommunityTrack(context, getScreenName(), true);
                mAddPost.setVisibility(View.VISIBLE);
                updateCommunitiesList();
                // Re-applies icons for the current scroll state, which replaces the light icon set
                // above when the toolbar is dark.
                changeToolBarIcons(scroll_down);
            }

            @Override
            public void error(String message, int code) {
                hideProgress();
                MessageDisplay.dialog(context).error(message);
            }
        });
    }

    /**
     * Mirror of joinCommunity: on success it clears membership, hides the add-post button and
     * refreshes icons for the current scroll state.
     */
    public void leaveCommunity() {
        showProgress();
        mRepository.leaveCommunity(mCommunityId, new IBooleanObject() {
            @Override
            public void result(Boolean community) {
                mIsMember = false;
                joinLeaveCommunityMenuItem.setIcon(R.drawable.toolbar_community_add);
                hideProgress();
                TrackUtils.followUnfollowCommunityTrack(context, getScreenName(), false);
                mAddPost.setVisibility(View.GONE);
                updateCommunitiesList();
                changeToolBarIcons(scroll_down);
            }

            @Override
            public void error(String message, int code) {
                hideProgress();
                MessageDisplay.dialog(context).error(message);
            }
        });
    }

    /**
     * Tells other subscribers that this user's community membership changed.
     */
    private void updateCommunitiesList() {
        CommunitiesListUpdateEvent event = new CommunitiesListUpdateEvent();
        EventBus.getDefault().post(event);
    }

    /**
     * Chooses the dark icons when isDarkStatusBar is true, and membership picks the add or remove
     * icon within each set.
     */
    private void changeToolBarIcons(boolean isDarkStatusBar) {
        updateFilterIcon(scroll_down);
        joinLeaveCommunityMenuItem.setIcon(isDarkStatusBar ? (mIsMember ? R.drawable.toolbar_community_remove_dark : R.drawable.toolbar_community_add_dark) : (mIsMember ? R.drawable.toolbar_community_remove : R.drawable.toolbar_community_add));
        findUsersMenuItem.setIcon(isDarkStatusBar ? R.drawable.menu_find_friends_lbl_deactive : R.drawable.toolbar_community_users);
        Toolbar toolbar = ((AppCompatActivity) context).findViewById(R.id.my_toolbar);
        toolbar.setNavigationIcon(isDarkStatusBar ? ru.babyk.android.R.drawable.ic_arrow_back_black_24dp : R.drawable.ic_arrow_back_white_24dp);
    }

    /**
     * Only an OK result for REQUEST_FILTER applies. The list is cleared and scrolled to the top,
     * the old list's depth is reported, and page one is reloaded with the new filter.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK) {
            filterObject = (CommunityFilterObject) data.getSerializableExtra("filter");
            cacheCommunityPosts.resetCache();
            mLayoutManager.scrollToPosition(0);
            mPostRecycleView.removeAllViews();
            trackDepth();
            loadCommunityPosts(true);
        }

    }

    /**
     * Shows the fake toolbar background and shadow and switches to dark icons. onScrolled calls it
     * once the header has scrolled away.
     */
    public void hideToolbarBy(Context context) {
        Activity activity = (Activity) context;
        View viewFakeToolbar = activity.findViewById(R.id.view_fake_toolbar);
        View shadowDivider = activity.findViewById(R.id.shadow_divider);
        viewFakeToolbar.setVisibility(View.VISIBLE);
        shadowDivider.setVisibility(View.VISIBLE);
        changeToolBarIcons(true);
    }

    /**
     * Reverse of hideToolbarBy, used when the header comes back into view.
     */
    public void showToolbarBy(Context context) {
        Activity activity = (Activity) context;
        View viewFakeToolbar = activity.findViewById(R.id.view_fake_toolbar);
        View shadowDivider = ((CommunityDetailsActivity) context).findViewById(R.id.shadow_divider);
        viewFakeToolbar.setVisibility(View.GONE);
        shadowDivider.setVisibility(View.GONE);
        changeToolBarIcons(false);
    }

    /**
     * The enabled state also acts as the feed-mode flag that onScrolled checks before paging.
     */
    private void enableSwipeToRefreshView(boolean enable) {
        mSwipeLayout.setEnabled(enable);
    }

    /**
     * Not guarded, so each call restarts the slide-up animation even if the overlay is already
     * visible.
     */
    public void showProgress() {
        Animation animSlide = AnimationUtils.loadAnimation(context, R.anim.slide_up_bottom);
        progressDialog.startAnimation(animSlide);
        progressDialog.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        if (progressDialog.getVisibility() == View.VISIBLE) {
            Animation animSlide = AnimationUtils.loadAnimation(context, R.anim.slide_down_bottom);
            progressDialog.startAnimation(animSlide);
            progressDialog.setVisibility(View.GONE);
        }
    }

    // ---listeners---//

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        // Paging triggers when the last item is on screen: with 5 visible children, first position
        // 15 and 20 items, 5+15 ≥ 20 loads the next page, provided items exist, the previous load
        // finished and the cache is not fully loaded. pastVisibleItems stays 0 while swipe is
        // disabled, as it is during search.
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int pastVisibleItems = 0;
            if (mSwipeLayout.isEnabled()) {
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();
                if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                    if (totalItemCount > 0 && mTaskComplete && !cacheCommunityPosts.isAllLoaded()) {
                        mTaskComplete = false;
                        loadCommunityPosts(true);
                    }
                }
            }
            // The first child's bottom edge decides the toolbar. While position 0 shows at least
            // dimen_100 of its bottom, the toolbar is light; otherwise it turns dark. The
            // scroll_down checks make each switch happen once per crossing.
            Rect visibleFrame = new Rect();
            mLayoutManager.getChildAt(0).getHitRect(visibleFrame);
            if (pastVisibleItems <= 0 && visibleFrame.bottom >= (context.getResources()).getDimensionPixelOffset(R.dimen.dimen_100)) {
                if (scroll_down) {
                    scroll_down = false;
                    showToolbarBy(context);
                }

            } else if (!scroll_down) {
                scroll_down = true;
                hideToolbarBy(context);

            }

            // Re-applies the dark toolbar on every scroll while the header is off screen.
            if (mLayoutManager.findFirstVisibleItemPosition() > 0) {
                if (scroll_down) hideToolbarBy(context);
            }


        }

        @Override
        public void onScrollStateChanged(RecyclerView rv, int state) {
            super.onScrollStateChanged(rv, state);
        }
    };

    /**
     * Scrolls to the top, clears rows and cache, reports depth, then reloads without the overlay
     * because the swipe spinner is already shown.
     */
    SwipeRefreshLayout.OnRefreshListener swipeListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mLayoutManager.scrollToPosition(0);
            mPostRecycleView.removeAllViews();
            cacheCommunityPosts.resetCache();
            trackDepth();
            loadCommunityPosts(false);
        }
    };

    /**
     * Maps the filter's order id to the API value: 1 gives "added", and 0 or any unknown id gives
     * "commented".
     */
    public String getOrder(int orderId) {
        switch (orderId) {
            case 0:
                return "commented";
            case 1:
                return "added";
            default:
                return "commented";
        }
    }

    /**
     * Maps the filter's type id to the API value: 0 to 3 give "all", "text", "gallery" and "vote",
     * and any other id gives "all".
     */
    public String getType(int typeId) {
        switch (typeId) {
            case 0:
                return "all";
            case 1:
                return "text";
            case 2:
                return "gallery";
            case 3:
                return "vote";
            default:
                return "all";
        }
    }


    /**
     * Called by the cache when its data changes. It hides the overlay, rebuilds the list and
     * updates the empty-state image.
     */
    private class ListenerCommunityPosts implements ICacheCommunityPostsListener {

        @Override
        public void onUpdate() {
            hideProgress();
            fillListByValue();
            checkVisibleNotDataImage();
        }
    }

    /**
     * Registers a delegate for each kind of item that composePosts can produce: the three post
     * types, the community header and the two banner kinds.
     */
    private void initMadMixAdapter() {
        mMadMixAdapter = new MadMixAdapter();
        mMadMixAdapter.addDelegate(new PostDelegate(context, POST_FROM_TYPE.COMMUNITY, true, getScreenName()));
        mMadMixAdapter.addDelegate(new PostVoteDelegate(context, POST_FROM_TYPE.COMMUNITY, true, getScreenName()));
        mMadMixAdapter.addDelegate(new PostPhotoDelegate(context, POST_FROM_TYPE.COMMUNITY, true, getScreenName()));
        mMadMixAdapter.addDelegate(new HeaderDelegate(context));
        mMadMixAdapter.addDelegate(new YandexBannerAdfoxDelegate());
        mMadMixAdapter.addDelegate(new BannerWebViewDelegate());
    }

    /**
     * The community header is always first and null posts are skipped. A banner adds zero, one or
     * two items depending on its flags. Cache [post, null, banner(adfox and webview)] becomes
     * header, post, adfox item, webview item.
     */
    private List<ItemWrapper> composePosts() {
        List<ItemWrapper> items = new LinkedList<>();
        items.add(new ItemWrapper(mCommunity));

        List<PostObjectBase> posts = cacheCommunityPosts.getData();
        for (PostObjectBase post : posts) {
            if (post == null) {
                continue;
            }

            if (post instanceof PostObjectBanner) {
                PostObjectBanner banner = (PostObjectBanner) post;
                if (banner.isAdfox()) {
                    items.add(YandexBannerAdfoxDelegate.wrap(banner.getBannerId(), banner.getParams()));
                }
                if (banner.isWebView()) {
                    items.add(BannerWebViewDelegate.wrap(banner.getParams()));
                }
            } else {
                items.add(new ItemWrapper(post));
            }
        }
        return items;
    }

    /**
     * The scroll distance is the first child's height minus its scrolled-off top minus three
     * dimen_50 heights. With height 600, top -100 and dimen_50 at 50 px, it scrolls 600 - 100 -
     * 150 = 350 px down.
     */
    private void scrollRecyclerViewToFirstChild() {
        View childAt = mPostRecycleView.getChildAt(0);
        Rect mRect = new Rect();
        childAt.getHitRect(mRect);
        int delta = childAt.getMeasuredHeight() - Math.abs(mRect.top) - context.getResources().getDimensionPixelOffset(R.dimen.dimen_50) * 3;
        mPostRecycleView.smoothScrollBy(0, delta);
    }

    /**
     * The context must be an ActivityBase, or this cast throws.
     */
    @Override
    protected ActivityBase getActivity() {
        return (ActivityBase) context;
    }

    /**
     * This presenter is hosted directly by an activity, so there is no fragment to return.
     */
    @Override
    protected Fragment getFragment() {
        return null;
    }

}
