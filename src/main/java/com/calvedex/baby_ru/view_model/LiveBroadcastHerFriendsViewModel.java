/*
 * Loads a paged news feed from Repository.getWhatNew into a RecyclerView, adding a page when the
 * user scrolls to the end and starting over from the first page on a swipe refresh. mLastId is the
 * paging cursor taken from each page, and mTaskComplete gates the scroll listener so one page is
 * requested at a time. Each loaded page rebuilds the adapter over the shared mNewsfeedList and
 * restores the last scroll position. A feed filter dialog is started from the fragment; its
 * result, when forwarded to onActivityResult, is posted on the EventBus rather than applied here.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.NewsfeedAdapter;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.model.FeedFilterObject;
import com.calvedex.baby_ru.model.NewsFeedObject;
import org.alrirex.model.UserObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.INewsFeedObject;
import com.calvedex.baby_ru.ui.filterfeed.ShowFilteredContentEvent;
import com.calvedex.baby_ru.util.CustomLinearLayoutManager;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.view.FeedsFilterDialog;
import com.calvedex.baby_ru.AbstractActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class LiveBroadcastHerFriendsViewModel extends AbstractLiveBroadcastViewModel {

    /**
     * Static, so shared by all instances: set when one scroll step moves down more than 70 pixels,
     * cleared when it moves up more than 5; steps in between leave it as it was.
     */
    static boolean scroll_down = false;

    private Context mContext;
    private Fragment mFragment;
    private UserObject userObject;

    private RelativeLayout progressDialog;
    private RecyclerView mRecyclerView;
    private TextView mNoDataText;
    private ImageView mNoDataImg;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private List<NewsFeedObject> mNewsfeedList;
    private CustomLinearLayoutManager mLayoutManager;
    private NewsfeedAdapter mNewsfeedAdapter;

    /**
     * Cursor passed to getWhatNew: reset to 0 for a fresh load, then set to the last id of each
     * non-empty page.
     */
    private int mLastId = 0;
    /**
     * First visible position, recorded on every scroll and restored after the adapter is rebuilt.
     */
    private int mScrollPosition = 0;

    /**
     * Set true after a non-empty page or an error; cleared before each request so the scroll
     * listener starts no second one.
     */
    private boolean mTaskComplete = false;

    /**
     * Request code for FeedsFilterDialog; onActivityResult handles only this code.
     */
    private final int REQ_CODE_FEEDS = 438;

    public LiveBroadcastHerFriendsViewModel(
            Fragment fragment,
            Context context,
            RelativeLayout mProgressDialog,
            RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout,
            TextView mNoDataTextFriends,
            ImageView mNoDataImgFriends,
            Repository repository
            ) {
        // The scroll and refresh listeners are field initialisers, which run before this body, so
        // they are ready to attach. Nothing is loaded here; loadPosts must be called for the first
        // page.
        super(context, repository);

        this.mFragment = fragment;
        this.mContext = context;

        this.mRecyclerView = recyclerView;
        this.progressDialog = mProgressDialog;

        this.mSwipeRefreshLayout = swipeRefreshLayout;
        this.mNoDataText = mNoDataTextFriends;
        this.mNoDataImg = mNoDataImgFriends;

        mNewsfeedList = new ArrayList<>();

        this.mLayoutManager = new CustomLinearLayoutManager(mContext);
        this.mRecyclerView.setLayoutManager(mLayoutManager);
        this.mRecyclerView.setOnScrollListener(scrollListener);

        this.mSwipeRefreshLayout.setOnRefreshListener(swipeListener);
        this.userObject = Config.getCurrentUser(mContext);

        StatTracker.trackScreen(mContext, mContext.getString(R.string.screen_new_feed));
    }

    @Override
    protected Fragment getFragment() {
        return mFragment;
    }

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int visibleItemCount = mLayoutManager.getChildCount();
            int totalItemCount = mLayoutManager.getItemCount();
            int pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();

            mScrollPosition = pastVisibleItems;

            // Example: first visible 15, 5 visible and 20 items gives 15 + 5 >= 20, so the next
            // page loads if the list is not empty and no load is running.
            boolean endHasBeenReached = pastVisibleItems + visibleItemCount >= totalItemCount;

            if (endHasBeenReached && totalItemCount > 0 && mTaskComplete) {
                // Clearing the flag before loadPosts stops further scroll events from requesting
                // the same page again.
                mTaskComplete = false;
                loadPosts(true);
            }

            if (dy > 70) {
                scroll_down = true;
            } else if (dy < -5) {
                scroll_down = false;
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    SwipeRefreshLayout.OnRefreshListener swipeListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Restarts paging: cursor to 0, scroll to top and list emptied, so the next page
            // replaces the feed; loadPosts(false) skips the progress panel since the swipe
            // indicator is already shown.
            mLastId = 0;
            mLayoutManager.scrollToPosition(0);
            mRecyclerView.removeAllViews();
            mNewsfeedList.clear();
            loadPosts(false);
        }
    };

    public void loadPosts(boolean showPro) {

        if (showPro) {
            showProgress();
        }

        mTaskComplete = false;
        mRepository.getWhatNew(-1, 0, mLastId, false, new INewsFeedObject() {

            @Override
            public void single_result(NewsFeedObject obj) {
            }

            @Override
            public void result(List<NewsFeedObject> objects, int _last_id) {
                hideProgress();
                mSwipeRefreshLayout.setRefreshing(false);
                // An empty page keeps the old cursor and leaves mTaskComplete false, so scrolling
                // requests nothing more until a refresh or another loadPosts call.
                if (objects.size() > 0) {
                    mNewsfeedList.addAll(objects);
                    mLastId = _last_id;

                    fillList();
                }

                checkVisibleNoDataHolder();
            }

            @Override
            public void error(String message) {
                hideProgress();
                mSwipeRefreshLayout.setRefreshing(false);
                // Re-enables paging after a failure so a later scroll can retry with the same
                // cursor.
                mTaskComplete = true;
                MessageDisplay.snackbar(progressDialog).error(message, MessageDisplay.Length.LONG);
            }
        });

    }


    private void fillList() {
        reloadAdapter();
        mSwipeRefreshLayout.setRefreshing(false);
        mTaskComplete = true;
    }

    /**
     * A new adapter is built over mNewsfeedList on each load, and the position saved by the scroll
     * listener is restored after the swap.
     */
    private void reloadAdapter() {
        mNewsfeedAdapter = new NewsfeedAdapter(mContext, mNewsfeedList, true);
        mRecyclerView.setAdapter(mNewsfeedAdapter);
        mTaskComplete = true;

        mLayoutManager.scrollToPosition(mScrollPosition);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void feedsFilterOpen() {
        Log.d("TAG_DIALOG", "feedsFilterOpen her friends");
        // Started from the fragment, so the result goes to the fragment's onActivityResult and
        // reaches this class only if forwarded.
        mFragment.startActivityForResult(FeedsFilterDialog.getCallingIntent(mContext, mCommunities), REQ_CODE_FEEDS);
    }

    private void checkVisibleNoDataHolder() {
        // Placeholder text and image show when nothing has been loaded; the error callback does
        // not run this check.
        if (mNewsfeedList.size() <= 0) {
            mNoDataText.setText(mContext.getString(R.string.nothing_live_broadcast_her_friends));
            mNoDataText.setVisibility(View.VISIBLE);
            mNoDataImg.setVisibility(View.VISIBLE);
        } else {
            mNoDataText.setVisibility(View.GONE);
            mNoDataImg.setVisibility(View.GONE);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_CODE_FEEDS:
                    // Missing extras default to -1 for the ids and null for the name, and are
                    // passed on unchanged.
                    int filterType = data.getIntExtra(FeedsFilterDialog.EXTRA_FILTER_TYPE, -1);
                    String communityName = data.getStringExtra(FeedsFilterDialog.EXTRA_COMMUNITY_NAME);
                    int communityId = data.getIntExtra(FeedsFilterDialog.EXTRA_COMMUNITY_ID, -1);

                    handleFeedsFilterResult(filterType, communityId, communityName);
                    break;
            }
        }
    }


    /**
     * The filter result is not applied here. It is posted on the default EventBus with friends set
     * to false, for subscribers to show the filtered content. mContext must be a
     * AbstractActivity.
     */
    private void handleFeedsFilterResult(@FeedFilterObject.FilterType int filterType, int communityId, String communityName) {

        ((AbstractActivity) mContext).setCustomTitleText(mContext.getString(R.string.live));

        ShowFilteredContentEvent event = new ShowFilteredContentEvent();

        event.setFilterType(filterType);
        event.setFriends(false);
        event.setCommunityId(communityId);
        event.setCommunityName(communityName);

        EventBus.getDefault().post(event);

    }

    public void showProgress() {
        Animation slideUpBottom = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        progressDialog.startAnimation(slideUpBottom);
        progressDialog.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        // Only a visible panel is animated out, so repeated calls do not replay the slide-down on
        // a hidden panel.
        if (progressDialog.getVisibility() == View.VISIBLE) {
            Animation slideDownBottom = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
            progressDialog.startAnimation(slideDownBottom);
            progressDialog.setVisibility(View.GONE);
        }
    }

}
