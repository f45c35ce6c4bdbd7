/*
 * Runs the main post feed screen for the views a fragment hands to the constructor. Pages of posts
 * come from the Repository through loadPosts, loadCommunityPosts or searchPosts into mPostsList,
 * and composePosts wraps them with banner, create-post and update-prompt items for the
 * MadMixAdapter, mirroring the result in mComposedItems. Paging is gated by mTaskComplete and by
 * detaching the scroll listener and disabling swipe-to-refresh while a request runs, and clearList
 * resets the mLastId cursor so the next load starts from the first page. Search, sort order,
 * filter screens and feed choices all end in one of those loaders. EventBus events, registered in
 * the constructor and unregistered in onDestroy, drive navigation and in-place post updates.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import com.google.android.material.appbar.AppBarLayout;
import androidx.fragment.app.Fragment;
import androidx.core.view.MenuItemCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.PostAdapter;
import com.calvedex.baby_ru.adapters.ShareIntentListAdapter;
import com.calvedex.baby_ru.adapters.SimpleTextAdapter;
import com.calvedex.baby_ru.analytics.FeedTracker;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.app.Preference;
import com.calvedex.baby_ru.components.livebroadcast.delegates.brandpost.BrandPostDelegate;
import com.calvedex.baby_ru.components.livebroadcast.delegates.createpost.CreatePostDelegate;
import com.calvedex.baby_ru.components.livebroadcast.delegates.createpost.CreatePostModel;
import com.calvedex.baby_ru.components.livebroadcast.delegates.dfp.banner.DfpBannerDelegate;
import com.calvedex.baby_ru.components.livebroadcast.delegates.dfp.banner.DfpBannerModel;
import com.calvedex.baby_ru.components.livebroadcast.delegates.dfp.bannerBig.DfpBannerBigDelegate;
import com.calvedex.baby_ru.components.livebroadcast.delegates.dfp.bannerBig.DfpBannerBigModel;
import com.calvedex.baby_ru.components.livebroadcast.delegates.fallback.FallbackDelegate;
import com.calvedex.baby_ru.components.livebroadcast.delegates.post.PostDelegate;
import com.calvedex.baby_ru.components.livebroadcast.delegates.post.photo.PostPhotoDelegate;
import com.calvedex.baby_ru.components.livebroadcast.delegates.post.vote.PostVoteDelegate;
import com.calvedex.baby_ru.components.livebroadcast.delegates.promo.PromoPostItemDelegate;
import com.calvedex.baby_ru.components.livebroadcast.delegates.promo.ShowPromoEvent;
import com.calvedex.baby_ru.components.livebroadcast.delegates.specproject.ShowSpecProjectEvent;
import com.calvedex.baby_ru.components.livebroadcast.delegates.specproject.SpecProjectPostItemDelegate;
import com.calvedex.baby_ru.components.livebroadcast.delegates.updateapp.UpdateAppDelegate;
import com.calvedex.baby_ru.components.livebroadcast.delegates.updateapp.UpdateAppItemWrapper;
import com.calvedex.baby_ru.components.livebroadcast.delegates.updateapp.UpdateAppModel;
import com.calvedex.baby_ru.events.AddPostEvent;
import com.calvedex.baby_ru.events.LiveBroadcastFilterEnabledEvent;
import com.calvedex.baby_ru.events.LiveBroadcastLoadedEvent;
import com.calvedex.baby_ru.events.NavigationDrawerUpdateEvent;
import com.calvedex.baby_ru.events.NewPostsEvent;
import com.calvedex.baby_ru.events.NotificationCountToolbarSetVisibleEvent;
import com.calvedex.baby_ru.events.PostsListUpdateEvent;
import com.calvedex.baby_ru.events.ScrollToFirstCommentEvent;
import com.calvedex.baby_ru.events.ScrolledToFirstCommentEvent;
import com.calvedex.baby_ru.events.ShowAnketaEvent;
import com.calvedex.baby_ru.events.ShowLoginEvent;
import com.calvedex.baby_ru.events.ShowPhotoEvent;
import com.calvedex.baby_ru.events.ShowPostActionsEvent;
import com.calvedex.baby_ru.events.ShowPostEvent;
import com.calvedex.baby_ru.events.ShowPostLatestCommentEvent;
import com.calvedex.baby_ru.events.ShowPostWithCommentEvent;
import com.calvedex.baby_ru.events.ShowProfileEvent;
import com.calvedex.baby_ru.events.TutorialHiddenEvent;
import com.calvedex.baby_ru.events.TutorialPageChangedEvent;
import org.alrirex.model.ChildObject;
import com.calvedex.baby_ru.model.FeedFilterObject;
import com.calvedex.baby_ru.model.FilterObject;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.model.SearchOrder;
import org.alrirex.model.UserObject;
import com.calvedex.baby_ru.model.enums.POST_FROM_TYPE;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;
import com.calvedex.baby_ru.server.interfaces.IPostObject;
import com.calvedex.baby_ru.server.interfaces.IProfileObject;
import com.calvedex.baby_ru.server.interfaces.IStringListObject;
import com.calvedex.baby_ru.server.interfaces.IUserObject;
import com.calvedex.baby_ru.services.CheckNewEventsAndMessagesService;
import com.calvedex.baby_ru.services.CheckNewPostsService;
import com.calvedex.baby_ru.ui.filterfeed.ShowFilteredContentEvent;
import com.calvedex.baby_ru.usecase.post.DeletePostInteractor;
import com.calvedex.baby_ru.usecase.post.RemovePostFromBookmarks;
import com.calvedex.baby_ru.util.Alerts;
import com.calvedex.baby_ru.util.AnimationHelper;
import com.calvedex.baby_ru.util.CustomLinearLayoutManager;
import com.calvedex.baby_ru.util.DialogUtils;
import com.calvedex.baby_ru.util.DownloadImageFileTask;
import com.calvedex.baby_ru.util.LocationDetectService;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.PhotoUtils;
import com.calvedex.baby_ru.util.SearchOrderHelper;
import com.calvedex.baby_ru.util.SearchViewFormatter;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.AnketaActivity;
import com.calvedex.baby_ru.view.FeedsFilterDialog;
import com.calvedex.baby_ru.view.FillImageActivity;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import com.calvedex.baby_ru.view.utils.DeepLinkHelper;
import com.calvedex.baby_ru.view.InviteFriendsToReadActivity;
import com.calvedex.baby_ru.AbstractActivity;
import com.calvedex.baby_ru.view.LiveBroadcastFilterActivity;
import com.calvedex.baby_ru.view.LoginDialog;
import com.calvedex.baby_ru.view.PostActivity;
import com.calvedex.baby_ru.view.PostAmountTrackOnScrollListener;
import com.calvedex.baby_ru.view.PostNewActivity;
import com.calvedex.baby_ru.view.ProfileActivity;
import com.calvedex.baby_ru.view.SelectBookmarksFolderDialog;
import com.calvedex.baby_ru.view.WebBrowserActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import ru.dranofen.madmixadapter.ItemWrapper;
import ru.dranofen.madmixadapter.MadMixAdapter;

import timber.log.Timber;

/**
 * Callbacks share state through fields: mPostsList holds raw posts, mComposedItems holds what the
 * adapter shows by position, mLastId is the paging cursor and mTaskComplete gates the next page.
 * The class is the click listener for several views and tells them apart by id in onClick.
 */
public class LiveBroadcastViewModel extends AbstractLiveBroadcastViewModel implements View.OnClickListener {

    private static final int ADX_INTERVAL = 10;
    /**
     * Banners are inserted while the list grows, so each one shifts the later items. For example,
     * a create-post item plus 30 posts gives 31 items, and banners go in at 5, 15 and 25 (sizes
     * 32, 33, 34). The loop then stops at 35, leaving nine content items between banners.
     */
    private static final int ADX_START_POSITION = 5;
    /**
     * Index in the final composed list, counted after the banners and the big banner are already
     * in place.
     */
    private static final int UPDATE_ITEM_POSITION = 4;

    private static final String TAG = "LiveBroadcastViewModel";
    /**
     * Passed as "max_count" to the multiple-pick gallery intent.
     */
    private final int MAX_COUNT = 10;
    /**
     * Compared against the untrimmed query length, so "ab" qualifies and "a" does not.
     */
    private final int MIN_LENGTH_INPUT_TEXT_FOR_QUERY = 2;
    private final int MESSAGE_TEXT_CHANGED = 100;
    /**
     * Milliseconds the search waits after the last keystroke before it runs.
     */
    private final int DEFAULT_DELAY_QUERY = 750;
    /**
     * Static, so its value is shared by every instance of this class. It is set on a downward
     * scroll over 70 px and cleared on an upward scroll over 5 px.
     */
    private static boolean scroll_down;
    /**
     * Request codes go through the fragment's startActivityForResult and are told apart in
     * onActivityResult.
     */
    private final int REQ_CODE_FILTER = 568;
    private final int REQ_CODE_IMAGE_FROM_GALLERY = 456;
    private final int REQ_CODE_IMAGE_FROM_CAMERA = 457;
    private final int REQ_CODE_FEEDS = 458;
    /**
     * Index i here matches adapter position i. ScrollToFirstCommentEvent and remove rely on that
     * to map positions to models, so it must be refilled whenever the adapter's items are set from
     * composePosts.
     */
    private final List<ItemWrapper> mComposedItems = new ArrayList<>();
    private final Map<SearchOrder, String> mSearchOrderTextMap = new HashMap<>();
    /**
     * Cleared before each camera or gallery launch and then sent to PostNewActivity as the
     * "photos" extra.
     */
    private ArrayList<String> mPathToPhotosList = new ArrayList<>();
    /**
     * Created in initHandler. It carries the debounced search message.
     */
    private Handler mHandler;

    /**
     * Null until onCreateOptionsMenu runs. handleSearchViewQuery reads it directly, and
     * hideKeyboard swallows the NullPointerException.
     */
    SearchView mSearchView;

    /**
     * Set only when a query long enough to search is typed. Once it is non-null, clearing the box
     * reloads the feed. Nothing shown resets it to null.
     */
    private String lastSearchSymbol = null;
    /**
     * First visible position, updated on every scroll and zeroed by resetScrollPosition.
     */
    private int mScrollPosition = 0;
    /**
     * Community whose posts loadCommunityPosts requests; it is set when feed type 7 is chosen.
     */
    private int mCommunityId = 0;
    private int attemptLoadAdsCount = 0;
    /**
     * Paging cursor: 0 means the first page. The live feed takes the server's last_id, and the
     * community feed takes the id of the last post received.
     */
    private long mLastId = 0;
    /**
     * True only after a page has arrived and been shown, or after a failed request. The scroll
     * listener asks for the next page only while it is true.
     */
    private boolean mTaskComplete = false;
    /**
     * Tells paging and refresh which loader to repeat: the community feed or the live feed.
     */
    private boolean loadFromCommunity = false;
    /**
     * Defaults to false, so the create-post card appears only after the plain live feed is chosen
     * (filter type 0) or the filter screen returns a default filter.
     */
    private boolean mEnableCreatePostItem;

    /**
     * Handles paging at the list end, keyboard hiding, the floating add-post button and the "see
     * new" button, all from the scroll delta and the visible positions.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Any vertical movement closes the soft keyboard left open by the search field.
            if (dy != 0) {
                hideKeyboard();
            }
            int visibleItemCount = mLayoutManager.getChildCount();
            int totalItemCount = mLayoutManager.getItemCount();
            int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
            // For example, with first visible 20, five children visible and 25 items in total, 20
            // + 5 >= 25, so the next page is due.
            boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;
            mScrollPosition = firstVisibleItem;
            // Reached the end of the list: load the next page
            if (loadMore && totalItemCount > 0 && mTaskComplete) {
                // Cleared at once so another scroll callback in the same gesture cannot start a
                // second request. The loaders also clear it through preventLoadingNewPosts.
                mTaskComplete = false;
                if (loadFromCommunity) {
                    loadCommunityPosts(true);
                } else {
                    loadPosts(true, mCurrentFilterObject);
                }
            }
            // Scrolling up by more than 5 px re-arms paging. While a page request runs this
            // listener is detached, so no scroll asks for that page again. It is also the only
            // re-arm after an empty page, because that path never calls allowLoadNewPosts.
            if (dy > 70) {
                scroll_down = true;
            } else if (dy < -5) {
                scroll_down = false;
                mTaskComplete = true;
            }
            // The && binds tighter than the ||, so the button always shows while the create-post
            // card is disabled, even for guests. Otherwise it shows only for signed-in users
            // scrolled past the card's position. For example, with a brand post first the
            // threshold is 1, and the button appears once position 2 is the first visible.
            if (isAuthorized && firstVisibleItem > getPositionCreatePostItem() || !mEnableCreatePostItem) {
                setAddPostVisible(true);
            } else {
                setAddPostVisible(false);
            }
            // Scrolling down hides the "see new" button. Scrolling up shows it only when the
            // new-posts flag is set, the title is a live feed and search is off. When the flag is
            // unset, checkOnNewPostsFromPref hides the button as a side effect.
            if (dy > 0) {
                hideSeeNew();
            } else if (dy < 0 && checkOnNewPostsFromPref() && !isSearchActive) {
                showSeeNew();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Only defers to the base class; paging is decided in onScrolled.
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    MenuItemCompat.OnActionExpandListener onActionExpandListener = new MenuItemCompat.OnActionExpandListener() {
        @Override
        public boolean onMenuItemActionExpand(MenuItem item) {
            // Returning true lets the search item expand. Expanding switches to search mode and
            // fetches popular queries to show under the field.
            setSearchActive(true);
            loadTopSearchKeysAndShowThem();
            return true;
        }

        @Override
        public boolean onMenuItemActionCollapse(MenuItem item) {
            // Leaves search mode and returns true so the item can collapse.
            setSearchActive(false);
            return true;
        }
    };

    private SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String s) {
            // Returns false so the SearchView keeps its default submit handling. Searches run only
            // from the debounced text changes.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            // Tests the view's current query rather than s. A non-blank query of two or more
            // characters schedules a search, and a blank query after an earlier search reloads the
            // feed. A single character does nothing, so typing "b" waits and typing "ba" schedules
            // a search.
            if (!isEmpty(mSearchView.getQuery().toString()) && checkLengthSearchedText(mSearchView.getQuery().toString())) {
                lastSearchSymbol = s;
                // Debounce typing before running the search
                mHandler.removeMessages(MESSAGE_TEXT_CHANGED);
                // The text rides in the message, but the handler ignores it and re-reads
                // mSearchView's query when it fires.
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_TEXT_CHANGED, s), DEFAULT_DELAY_QUERY);
            } else if (isEmpty(mSearchView.getQuery().toString()) && lastSearchSymbol != null) {
                // Reloads the feed from its first page under the current filter, replacing the
                // search results.
                newAllDownload(mCurrentFilterObject);
            }
            // Reports the change as handled.
            return true;
        }
    };

    SwipeRefreshLayout.OnRefreshListener swipeListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Clears the list and reloads the first page from the same source that paging uses,
            // without the bottom progress panel for the live feed.
            updateList(false);
            checkOnNewPostsFromPref();
        }
    };

    private Context mContext;
    private RecyclerView mRecyclerView;
    private CustomLinearLayoutManager mLayoutManager;
    private RelativeLayout progressDialog;
    private View mSortOrderView;
    private TextView mSortOrderTextView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private Uri imageUri;
    /**
     * Null until the first loadPosts or filter result. loadPosts calls getMobile() on the filter
     * it receives, so paths that pass this field need it set first.
     */
    private FilterObject mCurrentFilterObject;
    /**
     * Holds the delayed ScrolledToFirstCommentEvent so TutorialPageChangedEvent can cancel it.
     */
    private Handler mCommentCirclePaintHandler;
    /**
     * Last post view found on screen. It keeps its value across loop iterations in the
     * ScrollToFirstCommentEvent handler.
     */
    private View tempItemView;

    private List<PostObject> mPostsList;
    private TextView mNoDataText;
    private ImageView mNoDataImg;
    private ImageView mAddPhotoPostImg;
    private Button mSeeNewRecordsBtn;
    /**
     * Besides the toolbar text, it decides whether the new-posts flag applies, because only the
     * two live titles allow the "see new" button.
     */
    private String mCurrentTitle;
    private View mAddPostLay;
    /**
     * Read once in the constructor, so signing in later does not change the add-post button logic
     * of this instance.
     */
    private boolean isAuthorized;
    private Fragment mFragment;
    private TextView mAddPostText;
    private RecyclerView mTopSearchKeyRecycler;
    private SimpleTextAdapter mTopSearchAdapter;
    private View mTopSearchView;

    private RelativeLayout mToolbarContainer;
    /**
     * Saved so setToolbarScroll can restore the toolbar's collapsing behaviour after pinning it
     * with flags 0.
     */
    private int mOriginalToolbarScrollFlags;
    private boolean isSearchActive = false;
    private MadMixAdapter mMadMixAdapter;
    private FeedTracker mFeedTracker;
    private final PostAmountTrackOnScrollListener mPostAmountTrackOnScrollListener;
    private final SearchOrderHelper mSearchOrderHelper;

    /**
     * Binds the views and listeners and starts the services, but loads no posts itself; the first
     * page comes from a later feed choice or filter call. EventBus registration here must be
     * matched by onDestroy, or this object keeps receiving events after the screen is gone.
     */
    public LiveBroadcastViewModel(
            Fragment fragment, Context context, RelativeLayout progress, RecyclerView recycler, RecyclerView searchRecycler, View searchView,
            View sortOrderView, TextView sortOrderTextView, SwipeRefreshLayout swipeRefreshLayout, TextView addPost, TextView noDataText,
            ImageView noDataImg, ImageView addPhotoPostImg, Button seeNewRecordsBtn, View addPostLay, Repository repository,
            RelativeLayout toolbarContainer) {
        super(context, repository);
        mContext = context;
        mRecyclerView = recycler;
        progressDialog = progress;
        mSortOrderView = sortOrderView;
        mSortOrderTextView = sortOrderTextView;
        mSwipeRefreshLayout = swipeRefreshLayout;
        mFragment = fragment;
        mTopSearchKeyRecycler = searchRecycler;
        mTopSearchView = searchView;
        mToolbarContainer = toolbarContainer;
        // The cast requires the toolbar container to sit directly in an AppBarLayout; other parent
        // params throw ClassCastException.
        mOriginalToolbarScrollFlags = ((AppBarLayout.LayoutParams) toolbarContainer.getLayoutParams()).getScrollFlags();
        mAddPostText = addPost;
        mNoDataText = noDataText;
        mNoDataImg = noDataImg;
        mAddPhotoPostImg = addPhotoPostImg;
        mSeeNewRecordsBtn = seeNewRecordsBtn;
        mAddPostLay = addPostLay;
        mCurrentTitle = context.getString(R.string.live);
        isAuthorized = Config.getCurrentUser(mContext) != null;
        mPostsList = new ArrayList<>();
        mFeedTracker = new FeedTracker(mContext, FeedTracker.Type.FEED);
        mLayoutManager = new CustomLinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Drops listeners left on the shared RecyclerView so that only this instance's two scroll
        // listeners stay attached.
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(scrollListener);
        mPostAmountTrackOnScrollListener = new PostAmountTrackOnScrollListener(mLayoutManager);
        mRecyclerView.addOnScrollListener(mPostAmountTrackOnScrollListener);
        mSwipeRefreshLayout.setOnRefreshListener(swipeListener);
        mSeeNewRecordsBtn.setOnClickListener(this);
        initSearchOrderTextMap();
        // The helper calls applySearchOrder when the user picks an order in its dialog.
        mSearchOrderHelper = new SearchOrderHelper(mContext, this::applySearchOrder);
        // Set before the label is filled in, so the sort bar starts by showing the date order.
        mSearchOrderHelper.setSearchOrder(SearchOrder.DATE);
        mSortOrderTextView.setText(getSearchOrderText(mSearchOrderHelper.getSearchOrder()));
        mSortOrderView.setOnClickListener(v -> mSearchOrderHelper.showSelectOrderDialog());
        initMadMixAdapter();
        mRecyclerView.setAdapter(mMadMixAdapter);
        // Registered only after every field events touch has been assigned.
        EventBus.getDefault().register(this);
        initHandler();
        // 1 asks the service to watch all posts, as the parameter's doc states.
        startCheckNewPostsService(1);
        startCheckNotificationCountService();
        setAddPost();
        StatTracker.trackScreen(mContext, mContext.getString(R.string.screen_main_feed));
        TrackUtils.userGuestTrackEvent(mContext, "Live broadcast all");
        setupTopSearchRecycler();
        // The outer area is optional in the layout. A tap on it hides the popular-queries panel
        // and restores toolbar scrolling.
        View viewOuter = mTopSearchView.findViewById(R.id.view_outer);
        if (viewOuter != null) {
            viewOuter.setOnClickListener(this);
        }
    }

    @Override
    protected Fragment getFragment() {
        return mFragment;
    }

    private void initLastLocation() {
        // Runs on every onStart, so the stored location is refreshed each time the screen becomes
        // visible.
        LocationDetectService.startLocal(mContext);
    }

    private void initSearchOrderTextMap() {
        // Relies on the array order: relevance first, then date, then comment date. An array with
        // fewer than three entries throws ArrayIndexOutOfBoundsException.
        final String[] searchOrderTextArray = mContext.getResources().getStringArray(R.array.live_broadcast_filter_order_text);
        mSearchOrderTextMap.put(SearchOrder.RELEVANCE, searchOrderTextArray[0]);
        mSearchOrderTextMap.put(SearchOrder.DATE, searchOrderTextArray[1]);
        mSearchOrderTextMap.put(SearchOrder.COMMENT_DATE, searchOrderTextArray[2]);
    }

    final void applySearchOrder(SearchOrder searchOrder) {
        // Updates the label and re-runs the current query, so a new order re-searches and an empty
        // box reloads the feed. It needs mSearchView to exist.
        mSortOrderTextView.setText(getSearchOrderText(searchOrder));
        handleSearchViewQuery(mCurrentFilterObject);
    }

    private String getSearchOrderText(SearchOrder searchOrder) {
        // Returns null for an order that is not one of the three mapped.
        return mSearchOrderTextMap.get(searchOrder);
    }

    private void setupTopSearchRecycler() {
        // Vertical scrolling is switched off so the short list of popular queries does not scroll
        // itself.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mTopSearchKeyRecycler.setLayoutManager(layoutManager);
        mTopSearchKeyRecycler.setHasFixedSize(true);
        // A tap puts the text into the search field with submit true. The text-change listener
        // then schedules the search, since submit itself returns false.
        mTopSearchAdapter = new SimpleTextAdapter(text -> mSearchView.setQuery(text, true));
        mTopSearchKeyRecycler.setAdapter(mTopSearchAdapter);
    }

    private void initMadMixAdapter() {
        // Each model type gets its delegate here, and FallbackDelegate is set as the adapter's
        // fallback. A new item model needs its delegate added here.
        mMadMixAdapter = new MadMixAdapter();
        mMadMixAdapter.addDelegate(new CreatePostDelegate(mContext));
        mMadMixAdapter.addDelegate(new PostDelegate(mContext, POST_FROM_TYPE.LIVEBROADCAST, true, mContext.getString(R.string.screen_main_feed)));
        mMadMixAdapter.addDelegate(new PostPhotoDelegate(mContext, POST_FROM_TYPE.LIVEBROADCAST, true, mContext.getString(R.string.screen_main_feed)));
        mMadMixAdapter.addDelegate(new PostVoteDelegate(mContext, POST_FROM_TYPE.LIVEBROADCAST, true, mContext.getString(R.string.screen_main_feed)));
        mMadMixAdapter.addDelegate(new DfpBannerDelegate(mContext, mRepository));
        mMadMixAdapter.addDelegate(new DfpBannerBigDelegate(mContext, mRepository));
        mMadMixAdapter.addDelegate(new SpecProjectPostItemDelegate(mContext));
        mMadMixAdapter.addDelegate(new BrandPostDelegate(mContext));
        mMadMixAdapter.addDelegate(new PromoPostItemDelegate(mContext));
        mMadMixAdapter.addDelegate(new UpdateAppDelegate(mContext));
        mMadMixAdapter.setFallbackDelegate(new FallbackDelegate(mContext));
    }

    /**
     * Builds the displayed list in a fixed order: create-post card, posts, small banners, big
     * banner at 1, then the update prompt at 4. Later insertions shift the earlier ones. For
     * example, with the card and 3 posts: [card, p0, p1, p2], no small banner since 5 >= 4, big
     * banner → [card, big, p0, p1, p2], and the update item goes to index 4 if it is needed.
     */
    private List<ItemWrapper> composePosts() {
        final List<ItemWrapper> items = new LinkedList<>();
        final UserObject currentUser = Config.getCurrentUser(mContext);
        // Guests get a null avatar URL in the card model.
        final String avatarUrl = currentUser != null ? currentUser.getAvatar_90x90() : null;

        if (mEnableCreatePostItem) {
            final CreatePostModel createPostModel = new CreatePostModel(avatarUrl);
            items.add(CreatePostDelegate.wrap(createPostModel));
        }

        //Composing posts
        for (PostObject post : mPostsList) {
            items.add(new ItemWrapper(post));
        }
        // items.size() is re-read after each insert, so more posts give more banners; see the
        // worked example at the constants.
        for (int position = ADX_START_POSITION; position < items.size(); position += ADX_INTERVAL) {
            items.add(position, new ItemWrapper(new DfpBannerModel()));
        }
        // The big banner goes in only when there are at least two posts and the second raw post is
        // not ad-branded. It lands at index 1, after the card or, without the card, after the
        // first post.
        if (mPostsList.size() > 1 && !mPostsList.get(1).isAdBranding()) {
            items.add(1, new ItemWrapper(new DfpBannerBigModel()));
        }

        // Inserted last, so index 4 counts every banner already placed. It is skipped when the
        // list has four items or fewer.
        if (appVersionIsDeprecated() && items.size() > UPDATE_ITEM_POSITION) {
            final UpdateAppModel updateAppModel = new UpdateAppModel(Preference.takeActualVersionUpdateText(mContext));
            items.add(UPDATE_ITEM_POSITION, new UpdateAppItemWrapper(updateAppModel));
        }
        // Refreshes the position mirror that ScrollToFirstCommentEvent handling and remove read.
        mComposedItems.clear();
        mComposedItems.addAll(items);
        return items;
    }

    private boolean appVersionIsDeprecated() {
        boolean updateAppNeeded = false;
        try {
            // Any exception, such as an unreadable version, leaves the result false, so no update
            // prompt is added.
            updateAppNeeded = Utils.getCurrentVersionCode(mContext) < Preference.takeActualVersionCode(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updateAppNeeded;
    }

    private int getPositionCreatePostItem() {
        // Threshold the scroll listener compares against: 1 when the first raw post is ad-branded,
        // otherwise 0.
        return collectionContainBrandPost() ? 1 : 0;
    }

    private boolean collectionContainBrandPost() {
        // An empty list counts as having no brand post.
        return !mPostsList.isEmpty() && mPostsList.get(0).isAdBranding();
    }

    /**
     * @param broadcastType 0 - site posts, 1 - all posts.
     */
    public void startCheckNewPostsService(int broadcastType) {
        // The extra selects which feed the service watches.
        Intent intent = new Intent(mContext, CheckNewPostsService.class);
        intent.putExtra("LIVE_BROADCAST_TYPE_EXTRA", broadcastType);
        // Stopping first restarts the service, so a new broadcast type takes effect even when it
        // is already running.
        mContext.stopService(intent);
        mContext.startService(intent);
    }

    private void setAddPost() {
        // Only signed-in users get click handlers. For guests both views stay inert.
        if (Config.getCurrentUser(mContext) != null) {
            mAddPostLay.setOnClickListener(this);
            mAddPhotoPostImg.setOnClickListener(this);
        }
    }

    private void setAddPostVisible(boolean visible) {

        // Acts only on GONE to VISIBLE and back. A view set to INVISIBLE elsewhere is left as it
        // is.
        if (visible && mAddPostLay.getVisibility() == View.GONE) {
            mAddPostLay.setVisibility(View.VISIBLE);
        } else if (!visible && mAddPostLay.getVisibility() == View.VISIBLE) {
            mAddPostLay.setVisibility(View.GONE);
        }

    }

    private void startCheckNotificationCountService() {
        // The message and notification counter service is started only for a signed-in user.
        if (Config.getCurrentUser(mContext) != null) {
            Intent intent = new Intent(mContext, CheckNewEventsAndMessagesService.class);
            mContext.startService(intent);
        }
    }


    public void onDestroy() {
        // Records the scroll depth before teardown, then stops receiving events and releases the
        // adapter. Only the new-posts service is stopped here.
        trackDepth();
        EventBus.getDefault().unregister(this);
        mRecyclerView.setAdapter(null);
        mContext.stopService(new Intent(mContext, CheckNewPostsService.class));
    }

    public void onStart() {
        // Re-checks the new-posts flag, restores the saved title, refreshes the user profile and
        // starts location detection each time the screen starts.
        checkOnNewPostsFromPref();
        if (!Utils.isNullOrEmpty(mCurrentTitle)) {
            setTitle(mCurrentTitle);
        }
        updateCurrentUser();
        initLastLocation();
    }

    private void trackDepth() {
        // Sends the deepest first-visible position reached, then resets the counter so the next
        // report starts from zero.
        final int depth = mPostAmountTrackOnScrollListener.getFirstVisibleItemPosition();
        mFeedTracker.trackDepth(depth, mContext.getString(R.string.screen_main_feed));
        mPostAmountTrackOnScrollListener.resetCount();
    }

    private void updateCurrentUser() {
        UserObject user = Config.getCurrentUser(mContext);
        if (user != null) {
            // On success the stored user is replaced and the navigation drawer is asked to redraw.
            // Errors are ignored and the cached user stays.
            mRepository.getUserProfile(
                    user.getId(), new IProfileObject() {
                        @Override
                        public void result(UserObject u, List<ChildObject> childs, boolean isFriend) {
                            Config.setCurrentUser(u, mContext);
                            NavigationDrawerUpdateEvent navigationDrawerUpdateEvent = new NavigationDrawerUpdateEvent();
                            EventBus.getDefault().post(navigationDrawerUpdateEvent);
                        }

                        @Override
                        public void error(String error) {
                        }
                    }
            );
        }
    }

    /**
     * Nothing happens on stop; services and event registration last until onDestroy.
     */
    public void onStop() {

    }


    public void filterOpen() {
        final Intent intent = new Intent(mContext, LiveBroadcastFilterActivity.class);
        // The result comes back as REQ_CODE_FILTER and is read from stored preferences in
        // onActivityResult.
        mFragment.startActivityForResult(intent, REQ_CODE_FILTER);
    }

    public void feedsFilterOpen() {
        // mCommunities comes from the base class. The result returns as REQ_CODE_FEEDS.
        mFragment.startActivityForResult(FeedsFilterDialog.getCallingIntent(mContext, mCommunities), REQ_CODE_FEEDS);
    }


    /**
     * Must run before any search or sort-order action, because it is what assigns mSearchView. The
     * cast expects the menu's action view to be the appcompat SearchView.
     */
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        mSearchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        mSearchView.setOnQueryTextListener(onQueryTextListener);
        MenuItemCompat.setOnActionExpandListener(searchItem, onActionExpandListener);
        final SearchViewFormatter formatter = new SearchViewFormatter();
        formatter.setSearchCloseIconResource(R.drawable.clear_search_field_icon);
        formatter.setSearchIconResource(R.drawable.edit_search_icon, true, true);
        formatter.setSearchHintColorResource(R.color.hint);
        formatter.setSearchTextColorResource(R.color.dark_text);
        formatter.setSearchBackGroundResource(R.color.white);
        formatter.setSearchHintText(mContext.getString(R.string.enter_text_for_search));
        formatter.format(mSearchView);
    }

    final void loadTopSearchKeysAndShowThem() {
        // On success the popular queries are shown and the toolbar is pinned. On failure the panel
        // is hidden and toolbar scrolling is restored.
        mRepository.getPopularSearchQueries(new IStringListObject() {
            @Override
            public void result(List<String> result) {
                mTopSearchAdapter.setStringCollection(result);
                mTopSearchView.setVisibility(View.VISIBLE);
                setToolbarScroll(false);
            }

            @Override
            public void error(String error, int code) {
                mTopSearchView.setVisibility(View.GONE);
                setToolbarScroll(true);
            }

        });
    }

    private void showHideNotificationInToolbarIcon(boolean visible) {
        // Posts an event instead of touching the toolbar directly; whoever owns the counter icon
        // shows or hides it.
        NotificationCountToolbarSetVisibleEvent event = new NotificationCountToolbarSetVisibleEvent();
        event.setVisible(visible);
        EventBus.getDefault().post(event);
    }

    private void initHandler() {
        // Every message, whatever its what, runs the current query, and the message payload is not
        // read.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                handleSearchViewQuery(mCurrentFilterObject);
                return true;
            }
        });
    }

    /**
     * Three outcomes: a query of two or more characters searches and hides the popular-queries
     * panel, a blank query reloads the feed, and a single non-blank character leaves the list
     * unchanged. For example, "x" does nothing and "xy" searches.
     */
    private void handleSearchViewQuery(final FilterObject filterObject) {
        CharSequence text = mSearchView.getQuery();
        if (text == null) {
            newAllDownload(filterObject);
        } else {
            final String searchText = text.toString();
            if (checkLengthSearchedText(searchText)) {
                searchPosts(searchText, filterObject);
                mTopSearchView.setVisibility(View.GONE);
            } else if (isEmpty(searchText)) {
                newAllDownload(filterObject);
            }
        }
    }

    private boolean checkLengthSearchedText(String text) {
        // Counts raw characters, spaces included.
        return text.length() >= MIN_LENGTH_INPUT_TEXT_FOR_QUERY;
    }

    private boolean isEmpty(String text) {
        // Trims first, so a query of only spaces counts as empty.
        return text.trim().equals("");
    }

    private void newAllDownload(FilterObject filterObject) {
        // Clearing resets mLastId to 0, so the load that follows asks for the first page.
        clearList();
        loadPosts(true, filterObject);
    }

    /**
     * Patches every post with the matching id: a vote closes voting and stores the new poll,
     * otherwise likes and comment counts are copied. The whole list is then recomposed, which also
     * refreshes the mirror.
     */
    public void onEvent(PostsListUpdateEvent e) {
        for (PostObject mPostObject : mPostsList) {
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
        mMadMixAdapter.setItems(composePosts());
    }

    public void onEvent(NewPostsEvent e) {
        // Only re-checks the stored flag; the button appears on the next upward scroll if the flag
        // allows it.
        checkOnNewPostsFromPref();
    }

    public void onEvent(AddPostEvent e) {
        // A photo post asks for camera or gallery first; a text post opens the editor directly.
        if (e.isPostPhoto()) {
            showSourcePhotoDialog();
        } else {
            startPostNewActivity();
        }
    }

    public void onEvent(ShowProfileEvent e) {
        ProfileActivity.start(mContext);
    }

    public void onEvent(TutorialHiddenEvent e) {
        // Jumps back to the top once the tutorial overlay is dismissed.
        mRecyclerView.scrollToPosition(0);
    }

    public void onEvent(ShowAnketaEvent e) {
        // Requires mContext to be an Activity; the avatar view is passed along to the anketa
        // screen.
        AnketaActivity.launch((Activity) mContext, e.getAvatarView(), e.getUser());
    }

    public void onEvent(ShowLoginEvent e) {
        mContext.startActivity(new Intent(mContext, LoginDialog.class));
    }

    public void onEvent(ShowPostEvent e) {
        new PostActivity.Starter(e.getPost()).start(mContext);
    }

    public void onEvent(ShowPostWithCommentEvent e) {
        new PostActivity.Starter(e.getPost()).commentId(e.getCommentId()).start(mContext);
    }

    public void onEvent(ShowPostLatestCommentEvent e) {
        new PostActivity.Starter(e.getPost()).showLatestComment(true).start(mContext);
    }

    public void onEvent(ShowPostActionsEvent e) {
        final PostObject post = e.getPost();
        // Picks the action menu by ownership. A type not listed opens nothing.
        switch (e.getType()) {
            case MY:
                showMyPostActions(post);
                break;
            case OTHER:
                showOtherPostActions(post);
                break;
            case UNAUTH:
                showUnAuthPostActions(post);
                break;
        }
    }

    public void onEvent(ShowPhotoEvent e) {
        Intent intent = new Intent(mContext, FillImageActivity.class);
        // The extra takes an ArrayList, so the URLs are copied into one.
        intent.putStringArrayListExtra("urls", new ArrayList<>(e.getPhotoUrls()));
        intent.putExtra("position", e.getPosition());
        mContext.startActivity(intent);
    }

    public void onEvent(ShowSpecProjectEvent event) {
        WebBrowserActivity.start(mContext, event.getUrl());
    }

    public void onEvent(ShowPromoEvent event) {
        new PostActivity.Starter(event.getPost()).promoPost(true).start(mContext);
    }

    public void onEvent(TutorialPageChangedEvent event) {
        // Cancels a pending ScrolledToFirstCommentEvent so it does not fire after the tutorial
        // page has changed.
        if (mCommentCirclePaintHandler != null) {
            mCommentCirclePaintHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Walks the composed items in order and, for each post, measures the last post view found on
     * screen. The first whose bottom reaches 5/7 of the display height is scrolled fully into
     * view, and its view is announced after 100 ms. Only one event is sent.
     */
    public void onEvent(ScrollToFirstCommentEvent event) {
        // Hides the floating add-post button so it does not cover the post being highlighted.
        setAddPostVisible(false);
        for (int i = 0; i < mComposedItems.size(); i++) {
            ItemWrapper itemWrapper = mComposedItems.get(i);
            if (itemWrapper.getModel() instanceof PostObject) {
                View itemView = mLayoutManager.findViewByPosition(i);
                if (itemView != null) {
                    tempItemView = itemView;
                }
                Rect originalLocalRect = new Rect();
                tempItemView.getLocalVisibleRect(originalLocalRect);
                Rect localRect = new Rect();
                tempItemView.getLocalVisibleRect(localRect);
                // Part of the item below the visible edge. For example, with a height of 600 and a
                // visible rect bottom of 450, 150 px are hidden.
                int invisibleHeight = tempItemView.getHeight() - (localRect.bottom);
                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                int height = wm.getDefaultDisplay().getHeight();
                // For example, on a 1400 px display the threshold is 1000 px, so a post whose
                // bottom is at 1050 qualifies.
                if (tempItemView.getBottom() >= (height * 5 / 7)) {
                    if (invisibleHeight > 0) {
                        // Scrolls the hidden part plus a 50 px margin; with 150 px hidden that is
                        // 200 px.
                        mRecyclerView.scrollBy(0, invisibleHeight + 50);
                        mCommentCirclePaintHandler = new Handler();
                        // The 100 ms delay lets the scroll settle before subscribers get the view.
                        mCommentCirclePaintHandler.postDelayed(() -> EventBus.getDefault().post(new ScrolledToFirstCommentEvent(tempItemView)), 100);
                    } else {
                        mCommentCirclePaintHandler = new Handler();
                        mCommentCirclePaintHandler.postDelayed(() -> EventBus.getDefault().post(new ScrolledToFirstCommentEvent(tempItemView)), 100);
                    }
                    Timber.d("");
                    // Stops at the first qualifying post so exactly one event goes out.
                    return;
                }
            }
        }
    }

    private void showOtherPostActions(final PostObject post) {
        // Menu actions for another user's post. The bookmark entry toggles on the post's current
        // flag, and the blacklist entry adds or removes that author.
        final Alerts.PostMenuDialogSelectCallback callback = new Alerts.PostMenuDialogSelectCallback() {
            @Override
            public void onSharing() {
                showShareDialog(post);
            }

            @Override
            public void addToBookmarks() {
                if (!post.is_bookmarked()) {
                    goAddToBookmarks(post);
                } else {
                    removeFromBookmarks(post);
                }
            }

            @Override
            public void onComplain(String answer) {
                doComplain(post, answer);
            }

            @Override
            public void onBlacklistAction(boolean add) {
                showProgress();
                if (add) {
                    addUserToBlacklist(post);
                } else {
                    removeUserFromBlackList(post);
                }
            }
        };

        // The enemy flag picks the blacklist label; the post, its user and friendship status must
        // all be non-null.
        Alerts.showPostMenuDialog(mContext, post.is_bookmarked(), post.getUser().getFriendshipStatus().getIsEnemy(), callback);
    }

    private void removeUserFromBlackList(final PostObject post) {
        // On success only the post's local flag changes; the list is not recomposed.
        mRepository.removeFromBlackList(post.getUser_id(),
                new IBooleanObject() {
                    @Override
                    public void result(Boolean response) {
                        hideProgress();
                        post.getUser().getFriendshipStatus().setIsEnemy(false);
                    }

                    @Override
                    public void error(String error, int code) {
                        hideProgress();
                        MessageDisplay.snackbar(progressDialog).error(error);
                    }
                }, Repository.Source.POST);
    }

    private void addUserToBlacklist(final PostObject post) {
        // Shows progress itself, so after the blacklist callback has already called showProgress
        // the slide-up animation plays a second time.
        showProgress();
        mRepository.addUserToBlackList(post.getUser_id(),
                new IBooleanObject() {
                    @Override
                    public void result(Boolean response) {
                        hideProgress();
                        post.getUser().getFriendshipStatus().setIsEnemy(true);
                    }

                    @Override
                    public void error(String error, int code) {
                        hideProgress();
                        MessageDisplay.snackbar(progressDialog).error(error);
                    }
                }, Repository.Source.POST);
    }

    private void showMyPostActions(final PostObject post) {
        // Access value 2 is treated as private. The flags are checked in order, so only the first
        // true one acts. A NullPointerException while building the menu is logged and no dialog
        // appears.
        try {
            final boolean privatePost = post.getAccess() == 2;
            Alerts.showPostMenuDialogIsMine(mContext, privatePost, post.is_bookmarked(),
                    (isEdit, isShare, isRemove, isInvite, addToBookmarks) -> {
                        if (isEdit) {
                            goEditPost(post);
                        } else if (isShare) {
                            showShareDialog(post);
                        } else if (isRemove) {
                            deletePost(post);
                        } else if (addToBookmarks) {
                            if (!post.is_bookmarked()) {
                                goAddToBookmarks(post);
                            } else {
                                removeFromBookmarks(post);
                            }
                        } else if (isInvite) {
                            Intent intent = new Intent(mContext, InviteFriendsToReadActivity.class);
                            intent.putExtra("post_id", post.getId());
                            mContext.startActivity(intent);
                        }
                    });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void showUnAuthPostActions(final PostObject post) {
        // Guests can only share.
        Alerts.showOnlySharingMenuDialog(mContext, () -> showShareDialog(post));
    }

    private void goAddToBookmarks(PostObject post) {
        // Adding needs a folder choice, so the folder dialog takes over.
        SelectBookmarksFolderDialog.start(mContext, post);
    }

    private void removeFromBookmarks(final PostObject post) {
        showProgress();
        // On success only the post's local flag is cleared; the list is not recomposed.
        new RemovePostFromBookmarks(POST_FROM_TYPE.LIVEBROADCAST, mRepository).remove(post, new RemovePostFromBookmarks.Callback() {
            @Override
            public void onSuccess() {
                hideProgress();
                post.setIs_bookmarked(false);
            }

            @Override
            public void onError(String message, int code) {
                hideProgress();
                MessageDisplay.snackbar(progressDialog).error(message);
            }
        });
    }

    private void goEditPost(final PostObject post) {
        PostNewActivity.start(mContext, post);
    }

    private void deletePost(final PostObject post) {
        // Deletes only after confirmation. On success the post is removed from the list in place,
        // and errors are shown in a dialog.
        DialogUtils.showConfirmDialog(
                mContext, R.string.dialog_del_title, mContext.getString(R.string.delete_post_message), R.string.dialog_ok, R.string.dialog_cancel,
                confirm -> {
                    if (confirm) {
                        new DeletePostInteractor(mRepository).delete(post, new DeletePostInteractor.Callback() {
                            @Override
                            public void onSuccess() {
                                if (!mComposedItems.isEmpty()) {
                                    remove(post);
                                }
                            }

                            @Override
                            public void onError(String message, int code) {
                                MessageDisplay.dialog(mContext).error(message);
                            }
                        });
                    }
                }
        );
    }

    /**
     * Scans every item and keeps the last index whose model equals the post. For example, if
     * positions 3 and 8 both match, 8 is removed.
     */
    private void remove(PostObject post) {
        int removedPostIndex = -1;
        for (int i = 0; i < mComposedItems.size(); i++) {
            if (mComposedItems.get(i).getModel().equals(post)) {
                removedPostIndex = i;
            }
        }
        if (removedPostIndex >= 0) {
            // Removed from the mirror and the adapter at the same index so the two stay aligned.
            // The post is also dropped from mPostsList so a later recompose leaves it out.
            mComposedItems.remove(removedPostIndex);
            mMadMixAdapter.removeItem(removedPostIndex);
            mPostsList.remove(post);
        }
    }

    private void doComplain(final PostObject post, String answer) {
        showProgress();
        // A success shows the thank-you text in a snackbar; a failure shows the server message in
        // a dialog.
        mRepository.doComplain(
                post.getId(), post.getUser_id(), answer, null, new IBooleanObject() {
                    @Override
                    public void result(Boolean c) {
                        hideProgress();
                        MessageDisplay.snackbar(progressDialog).error(R.string.complain_thank_text);
                    }

                    @Override
                    public void error(String error, int code) {
                        hideProgress();
                        MessageDisplay.dialog(mContext).error(error);
                    }
                }
        );
    }

    private void showShareDialog(final PostObject post) {
        // Lists every activity that handles a plain-text ACTION_SEND. The chosen one is tracked
        // and then receives the share directly.
        Intent waIntent = new Intent(Intent.ACTION_SEND);
        waIntent.setType("text/plain");
        PackageManager pm = mContext.getPackageManager();
        List<ResolveInfo> activityList = pm.queryIntentActivities(waIntent, 0);
        final ShareIntentListAdapter objShareIntentListAdapter = new ShareIntentListAdapter(mContext, activityList.toArray());
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mContext.getString(R.string.what_use));
        builder.setAdapter(
                objShareIntentListAdapter, (dialog, item) -> {
                    ResolveInfo info = (ResolveInfo) objShareIntentListAdapter.getItem(item);
                    trackShareEvent(info.activityInfo.packageName, post);
                    sharePost(post, info);
                }
        );
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void sharePost(PostObject post, ResolveInfo info) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.app_name));
        // Targets the picked component explicitly, so the system chooser is skipped.
        share.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        String text;
        // Text over 150 characters is cut to its first 150 with "..." added. For example, a
        // 200-character text is sent as 150 characters plus the ellipsis.
        if (post.getText().length() > 150) {
            text = post.getText().substring(0, 150) + "...";
        } else {
            text = post.getText();
        }
        share.putExtra(Intent.EXTRA_TEXT, post.getTitle() + "\n" + text + "\n" + post.getUrl());
        if (post.getImages() != null && !post.getImages().isEmpty()) {
            // The share starts once the first image has downloaded. If the download fails, no
            // stream is attached and the text is shared as text/plain.
            DownloadImageFileTask.share(mContext, share, post.getImages().get(0).getUrl());
            // Returns here because the download task starts the share itself; going on would start
            // it twice.
            return;
        }
        mContext.startActivity(share);
    }

    private void trackShareEvent(String networkType, PostObject postObject) {
        // Starts as "photo", becomes "text" without images, and a non-empty poll overrides both.
        // For example, a post with images and a poll is tracked as "poll".
        String contentType = "photo";
        if (postObject.getImages() == null || postObject.getImages().isEmpty()) {
            contentType = "text";
        }
        if (postObject.getOpros() != null && !postObject.getOpros().isEmpty()) {
            contentType = "poll";
        }
        TrackUtils.share(mContext, PostAdapter.class.getSimpleName(), networkType, contentType);
    }

    private boolean checkOnNewPostsFromPref() {
        // True only when the stored flag is set and the title is one of the two live feeds. For
        // example, under the my-city title it is false, and the button is hidden.
        boolean flag = Preference.takeFlagForNewPosts(mContext)
                && (TextUtils.equals(mContext.getString(R.string.live), mCurrentTitle)
                || TextUtils.equals(mContext.getString(R.string.live_site), mCurrentTitle));
        if (!flag) {
            hideSeeNew();
        }
        return flag;
    }

    private void showSeeNew() {

        // The visibility guard keeps the slide animation from replaying while the button is
        // already shown.
        if (mSeeNewRecordsBtn.getVisibility() == View.GONE) {
            Animation animation1 = AnimationUtils.loadAnimation(mContext, R.anim.slide_down);
            mSeeNewRecordsBtn.startAnimation(animation1);
            mSeeNewRecordsBtn.setVisibility(View.VISIBLE);
        }

    }

    private void hideSeeNew() {

        // Same guard for hiding, so the slide-up plays only when the button was visible.
        if (mSeeNewRecordsBtn.getVisibility() == View.VISIBLE) {
            Animation d = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_fast);
            mSeeNewRecordsBtn.startAnimation(d);
            mSeeNewRecordsBtn.setVisibility(View.GONE);
        }

    }

    /**
     * Makes the filter current, locks paging and refresh, clears the new-posts flag and requests
     * the page after mLastId. A non-empty page is appended, moves the cursor and re-arms paging.
     * An empty page re-enables the listeners but leaves mTaskComplete false.
     */
    public void loadPosts(boolean isShowProgressBar, FilterObject filterObject) {
        mCurrentFilterObject = filterObject;
        if (isShowProgressBar) {
            showProgress();
        }
        preventLoadingNewPosts();
        loadFromCommunity = false;
        Preference.saveFlagForNewPosts(false, mContext);
        // getCityValue can return null; it is passed through as it is.
        mRepository.getLiveBroadcast(getStatusValue(filterObject), getTypeValue(filterObject), mLastId, getCityValue(filterObject),
                filterObject.getMobile(), new IPostObject() {
                    @Override
                    public void result(List<PostObject> list) {
                    }

                    @Override
                    public void result(List<PostObject> list, long last_id) {
                        // Also stops the swipe-refresh spinner.
                        hideProgress();
                        if (list.size() > 0) {
                            mPostsList.addAll(list);
                            mLastId = last_id;
                            fillListByValue();
                        }
                        enableScrollListener(true);
                        enableSwipeToRefreshView(true);
                        // Decides from mComposedItems, so the empty-state image shows only when
                        // nothing at all is displayed.
                        checkVisibleNoDataHolder();
                    }

                    @Override
                    public void single_result(PostObject story) {
                    }

                    @Override
                    public void error(String error, int code) {
                        hideProgress();
                        // Re-arms paging without moving mLastId, so the next scroll retries the
                        // same page.
                        allowLoadNewPosts();
                        MessageDisplay.snackbar(progressDialog).error(error, MessageDisplay.Length.LONG);

                    }
                });
    }

    /**
     * Same flow as loadPosts, but for mCommunityId. mLastId is cast to int, and the next cursor is
     * the id of the last post in the page received.
     */
    private void loadCommunityPosts(boolean isShowProgressBar) {
        if (isShowProgressBar) {
            showProgress();
        }
        preventLoadingNewPosts();
        loadFromCommunity = true;
        Preference.saveFlagForNewPosts(false, mContext);
        // Only the community id and cursor are sent; the other parameters are null.
        mRepository.getCommunityPosts(mCommunityId, null, (int) mLastId, null, null, new IPostObject() {
            @Override
            public void result(List<PostObject> list) {
                hideProgress();
                if (list.size() > 0) {
                    mPostsList.addAll(list);
                    mLastId = list.get(list.size() - 1).getId();
                    fillListByValue();
                }
                enableScrollListener(true);
                enableSwipeToRefreshView(true);
                checkVisibleNoDataHolder();
            }

            @Override
            public void result(List<PostObject> list, long last_id) {
            }

            @Override
            public void single_result(PostObject story) {
            }

            @Override
            public void error(String error, int code) {
                hideProgress();
                // Re-arms paging so a later scroll retries the same page.
                allowLoadNewPosts();
                MessageDisplay.snackbar(progressDialog).error(error, MessageDisplay.Length.LONG);

            }
        });
    }

    private void preventLoadingNewPosts() {
        // The listener is detached, not just gated, so no scroll can request another page while
        // this one is pending.
        enableScrollListener(false);
        enableSwipeToRefreshView(false);
        mTaskComplete = false;
    }

    private void allowLoadNewPosts() {
        // Sets the flag before reattaching the listener, so the first scroll after a page can
        // trigger the next one.
        mTaskComplete = true;
        enableScrollListener(true);
        enableSwipeToRefreshView(true);
    }

    private FilterObject resetFilterObject() {
        return new FilterObject();
    }

    private FilterObject getFilterFromPref() {
        // Falls back to a new default FilterObject when nothing is stored, so the result is never
        // null.
        FilterObject filterObject = Config.getCurrentLiveBroadcastFilter(mContext);
        return filterObject != null ? new FilterObject(filterObject) : new FilterObject();

    }

    /**
     * A filter counts as active unless it is fully default: no location, status 0, type 0, my-city
     * off and mobile 1. For example, typeId 2 makes it active. The result is posted for the filter
     * icon and also returned.
     */
    private boolean updateFilterIcon(FilterObject filterObject) {
        LiveBroadcastFilterEnabledEvent event = new LiveBroadcastFilterEnabledEvent();
        event.setEnabled(true);
        if (filterObject.getLocation() == null && filterObject.getStatusId() == 0 && filterObject.getTypeId() == 0 && !filterObject.isMyCity()
                && filterObject.getMobile() == 1) {
            event.setEnabled(false);
        }
        EventBus.getDefault().post(event);
        return event.isEnabled();
    }

    private String getTypeValue(FilterObject filterObject) {
        // Ids without a case, including 0, leave "all". For example, 2 gives "gallery".
        String type = "all";

        switch (filterObject.getTypeId()) {
            case 0:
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

    private String getStatusValue(FilterObject filterObject) {
        // Ids without a case, including 0, leave "all". For example, 3 gives "children".
        String status = "all";

        switch (filterObject.getStatusId()) {
            case 0:
                break;
            case 1:
                status = "planning";
                break;
            case 2:
                status = "pregnant";
                break;
            case 3:
                status = "children";
                break;
        }
        return status;
    }

    /**
     * My-city uses the signed-in user's city or, for guests, the stored guest city. Otherwise it
     * uses the filter location's city or "0". A NullPointerException on any of these returns null
     * instead of a city id.
     */
    private String getCityValue(FilterObject filterObject) {

        String cityID = "0";

        try {

            if (filterObject.isMyCity()) {
                cityID = Config.getCurrentUser(mContext) != null ? String.valueOf(Config.getCurrentUser(mContext).getCityId()) :
                        Integer.toString(Config.getUnAuthUserCity(mContext).getId());
            } else {
                cityID = filterObject.getLocation() != null ? String.valueOf(filterObject.getLocation().getCityId()) : "0";
            }

        } catch (NullPointerException e) {
            e.printStackTrace();

            return null;
        }

        return cityID;
    }

    private void fillListByValue() {
        // Order matters: items are shown first, the loaded event goes out next, and paging is
        // re-armed last, so a scroll cannot start the next page before this one is on screen.
        mMadMixAdapter.setItems(composePosts());
        EventBus.getDefault().post(new LiveBroadcastLoadedEvent());
        allowLoadNewPosts();
    }


    /**
     * Replaces the list with one result set, passing -1 as its cursor argument, in the order
     * chosen in the sort bar. After a success the scroll listener and swipe refresh stay disabled,
     * so the results form one page until another load re-enables them.
     */
    private void searchPosts(final String searchTitle, final FilterObject filterObject) {
        enableScrollListener(false);
        enableSwipeToRefreshView(false);
        showProgress();
        mRepository.searchPostByQuery(searchTitle, getTypeValue(filterObject), mSearchOrderHelper.getSearchOrder().getValue(), -1,
                new IPostObject() {
                    @Override
                    public void result(List<PostObject> list) {
                        mPostsList.clear();
                        mPostsList.addAll(list);
                        mMadMixAdapter.setItems(composePosts());
                        // Reports the depth reached in the list that was on screen before this
                        // search and resets the counter.
                        trackDepth();
                        hideProgress();
                        checkVisibleNoDataHolder();
                        TrackUtils.trackSearch(mContext, searchTitle);
                        StatTracker.trackScreen(mContext, mContext.getString(R.string.screen_search_result));
                    }

                    @Override
                    public void result(List<PostObject> list, long last_id) {
                    }

                    @Override
                    public void single_result(PostObject story) {
                    }

                    @Override
                    public void error(String error, int code) {
                        hideProgress();
                        MessageDisplay.snackbar(progressDialog).error(error, MessageDisplay.Length.LONG);

                    }
                }
        );
    }

    private void checkVisibleNoDataHolder() {

        if (mComposedItems.isEmpty()) {
            mNoDataText.setText(mContext.getString(R.string.nothing_filter_settings));
            mNoDataText.setVisibility(View.VISIBLE);
            mNoDataImg.setVisibility(View.VISIBLE);
        } else {
            mNoDataText.setVisibility(View.GONE);
            mNoDataImg.setVisibility(View.GONE);
        }

    }


    private void hideKeyboard() {
        // Before onCreateOptionsMenu mSearchView is null; the resulting NullPointerException is
        // swallowed and nothing happens.
        try {
            final InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
        } catch (NullPointerException ignored) {

        }
    }

    private void updateList(boolean isShowProgressBar) {
        // Returns to the top, clears everything and reloads the current source from its first
        // page. Community reloads always show the bottom progress panel.
        hideSeeNew();
        mLayoutManager.scrollToPosition(0);
        clearList();
        if (loadFromCommunity) {
            loadCommunityPosts(true);
        } else {
            loadPosts(
                    isShowProgressBar,
                    mCurrentFilterObject
            );
        }
    }

    public void showProgress() {
        // Replays the slide-up animation on every call, even when the panel is already visible.
        Animation bottomUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        progressDialog.startAnimation(bottomUp);
        progressDialog.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {

        if (progressDialog.getVisibility() == View.VISIBLE) {
            Animation openFromBottom = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
            progressDialog.startAnimation(openFromBottom);
            progressDialog.setVisibility(View.GONE);
        }
        // Always stops the swipe spinner, even when the panel was not shown.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void enableScrollListener(boolean enable) {
        // Removing before adding keeps the listener from being registered twice.
        mRecyclerView.removeOnScrollListener(scrollListener);
        if (enable) {
            mRecyclerView.addOnScrollListener(scrollListener);
        }
    }

    private void enableSwipeToRefreshView(boolean enable) {
        mSwipeRefreshLayout.setEnabled(enable);
    }

    @Override
    public void onClick(View v) {
        // Routes the clicks of every view registered with this listener by id; other ids are
        // ignored.
        switch (v.getId()) {
            case R.id.lay_add_post:
                startPostNewActivity();
                break;
            case R.id.btn_see_new:
                updateList(true);
                break;
            case R.id.view_outer:
                mTopSearchView.setVisibility(View.GONE);
                setToolbarScroll(true);
                break;
            case R.id.img_add_photo_post:
                showSourcePhotoDialog();
                break;
        }
    }

    private void startPostNewActivity() {
        // Opens the editor for a new live-feed post.
        Intent intent = new Intent(mContext, PostNewActivity.class);
        intent.putExtra("editMode", false);
        intent.putExtra("isLiveBroadcast", true);
        mContext.startActivity(intent);
    }

    public void showSourcePhotoDialog() {
        Alerts.showSourcePhotoDialog(
                mContext, new Alerts.SourcePhotoResultSelectCallback() {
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
                }
        );
    }

    public void startGallery() {
        // The picker result reaches this class only if the fragment forwards it to
        // onActivityResult.
        mPathToPhotosList.clear();
        Intent i = new Intent("luminous.ACTION_MULTIPLE_PICK");
        i.putExtra("max_count", MAX_COUNT);
        mFragment.startActivityForResult(i, REQ_CODE_IMAGE_FROM_GALLERY);
    }

    public void startCamera() {
        mPathToPhotosList.clear();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The temp file's Uri is kept in imageUri because the camera writes there, and
        // getResultFromCamera reads it back.
        imageUri = Uri.fromFile(PhotoUtils.getTempFile(mContext));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        mFragment.startActivityForResult(intent, REQ_CODE_IMAGE_FROM_CAMERA);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any successful result turns the create-post item off first; only the reset-to-live path
        // below turns it back on.
        if (resultCode == Activity.RESULT_OK) {

            // The card is turned off before the switch. A REQ_CODE_FILTER early return therefore
            // leaves it off too.
            mEnableCreatePostItem = false;

            switch (requestCode) {
                case REQ_CODE_IMAGE_FROM_GALLERY:
                    getResultFromGallery(data);
                    break;
                case REQ_CODE_IMAGE_FROM_CAMERA:
                    getResultFromCamera();
                    break;
                case REQ_CODE_FEEDS:
                    // A missing extra gives -1, which matches no case in handelFeedsFilterResult2,
                    // so the list is cleared and nothing is loaded.
                    int filterType = data.getIntExtra(FeedsFilterDialog.EXTRA_FILTER_TYPE, -1);
                    String communityName = data.getStringExtra(FeedsFilterDialog.EXTRA_COMMUNITY_NAME);
                    int communityId = data.getIntExtra(FeedsFilterDialog.EXTRA_COMMUNITY_ID, -1);
                    handelFeedsFilterResult2(filterType, communityId, communityName);
                    break;
                case REQ_CODE_FILTER:
                    // With no data the filter is applied.
                    boolean needApplyFilter = true;
                    if (data != null) {
                        needApplyFilter = data.getBooleanExtra("apply", true);
                    }

                    FilterObject newFilter = getFilterFromPref();
                    // Skips reloading when the user declined to apply and the stored filter equals
                    // the current one.
                    if (!needApplyFilter && newFilter.equals(mCurrentFilterObject)) {
                        return;
                    }
                    // An active filter gets the my-filter title. A default filter returns to the
                    // live title with the create-post card.
                    if (updateFilterIcon(newFilter)) {
                        setTitle(mContext.getString(R.string.my_filter));
                    } else {
                        mEnableCreatePostItem = true;
                        setTitle(mContext.getString(R.string.live));
                    }
                    mCurrentFilterObject = newFilter;
                    handleSearchViewQuery(mCurrentFilterObject);
                    break;
            }
        }
    }

    /**
     * Maps a list position to a feed: 0 or below is the live feed, and other positions use the
     * switch. Positions without a case only clear the list. Any exception is logged and swallowed.
     */
    public void handleFeedsFilterResult(int position, int communityId, String communityName) {
        clearList();
        resetScrollPosition();
        Preference.saveFlagForNewPosts(false, mContext);
        hideSeeNew();
        try {
            updateFilterIcon(resetFilterObject());
            if (position <= 0) {
                StatTracker.trackEvent(mContext, R.string.category_feed, R.string.action_feed_choose, R.string.live);
                setTitle(mContext.getString(R.string.live));
                loadPosts(
                        true,
                        resetFilterObject()
                );
                startCheckNewPostsService(1);
            } else {
                // Bypass positions that need user auth.
                if (position > 1 && Config.getCurrentUser(mContext) == null && position != 7) {
                    // For guests, positions 2 and up, other than 7, are moved two places. For
                    // example, 2 becomes 4 (photos only), 3 becomes 5 (my filter), and 6 becomes
                    // 8, which has no case.
                    position += 2;
                }

                switch (position) {
                    case 1:
                        StatTracker.trackEvent(mContext, R.string.category_feed, R.string.action_feed_choose, R.string.live_site);
                        setTitle(mContext.getString(R.string.live_site));
                        filterSitePosts();
                        startCheckNewPostsService(0);
                        break;

                    case 2:
                        StatTracker.trackEvent(mContext, R.string.category_feed, R.string.action_feed_choose, R.string.her_friends);
                        filterHerFriendsPosts();
                        break;

                    case 3:
                        StatTracker.trackEvent(mContext, R.string.category_feed, R.string.action_feed_choose, R.string.my_city);
                        setTitle(mContext.getString(R.string.my_city));
                        filterMyCityPosts();
                        break;

                    case 4:
                        StatTracker.trackEvent(mContext, R.string.category_feed, R.string.action_feed_choose, R.string.with_photo_only);
                        setTitle(mContext.getString(R.string.with_photo_only));
                        filterPhotoPosts();
                        break;

                    case 5:
                        StatTracker.trackEvent(R.string.category_feed, R.string.action_feed_choose, mContext.getString(R.string
                                .my_filter));
                        if (updateFilterIcon(getFilterFromPref())) {
                            setTitle(mContext.getString(R.string.my_filter));
                            newAllDownload(getFilterFromPref());
                        } else {
                            // With no saved filter, the filter screen opens instead of loading.
                            filterOpen();
                        }
                        break;

                    case 7:
                        StatTracker.trackEvent(R.string.category_feed, R.string.action_feed_choose, communityName);
                        setTitle(communityName);
                        clearList();
                        mCommunityId = communityId;
                        loadCommunityPosts(true);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same feed switch keyed by filter type, with no guest remapping. Only type 0 turns the
     * create-post card on. Types without a case only clear the list.
     */
    public void handelFeedsFilterResult2(@FeedFilterObject.FilterType int filterType, int communityId, String communityName) {
        clearList();
        resetScrollPosition();
        Preference.saveFlagForNewPosts(false, mContext);
        hideSeeNew();
        updateFilterIcon(resetFilterObject());
        mEnableCreatePostItem = false;

        switch (filterType) {
            case 0:
                mEnableCreatePostItem = true;
                StatTracker.trackEvent(mContext, R.string.category_feed, R.string.action_feed_choose, R.string.live);
                setTitle(mContext.getString(R.string.live));
                loadPosts(true, resetFilterObject());
                startCheckNewPostsService(1);
                break;

            case 1:
                StatTracker.trackEvent(mContext, R.string.category_feed, R.string.action_feed_choose, R.string.live_site);
                setTitle(mContext.getString(R.string.live_site));
                filterSitePosts();
                startCheckNewPostsService(0);
                break;

            case 2:
                StatTracker.trackEvent(mContext, R.string.category_feed, R.string.action_feed_choose, R.string.her_friends);
                filterHerFriendsPosts();
                break;

            case 3:
                StatTracker.trackEvent(mContext, R.string.category_feed, R.string.action_feed_choose, R.string.my_city);
                setTitle(mContext.getString(R.string.my_city));
                filterMyCityPosts();
                break;

            case 4:
                StatTracker.trackEvent(mContext, R.string.category_feed, R.string.action_feed_choose, R.string.with_photo_only);
                setTitle(mContext.getString(R.string.with_photo_only));
                filterPhotoPosts();
                break;

            case 5:
                StatTracker.trackEvent(R.string.category_feed, R.string.action_feed_choose, mContext.getString(R.string.my_filter));
                // Loads the saved filter when it is active; otherwise the filter screen opens so
                // one can be set.
                if (updateFilterIcon(getFilterFromPref())) {
                    setTitle(mContext.getString(R.string.my_filter));
                    newAllDownload(getFilterFromPref());
                } else {
                    filterOpen();
                }
                break;

            case 7:
                StatTracker.trackEvent(R.string.category_feed, R.string.action_feed_choose, communityName);
                setTitle(communityName);
                // Clears again before pointing the community cursor at the chosen community.
                clearList();
                mCommunityId = communityId;
                loadCommunityPosts(true);
                break;
        }
    }

    private void resetScrollPosition() {
        mScrollPosition = 0;
    }

    private void resetLastId() {
        mLastId = 0;
    }

    /**
     * Needs a signed-in user. It loads no posts itself: having any friend switches to the friends
     * content through an event, while no friends or an error opens the friends page.
     */
    private void filterHerFriendsPosts() {
        showProgress();
        mRepository.getFriendsList(
                "all", Config.getCurrentUser(mContext).getId(),
                0, null, new IUserObject() {
                    @Override
                    public void result(List<UserObject> list) {
                        hideProgress();
                        if (list.size() > 0) {
                            changeFragmentEvent(true);
                        } else {
                            openFindFriendActivity();
                        }
                    }

                    @Override
                    public void single_result(UserObject data) {
                    }

                    @Override
                    public void error(String error, int code) {
                        hideProgress();
                        openFindFriendActivity();
                    }
                }
        );
    }

    private void changeFragmentEvent(boolean hasFriends) {
        // Sets the title and posts the event another screen part acts on.
        if (hasFriends) {
            setTitle(mContext.getString(R.string.her_friends));
        } else {
            setTitle(mContext.getString(R.string.live));
        }
        ShowFilteredContentEvent event = new ShowFilteredContentEvent();
        event.setFriends(hasFriends);
        EventBus.getDefault().post(event);
    }

    private void openFindFriendActivity() {
        // Opens the main page at the friends deep link.
        ActivityPageMain.start(mContext, DeepLinkHelper.getLinkFriends());
    }

    private void setTitle(String title) {
        // mCurrentTitle also decides whether the new-posts flag applies. The cast requires
        // mContext to be an AbstractActivity.
        mCurrentTitle = title;
        ((AbstractActivity) mContext).setCustomTitleText(title);
    }

    /**
     * Default filter with mobile 0; the other fields stay at their defaults.
     */
    private void filterSitePosts() {
        clearList();
        FilterObject mFilterObject = resetFilterObject();
        mFilterObject.setMobile(0);
        loadPosts(
                true,
                mFilterObject
        );
    }

    /**
     * Type 2 maps to "gallery" in getTypeValue, so only photo posts are requested.
     */
    private void filterPhotoPosts() {
        clearList();
        FilterObject mFilterObject = resetFilterObject();
        mFilterObject.setTypeId(2);
        mFilterObject.setMobile(1);
        loadPosts(
                true,
                mFilterObject
        );
    }

    /**
     * My-city makes getCityValue send the user's or guest's city id.
     */
    private void filterMyCityPosts() {
        clearList();
        FilterObject mFilterObject = resetFilterObject();
        mFilterObject.setIsMyCity(true);
        mFilterObject.setMobile(1);
        loadPosts(
                true,
                mFilterObject
        );
    }

    /**
     * Resets the cursor and empties the views, the raw list and the adapter. Depth is tracked only
     * if posts were shown, so clearing an empty list reports nothing.
     */
    private void clearList() {
        resetLastId();
        mRecyclerView.removeAllViews();
        final int oldPostsAmount = mPostsList.size();
        mPostsList.clear();
        mMadMixAdapter.clear();
        if (oldPostsAmount > 0) {
            trackDepth();
        }
    }

    private void getResultFromCamera() {
        try {
            // Inserted at the front. A NullPointerException, for example from a null path result,
            // shows a photo error instead of opening the editor.
            String path = PhotoUtils.getRealPathFromURI(mContext, imageUri);
            mPathToPhotosList.add(0, path);
            startPostNewActivityWithPhotos();
        } catch (NullPointerException e) {
            e.printStackTrace();
            MessageDisplay.snackbar(progressDialog).error(R.string.photo_load_error);
        }
    }

    private void getResultFromGallery(Intent data) {
        try {
            String[] all_path = data.getStringArrayExtra("all_path");
            // Each path is inserted at 0, so the order is reversed: a, b, c become c, b, a. A
            // missing "all_path" extra is caught as a NullPointerException.
            for (String path : all_path) {
                mPathToPhotosList.add(0, path);
            }
            startPostNewActivityWithPhotos();
        } catch (NullPointerException e) {
            e.printStackTrace();
            MessageDisplay.snackbar(progressDialog).error(R.string.photo_load_error);
        }
    }

    private void startPostNewActivityWithPhotos() {
        Intent intent = new Intent(mContext, PostNewActivity.class);
        intent.putExtra("editMode", false);
        intent.putExtra("isLiveBroadcast", true);
        // Sends the collected paths to the editor as the "photos" extra.
        intent.putStringArrayListExtra("photos", mPathToPhotosList);
        mContext.startActivity(intent);

    }

    private void showSortOrder() {
        setToolbarScroll(false);
        // Collapsed to 0 before showing, so the bar grows from nothing to its dimension height.
        // The toolbar stays pinned while it is shown.
        mSortOrderView.getLayoutParams().height = 0;
        mSortOrderView.requestLayout();
        mSortOrderView.setVisibility(View.VISIBLE);
        AnimationHelper.animateHeight(
                mSortOrderView, 0, mContext.getResources().getDimensionPixelSize(R.dimen.sort_order_bar_height), null
        );
    }

    private void hideSortOrder() {
        AnimationHelper.animateHeight(
                mSortOrderView, mContext.getResources().getDimensionPixelSize(R.dimen.sort_order_bar_height), 0,
                () -> {
                    mSortOrderView.setVisibility(View.GONE);
                    setToolbarScroll(true);
                }
        );
    }

    final void setSearchActive(boolean active) {
        // Search mode hides the "see new" button and the notification icon and shows the sort bar.
        // Leaving it reverses that and hides the popular-queries panel.
        isSearchActive = active;
        if (isSearchActive) {
            hideSeeNew();
            showHideNotificationInToolbarIcon(false);
            showSortOrder();
        } else {
            showHideNotificationInToolbarIcon(true);
            mTopSearchView.setVisibility(View.GONE);
            hideSortOrder();
        }
    }

    private void setToolbarScroll(final boolean enabled) {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mToolbarContainer.getLayoutParams();
        // Flags 0 pins the toolbar; enabling restores the flags saved in the constructor.
        params.setScrollFlags(enabled ? mOriginalToolbarScrollFlags : 0);
    }

}
