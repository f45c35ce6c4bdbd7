/*
 * Runs a community's details screen: it fetches the community, then pages its posts from the
 * repository into a RecyclerView through a delegate adapter that places banner slots among them,
 * and reacts to scrolling, swipe-refresh, search typing, filter results and EventBus events. The
 * constructor builds the adapter, wires the scroll and refresh listeners and starts
 * loadCommunityDetails, whose success callback stores mCommunity and then asks for the first post
 * page. Paging state is shared across methods: mLastId is the cursor (0 means the first page),
 * mPosts holds the results so far, mTaskComplete blocks further page requests until
 * fillListByValue or an error reopens it, and allItemsLoaded stops paging after an empty page. The
 * host activity must forward onCreateOptionsMenu, onActivityResult and onDestroy; onDestroy
 * unregisters from the EventBus and records scroll depth.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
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

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.CommunityPostAdapter;
import com.calvedex.baby_ru.analytics.FeedTracker;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.components.communityDetails.delegates.dfp.banner.DfpBannerDelegate;
import com.calvedex.baby_ru.components.communityDetails.delegates.dfp.banner.DfpBannerModel;
import com.calvedex.baby_ru.components.communityDetails.delegates.header.HeaderDelegate;
import com.calvedex.baby_ru.components.communityDetails.delegates.post.PostDelegate;
import com.calvedex.baby_ru.components.communityDetails.delegates.post.photo.PostPhotoDelegate;
import com.calvedex.baby_ru.components.communityDetails.delegates.post.vote.PostVoteDelegate;
import com.calvedex.baby_ru.events.CommunitiesListUpdateEvent;
import com.calvedex.baby_ru.events.CommunityDownloadAllPosts;
import com.calvedex.baby_ru.events.CommunityFilterEnabledEvent;
import com.calvedex.baby_ru.events.CommunityPostSearchEvent;
import com.calvedex.baby_ru.events.CommunitySearchEditClick;
import com.calvedex.baby_ru.events.PostsListUpdateEvent;
import com.calvedex.baby_ru.model.CommunityFilterObject;
import com.calvedex.baby_ru.model.CommunityObject;
import com.calvedex.baby_ru.model.PostCategoryObject;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.model.enums.POST_FROM_TYPE;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;
import com.calvedex.baby_ru.server.interfaces.ICommunityObject;
import com.calvedex.baby_ru.server.interfaces.IPostObject;
import com.calvedex.baby_ru.util.CustomLinearLayoutManager;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.CommunityDetailsActivity;
import com.calvedex.baby_ru.view.CommunityFilterActivity;
import com.calvedex.baby_ru.view.CommunityMembersActivity;
import com.calvedex.baby_ru.view.LoginDialog;
import com.calvedex.baby_ru.view.PostAmountTrackOnScrollListener;
import com.calvedex.baby_ru.view.PostNewActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import ru.dranofen.madmixadapter.ItemWrapper;
import ru.dranofen.madmixadapter.MadMixAdapter;

/**
 * Implements CommunityPostAdapter.CallbackView so that the post adapter can hand over its search
 * EditText through setEditSearchView.
 */
public class CommunityDetailsViewModel implements CommunityPostAdapter.CallbackView {

    /**
     * Request code passed to startActivityForResult in filterAction and matched again in
     * onActivityResult.
     */
    private static final int REQUEST_FILTER = 6699;

    /**
     * Static, so it is shared by every instance and outlives this one. It becomes true once the
     * list has scrolled away from the header and the dark toolbar icon set is in use, and several
     * icon updaters read it.
     */
    public static boolean scroll_down;

    private int mCommunityId;

    private ArrayList<PostObject> mPosts = new ArrayList<>();

    private RecyclerView mPostRecycleView;
    private CommunityPostAdapter adapter;

    private Context mContext;

    /**
     * Paging cursor: the id of the last loaded post, sent with the next request; 0 asks for the
     * first page.
     */
    private int mLastId = 0;

    /**
     * Gate for infinite scroll: it is false while a page request is in flight, so onScrolled
     * cannot start a second one.
     */
    private boolean mTaskComplete = false;
    /**
     * Set when the server returns an empty page, which stops further paging until a later
     * non-empty page clears it.
     */
    private boolean allItemsLoaded = false;
    private CustomLinearLayoutManager mLayoutManager;

    private boolean mIsMember;
    private CommunityObject mCommunity;

    private RelativeLayout progressDialog;
    private ImageView mNoDataImg;

    private ArrayList<PostCategoryObject> mPostCategories;

    private int mScrollPosition = 0;

    /**
     * Stays null until the filter screen returns; while null, loadCommunityPosts sends nulls for
     * category, order and type.
     */
    private CommunityFilterObject filterObject;
    /**
     * Created in initHandler once the search field is handed over; delayed messages on it debounce
     * search typing.
     */
    private Handler mHandler;

    private MenuItem joinLeaveCommunityMenuItem;
    private MenuItem filterMenuItem;
    private MenuItem findUsersMenuItem;

    private MadMixAdapter mMadMixAdapter;

    /**
     * Minimum query length passed to Utils.checkLengthSearchedText before a search is scheduled.
     */
    private final int MIN_LENGTH_INPUT_TEXT_FOR_QUERY = 4;
    private final int MESSAGE_TEXT_CHANGED = 100;
    /**
     * Debounce delay in milliseconds between the last keystroke and the search request.
     */
    private final int DEFAULT_DELAY_QUERY = 750;

    private EditText mSearchEdit;
    private SwipeRefreshLayout mSwipeLayout;
    private TextView mAddPost;

    private TextWatcher mTextWatcher;

    private PostAmountTrackOnScrollListener mPostAmountTrackOnScrollListener;
    private final Repository mRepository;
    private FeedTracker mFeedTracker;
    /**
     * Makes trackScreen report the community screen at most once per instance.
     */
    private boolean alreadyTrack;

    /**
     * initMadMixAdapter must run before fillView, because fillView starts the detail request whose
     * result path ends in fillListByValue, and that uses mMadMixAdapter.
     */
    public CommunityDetailsViewModel(Context context, RelativeLayout progress, ImageView mNoDataImg, RecyclerView post_list, SwipeRefreshLayout refresh_lay, int community_id, TextView add_post, Repository repository) {
        mContext = context;
        this.progressDialog = progress;
        this.mNoDataImg = mNoDataImg;
        this.mPostRecycleView = post_list;
        this.mSwipeLayout = refresh_lay;
        this.mAddPost = add_post;
        this.mCommunityId = community_id;
        mRepository = repository;
        mFeedTracker = new FeedTracker(mContext, FeedTracker.Type.COMMUNITY_FEED);


        initMadMixAdapter();
        fillView();

        // Registration lets the onEvent methods below receive bus events; onDestroy unregisters,
        // so the host must call it.
        EventBus.getDefault().register(this);

        TrackUtils.userGuestTrackEvent(mContext, "Community");
    }


    private void fillView() {
        mLayoutManager = new CustomLinearLayoutManager(mContext);

        mPostRecycleView.setLayoutManager(mLayoutManager);
        // Removes any listeners already on the view, so only the paging/toolbar listener and the
        // depth tracker stay attached.
        mPostRecycleView.clearOnScrollListeners();
        mPostRecycleView.addOnScrollListener(scrollListener);
        mPostAmountTrackOnScrollListener = new PostAmountTrackOnScrollListener(mLayoutManager);
        mPostRecycleView.addOnScrollListener(mPostAmountTrackOnScrollListener);

        mSwipeLayout.setOnRefreshListener(swipeListener);

        loadCommunityDetails();
    }

    /**
     * The depth is recorded before reloading. The list is cleared and the cursor is reset to the
     * first page.
     */
    private SwipeRefreshLayout.OnRefreshListener swipeListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mLastId = 0;
            mLayoutManager.scrollToPosition(0);
            mPostRecycleView.removeAllViews();
            mPosts.clear();
            trackDepth();
            // No slide-up progress panel here, since the swipe indicator is already showing;
            // fillListByValue stops it with setRefreshing(false).
            loadCommunityPosts(false);
        }
    };

    /**
     * Handles infinite-scroll paging and switches the toolbar between its transparent and solid
     * states as the header scrolls away.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int firstVisibleItem = 0;

            // Paging only runs while swipe-refresh is enabled. searchPosts disables it, so search
            // results never page; firstVisibleItem then stays 0 and only the header rectangle
            // decides the toolbar state.
            if (mSwipeLayout.isEnabled()) {
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

                mScrollPosition = firstVisibleItem;

                // The last child is on screen when first plus visible reaches the adapter count;
                // for example 10 + 5 >= 15 asks for more. The count includes the header and banner
                // items.
                boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;

                if (loadMore && totalItemCount > 0 && mTaskComplete && !allItemsLoaded) {

                    // Closed before the request so that later scroll events during the call do not
                    // start duplicate page loads.
                    mTaskComplete = false;

                    // The cursor comes from the last post in mPosts, not from the adapter
                    // position, because banners and the header are not posts.
                    mLastId = mPosts.get(mPosts.size() - 1).getId();

                    loadCommunityPosts(true);
                }
            }

            Rect visibleRect = new Rect();
            mLayoutManager.getChildAt(0).getHitRect(visibleRect);

            // Near the top means the first item is at position 0 or less and the bottom of child 0
            // still lies at least dimen_100 pixels down the list; only then does the light toolbar
            // return.
            if (firstVisibleItem <= 0 && visibleRect.bottom >= mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_100)) {
                // The flag flips only on a change of state, so show/hide and their icon swaps run
                // once per transition rather than on every scroll pixel.
                if (scroll_down) {
                    scroll_down = false;
                    showToolbarBy(mContext);
                }

            } else {
                if (scroll_down == false) {
                    scroll_down = true;
                    hideToolbarBy(mContext);
                }
            }

            // Applies the dark icons again on every scroll past the first item, even when the
            // state has not changed.
            if (mLayoutManager.findFirstVisibleItemPosition() > 0) {
                if (scroll_down == true) {
                    hideToolbarBy(mContext);
                }
            }
        }
    };

    /**
     * Builds the watcher that turns typing into debounced searches; only onTextChanged does any
     * work.
     */
    private void initTextChangedListenerForSearchEdit() {
        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!Utils.isEmpty(mSearchEdit) && Utils.checkLengthSearchedText(mSearchEdit, MIN_LENGTH_INPUT_TEXT_FOR_QUERY)) {
                    // Dropping the pending message before posting a new one means only a pause of
                    // 750 ms after the last keystroke reaches handleMessage.
                    mHandler.removeMessages(MESSAGE_TEXT_CHANGED);

                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_TEXT_CHANGED, s), DEFAULT_DELAY_QUERY);
                } else {
                    // Text that is empty or too short reloads the unfiltered first page. This
                    // happens on each such keystroke and is not debounced.
                    newAllDownload();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
    }

    /**
     * The callback checks the field's current text when the message is delivered, not the
     * CharSequence queued with it, so edits made during the delay are used. Returning true marks
     * the message as handled.
     */
    private void initHandler() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (Utils.checkLengthSearchedText(mSearchEdit, MIN_LENGTH_INPUT_TEXT_FOR_QUERY)) {
                    searchPosts(mSearchEdit.getText().toString());
                } else if (Utils.isEmpty(mSearchEdit)) {
                    newAllDownload();
                }
                return true;
            }
        });
    }

    /**
     * Resets the cursor and list, then loads the first page with the progress panel shown. Depth
     * is tracked after the request starts, unlike the swipe path.
     */
    private void newAllDownload() {
        mLastId = 0;
        mPosts.clear();
        loadCommunityPosts(true);
        trackDepth();
    }

    /**
     * The add-post button is only made visible here, for joined members; it is never hidden here,
     * so its starting visibility comes from the layout. The click listener is set either way.
     */
    private void setNewPost() {
        if (mCommunity.isJoined())
            mAddPost.setVisibility(View.VISIBLE);

        mAddPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PostNewActivity.class);
                intent.putExtra("editMode", false);
                intent.putExtra("community_id", mCommunityId);
                intent.putExtra("isLiveBroadcast", false);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Detaching the adapter lets the RecyclerView release its views; depth is recorded one last
     * time.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        mPostRecycleView.setAdapter(null);
        trackDepth();
    }

    /**
     * Reports how far the user scrolled as the tracker's first visible position, then resets the
     * tracker so that the next reading starts from zero.
     */
    private void trackDepth() {
        final int depth = mPostAmountTrackOnScrollListener.getFirstVisibleItemPosition();
        mFeedTracker.trackDepth(depth);
        mPostAmountTrackOnScrollListener.resetCount();
    }

    public void loadCommunityDetails() {
        showProgress();

        // Only single_result is used; result is part of the callback interface but left empty.
        mRepository.getCommunityDetails(mCommunityId, new ICommunityObject() {
            @Override
            public void result(List<CommunityObject> usersList, List<CommunityObject> fullList) {

            }

            @Override
            public void single_result(CommunityObject community, List<PostCategoryObject> list, List<PostObject> posts, boolean is_member) {
                hideProgress();

                mCommunity = community;
                // Copied into an ArrayList because filterAction passes it to
                // Bundle.putParcelableArrayList, which needs that type.
                mPostCategories = new ArrayList<>(list);

                mIsMember = is_member;

                // Order matters: the menu icon and add-post button need mIsMember and mCommunity,
                // and trackScreen needs the community title.
                fillScreenByValue();
                setNewPost();
                loadCommunityPosts(true);
                trackScreen();
            }

            @Override
            public void error(String message) {
                hideProgress();

                MessageDisplay.dialog(mContext).error(message);
            }
        });
    }

    private void trackScreen() {
        // Skips tracking while the community or its title is missing; alreadyTrack keeps later
        // calls from reporting again.
        if (mCommunity != null && mCommunity.getTitle() != null && !alreadyTrack) {
            alreadyTrack = true;
            StatTracker.trackScreen(mContext, mContext.getString(R.string.screen_community)+" "+mCommunity.getTitle()+" "+mContext.getString(R.string.screen));
        }
    }

    /**
     * Every page load turns swipe-refresh back on, undoing searchPosts, so paging in onScrolled
     * works again.
     */
    private void loadCommunityPosts(boolean showProgress) {
        if (showProgress)
            showProgress();

        mTaskComplete = false;

        enableSwipeToRefreshView(true);
        updateFilterIcon(scroll_down);

        // With no filter, category, order and type are sent as null. Otherwise the order id goes
        // through getOrder and the type id through getType.
        mRepository.getCommunityPosts(mCommunityId, filterObject != null ? filterObject.getCategoryId() : null, mLastId, filterObject != null ? getOrder(filterObject.getOrderId()) : null, filterObject != null ? getType(filterObject.getTypeId()) : null, new IPostObject() {
            @Override
            public void result(List<PostObject> list) {
                hideProgress();

                // An empty page marks the end of the list; a non-empty one clears that mark, for
                // example after a refresh.
                if (list.size() > 0) {
                    mPosts.addAll(list);
                    allItemsLoaded = false;
                } else {
                    allItemsLoaded = true;
                }

                fillListByValue();
                checkVisibleNotDataImage();

                // When the search field still holds text, the page just loaded is replaced by
                // search results for that text.
                if (mSearchEdit != null && !TextUtils.isEmpty(mSearchEdit.getText().toString()))
                    searchPosts(mSearchEdit.getText().toString());
            }

            @Override
            public void result(List<PostObject> list, long read_id) {

            }

            @Override
            public void single_result(PostObject item) {
            }

            @Override
            public void error(String message) {
                hideProgress();

                // Reopening the gate lets a later scroll retry the page. On success the gate is
                // reopened in fillListByValue instead.
                mTaskComplete = true;

                MessageDisplay.dialog(mContext).error(message);
            }
        });
    }

    /**
     * Stores the query on the community, disables swipe-refresh (which also stops paging in
     * onScrolled), then replaces mPosts with the results.
     */
    private void searchPosts(String query) {
        mCommunity.setSearchString(query);

        enableSwipeToRefreshView(false);
        showProgress();

        // The query is trimmed; type falls back to "all" without a filter, and order is always
        // mOrder.
        mRepository.searchPostByQuery(query.trim(), filterObject != null ? getTypeValue() : "all", mOrder, mCommunityId, new IPostObject() {
            @Override
            public void result(List<PostObject> list) {
                mPosts.clear();
                mPosts.addAll(list);
                fillListByValue();

                // The reported depth and the tracker count are reset because the list content has
                // been replaced.
                trackDepth();

                hideProgress();
                checkVisibleNotDataImage();
                TrackUtils.trackSearch(mContext, query);
                StatTracker.trackScreen(mContext, mContext.getString(R.string.screen_search_result));
            }

            @Override
            public void result(List<PostObject> list, long read_id) {

            }

            @Override
            public void single_result(PostObject item) {

            }

            // On error swipe-refresh stays disabled until the next loadCommunityPosts call.
            @Override
            public void error(String s) {
                hideProgress();
            }
        });
    }

    /**
     * Sort order sent with every search request; only the search path uses it.
     */
    private String mOrder = "relevance";

    /**
     * Maps the filter's type id to the search API's type name. Ids 0 to 3 give all, text, gallery
     * and vote; any other id keeps "all". Requires filterObject to be non-null.
     */
    private String getTypeValue() {
        String type = "all";

        switch (filterObject.getTypeId()) {
            case 0:
                type = "all";
                break;
            case 1:
                type = "text";
                break;
            case 2:
                type = "gallery";
                break;

            case 3:
                type = "vote";
                break;
        }

        return type;
    }

    /**
     * Shows the empty-state image whenever mPosts is empty, which covers an empty first page and
     * an empty search result.
     */
    private void checkVisibleNotDataImage() {
        if (mPosts.size() <= 0) {
            mNoDataImg.setVisibility(View.VISIBLE);
        } else {
            mNoDataImg.setVisibility(View.GONE);
        }
    }

    /**
     * The filter counts as active unless it is null or has all default values (category -1, order
     * 0, type 0). The event carries that state and the dark flag to whoever draws the filter icon.
     */
    private void updateFilterIcon(boolean dark) {
        CommunityFilterEnabledEvent communityFilterEnabledEvent = new CommunityFilterEnabledEvent();
        communityFilterEnabledEvent.setEnabled(true);

        if (filterObject == null || (filterObject.getCategoryId() == -1 && filterObject.getOrderId() == 0 && filterObject.getTypeId() == 0))
            communityFilterEnabledEvent.setEnabled(false);

        communityFilterEnabledEvent.setDark(dark);
        EventBus.getDefault().post(communityFilterEnabledEvent);
    }

    /**
     * Same mapping as getTypeValue, but for any id, used for post paging: 0 to 3 give all, text,
     * gallery and vote, and anything else gives "all".
     */
    public String getType(int value) {
        String type = "all";

        switch (value) {
            case 0:
                type = "all";
                break;
            case 1:
                type = "text";
                break;
            case 2:
                type = "gallery";
                break;

            case 3:
                type = "vote";
                break;
        }

        return type;
    }

    /**
     * Only order id 1 means "added"; 0 and every other id mean "commented".
     */
    public String getOrder(int value) {
        return (value == 1) ? "added" : "commented";
    }

    /**
     * Does nothing while the menu has not been inflated; onCreateOptionsMenu and
     * changeToolBarIcons set the icon later.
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
     * The first call builds CommunityPostAdapter over mPosts with this as callback and attaches
     * the MadMixAdapter to the list. Later calls rebuild the item list and notify both adapters.
     */
    private void fillListByValue() {
        if (adapter == null) {
            adapter = new CommunityPostAdapter(mContext, mPosts, progressDialog, POST_FROM_TYPE.COMMUNITY, mCommunity, this, mSearchEdit != null ? mSearchEdit.getText().toString() : "");

            mMadMixAdapter.setItems(composePosts());
            mPostRecycleView.setAdapter(mMadMixAdapter);
        } else {
            adapter.notifyDataSetChanged();
            mMadMixAdapter.setItems(composePosts());
            mMadMixAdapter.notifyDataSetChanged();
        }

        // Reopens paging only after the items are on screen, and stops any swipe indicator.
        mTaskComplete = true;

        mSwipeLayout.setRefreshing(false);
    }

    /**
     * Updates matching posts in place; the loop does not stop at the first match. A vote event
     * disables further voting and stores the new poll data, while other events copy the like state
     * and the like and comment counts.
     */
    public void onEvent(PostsListUpdateEvent e) {
        for (PostObject mPostObject : mPosts) {
            if (mPostObject.getId() == e.idPost) {
                if (e.isVote) {
                    mPostObject.setOpros_can_vote(false);
                    mPostObject.setOpros(e.opros);
                } else {
                    mPostObject.setIsLiked(e.isLiked);
                    mPostObject.setLike_qty(e.countLikes);
                    mPostObject.setComment_qty(e.countComments);
                }
            }
        }

        mMadMixAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    /**
     * Stores the event's query on the community, then reloads the first unfiltered page.
     */
    public void onEvent(CommunityDownloadAllPosts e) {
        mCommunity.setSearchString(e.getSearchQuery());
        newAllDownload();
    }

    public void onEvent(CommunityPostSearchEvent event) {
        searchPosts(event.getSearchQuery());
    }

    /*click in view edit search*/
    public void onEvent(CommunitySearchEditClick e) {
        scrollRecyclerViewToFirstChild();
    }

    /**
     * Caches the menu items that joinCommunity, leaveCommunity and changeToolBarIcons set icons
     * on, then applies the icons for the current scroll state.
     */
    public void onCreateOptionsMenu(Menu menu) {
        joinLeaveCommunityMenuItem = menu.findItem(R.id.action_join);
        filterMenuItem = menu.findItem(R.id.action_filter);
        findUsersMenuItem = menu.findItem(R.id.action_users);

        updateFilterIcon(scroll_down);
        changeToolBarIcons(scroll_down);
    }

    /**
     * Guests are sent to the login dialog; members leave and non-members join.
     */
    public void joinAction() {
        if (Config.getCurrentUser(mContext) == null) {
            mContext.startActivity(new Intent(mContext, LoginDialog.class));
        } else {
            if (mIsMember) {
                leaveCommunity();
            } else {
                joinCommunity();
            }
        }
    }

    /**
     * Sends the categories and current filter to the filter screen. mContext must be an Activity
     * for startActivityForResult, and the result arrives in onActivityResult.
     */
    public void filterAction() {
        Intent intent = new Intent(mContext, CommunityFilterActivity.class);

        Bundle b = new Bundle();
        b.putParcelableArrayList("categories", mPostCategories);
        b.putSerializable("filter", filterObject);

        intent.putExtras(b);

        ((Activity) mContext).startActivityForResult(intent, REQUEST_FILTER);
    }

    /**
     * Does nothing until the community details have loaded.
     */
    public void userAction() {
        if (mCommunity != null) {
            Intent t = new Intent(mContext, CommunityMembersActivity.class);
            t.putExtra("community", mCommunity.getId());
            mContext.startActivity(t);
        }
    }

    /**
     * On success the menu icon is set to light first and then set again by changeToolBarIcons for
     * the current scroll state; other screens are told through CommunitiesListUpdateEvent.
     */
    public void joinCommunity() {
        showProgress();

        mRepository.joinCommunity(mCommunityId, new IBooleanObject() {
            @Override
            public void result(Boolean response) {
                mIsMember = true;

                joinLeaveCommunityMenuItem.setIcon(R.drawable.toolbar_community_remove);

                hideProgress();

                TrackUtils.followUnfollowCommunityTrack(mContext, CommunityDetailsViewModel.class.getSimpleName(), true);

                mAddPost.setVisibility(View.VISIBLE);

                updateCommunitiesList();

                changeToolBarIcons(scroll_down);
            }

            @Override
            public void error(String message, int code) {
                hideProgress();

                MessageDisplay.dialog(mContext).error(message);
            }
        });
    }

    /**
     * Mirror of joinCommunity: clears membership, hides the add-post button, and refreshes the
     * community list and icons.
     */
    public void leaveCommunity() {
        showProgress();

        mRepository.leaveCommunity(mCommunityId, new IBooleanObject() {
            @Override
            public void result(Boolean response) {
                mIsMember = false;

                joinLeaveCommunityMenuItem.setIcon(R.drawable.toolbar_community_add);

                hideProgress();

                TrackUtils.followUnfollowCommunityTrack(mContext, CommunityDetailsViewModel.class.getSimpleName(), false);

                mAddPost.setVisibility(View.GONE);

                updateCommunitiesList();

                changeToolBarIcons(scroll_down);
            }

            @Override
            public void error(String message, int code) {
                hideProgress();

                MessageDisplay.dialog(mContext).error(message);
            }
        });
    }

    private void updateCommunitiesList() {
        CommunitiesListUpdateEvent communitiesListUpdateEvent = new CommunitiesListUpdateEvent();
        EventBus.getDefault().post(communitiesListUpdateEvent);
    }

    /**
     * The dark argument picks the icon set for the users and join/leave items and the navigation
     * icon. The filter icon follows scroll_down, not this argument. mContext must be an
     * AppCompatActivity holding my_toolbar.
     */
    private void changeToolBarIcons(boolean dark) {
        updateFilterIcon(scroll_down);

        Toolbar myToolbar = (Toolbar) ((AppCompatActivity) mContext).findViewById(R.id.my_toolbar);

        if (dark) {
            findUsersMenuItem.setIcon(R.drawable.menu_find_friends_lbl_deactive);

            if (mIsMember) {
                joinLeaveCommunityMenuItem.setIcon(R.drawable.toolbar_community_remove_dark);
            } else {
                joinLeaveCommunityMenuItem.setIcon(R.drawable.toolbar_community_add_dark);
            }

            myToolbar.setNavigationIcon(R.drawable.ic_menu_dark_24dp);
        } else {
            findUsersMenuItem.setIcon(R.drawable.toolbar_community_users);

            if (mIsMember) {
                joinLeaveCommunityMenuItem.setIcon(R.drawable.toolbar_community_remove);
            } else {
                joinLeaveCommunityMenuItem.setIcon(R.drawable.toolbar_community_add);
            }

            myToolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);
        }
    }

    /**
     * A confirmed filter replaces filterObject and resets the list the way swipe-refresh does, but
     * reloads with the progress panel. A cancelled result changes nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {

        switch (requestCode) {
            case REQUEST_FILTER:
                if (resultCode == Activity.RESULT_OK) {
                    filterObject = (CommunityFilterObject) returnedIntent.getSerializableExtra("filter");

                    mLastId = 0;

                    mLayoutManager.scrollToPosition(0);
                    mPostRecycleView.removeAllViews();
                    mPosts.clear();

                    trackDepth();

                    loadCommunityPosts(true);
                }
                break;
        }
    }

    /**
     * Despite its name, this reveals the fake toolbar background and its shadow for the scrolled
     * state and switches to the dark icons.
     */
    public void hideToolbarBy(Context c) {
        View viewFakeToolbar = ((Activity) c).findViewById(R.id.view_fake_toolbar);
        View viewShadow = ((Activity) c).findViewById(R.id.shadow_divider);

        viewFakeToolbar.setVisibility(View.VISIBLE);
        viewShadow.setVisibility(View.VISIBLE);

        changeToolBarIcons(true);
    }

    /**
     * Hides the fake toolbar background and shadow for the top-of-list state and restores the
     * light icons.
     */
    public void showToolbarBy(Context c) {
        View viewFakeToolbar = ((Activity) c).findViewById(R.id.view_fake_toolbar);
        View viewShadow = ((CommunityDetailsActivity) c).findViewById(R.id.shadow_divider);

        viewFakeToolbar.setVisibility(View.GONE);
        viewShadow.setVisibility(View.GONE);

        changeToolBarIcons(false);
    }

    /**
     * Besides the gesture, this flag gates paging in onScrolled.
     */
    private void enableSwipeToRefreshView(boolean enabled) {
        mSwipeLayout.setEnabled(enabled);
    }

    public void showProgress() {
        Animation slideUpAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);

        progressDialog.startAnimation(slideUpAnimation);
        progressDialog.setVisibility(View.VISIBLE);
    }

    /**
     * Only animates when the panel is visible, so repeated calls from several callbacks do not
     * replay the slide-down.
     */
    public void hideProgress() {
        if (progressDialog.getVisibility() == View.VISIBLE) {
            Animation slideDownAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);

            progressDialog.startAnimation(slideDownAnimation);
            progressDialog.setVisibility(View.GONE);
        }
    }

    /**
     * Registers delegates for posts, vote posts, photo posts, banners and the header, matching the
     * item kinds composePosts wraps.
     */
    private void initMadMixAdapter() {
        mMadMixAdapter = new MadMixAdapter();

        mMadMixAdapter.addDelegate(new PostDelegate(mContext, POST_FROM_TYPE.COMMUNITY, true));
        mMadMixAdapter.addDelegate(new PostVoteDelegate(mContext, POST_FROM_TYPE.COMMUNITY, true));
        mMadMixAdapter.addDelegate(new PostPhotoDelegate(mContext, POST_FROM_TYPE.COMMUNITY, true));
        mMadMixAdapter.addDelegate(new DfpBannerDelegate(mContext, mRepository));
        mMadMixAdapter.addDelegate(new HeaderDelegate(mContext));
    }

    private static final int ADX_START_POSITION = 9;
    private static final int ADX_INTERVAL = 9;

    /**
     * The community header goes at index 0 and the posts follow. A banner is then inserted at
     * index 9 and every 9 positions of the growing list. With 20 posts: 21 items, a banner at 9
     * (22 items), another at 18 (23 items), and k=27 stops, so 8 items lie between banners.
     */
    private List<ItemWrapper> composePosts() {
        List<ItemWrapper> items = new LinkedList<>();
        items.add(new ItemWrapper(mCommunity));

        for (PostObject post : mPosts) {
            items.add(new ItemWrapper(post));
        }

        for (int k = ADX_START_POSITION; k < items.size(); k += ADX_INTERVAL) {
            items.add(k, new ItemWrapper(new DfpBannerModel()));
        }

        return items;
    }

    /**
     * Text from a previous search field is copied into the new field before the watcher is
     * attached, so the restored text does not start a search. Each call creates a new handler and
     * watcher.
     */
    @Override
    public void setEditSearchView(EditText mInputQuery) {
        try {
            if (mSearchEdit != null && !TextUtils.isEmpty(mSearchEdit.getText().toString())) {
                String rememberSearchKey = mSearchEdit.getText().toString();
                mInputQuery.setText(rememberSearchKey);
            }

            this.mSearchEdit = mInputQuery;
            initHandler();
            initTextChangedListenerForSearchEdit();

            mSearchEdit.addTextChangedListener(mTextWatcher);

            mSearchEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mLayoutManager.canScrollVertically()) {
                        View v = mPostRecycleView.getChildAt(0);
                        Rect visibleRect = new Rect();
                        v.getHitRect(visibleRect);

                        final int heightHeader = v.getMeasuredHeight();
                        // Scrolls so that the first child ends 3 × dimen_50 above the top edge.
                        // For example, a 600 px child with top -100 and dimen_50 at 50 px gives
                        // 600 − 100 − 150 = 350 px.
                        int offset = heightHeader - Math.abs(visibleRect.top) - (mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_50) * 3);
                        mPostRecycleView.smoothScrollBy(0, offset);
                    }
                }
            });
        } catch (NullPointerException e) {
            // A null view or field during this setup is only logged, and the method returns
            // without the remaining wiring.
            e.printStackTrace();
        }
    }

    /**
     * Same scroll computation as the search field click, triggered by CommunitySearchEditClick; it
     * measures whichever child is currently first attached.
     */
    private void scrollRecyclerViewToFirstChild() {
        final View v = mPostRecycleView.getChildAt(0);
        Rect visibleRect = new Rect();
        v.getHitRect(visibleRect);

        final int heightHeader = v.getMeasuredHeight();
        int offset = heightHeader - Math.abs(visibleRect.top) - (mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_50) * 3);
        mPostRecycleView.smoothScrollBy(0, offset);
    }
}
