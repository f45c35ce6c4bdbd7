/*
 * Drives a paged news feed screen: it fetches feed items for the current user from the server
 * repository, appends them to one list shown in a RecyclerView, and switches the progress,
 * empty-state and access-denied views. Paging uses a cursor: mLastId holds the value returned with
 * the previous page. The scroll listener asks for the next page near the end of the list.
 * Pull-to-refresh and a finished photo upload both clear the list and restart at cursor 0.
 * mTaskComplete keeps scrolling from starting a request while one is pending, and onResume and
 * onPause must be called in pairs so the upload receiver is registered and unregistered.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alexbbb.uploadservice.AbstractUploadServiceReceiver;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.NewsfeedAdapter;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.events.EventNavigation;
import com.calvedex.baby_ru.model.NewsFeedObject;
import com.calvedex.baby_ru.model.PostCreateType;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.server.interfaces.INewsFeedObject;
import com.calvedex.baby_ru.util.CustomLinearLayoutManager;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.PhotoUploadHelper;
import com.calvedex.baby_ru.view.INavigator;
import com.calvedex.baby_ru.navigation_drawer.NavigationItem;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.alrirex.model.UserObject;

public class HistoryViewModel {

    private final Context mContext;
    private final RecyclerView mRecyclerView;
    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private final ViewGroup mNoDataLayout;
    private final ImageView mAccessDeniedImage;
    private final CustomLinearLayoutManager mLayoutManager;
    /**
     * Holds every page loaded so far. Only refresh and upload completion clear it, and each new
     * adapter is built over this same list.
     */
    private final List<NewsFeedObject> mNewsList;
    private final RelativeLayout mProgressBar;
    /**
     * Created with the view model but listens only between onResume and onPause.
     */
    private final AbstractUploadServiceReceiver uploadReceiver = new HistoryPhotoUploadServiceReceiver();
    private final PhotoUploadHelper mPhotoUploadHelper;
    /**
     * Filled by the component injection in the constructor and used only by goAsk.
     */
    @Inject
    INavigator navigator;
    /**
     * Gate for scroll-triggered paging. It becomes true after a non-empty page is shown or after
     * an error. An empty page leaves it false, so scrolling requests nothing more until a refresh
     * or an upload reloads the list.
     */
    private boolean mTaskComplete = false;
    /**
     * First visible position, recorded on every scroll and restored after the adapter is replaced.
     */
    private int mScrollPosition = 0;
    /**
     * Cursor passed to getWhatNew. It is 0 for the first page and advances only when a page has
     * items.
     */
    private int mLastId;
    /**
     * Set by the scroll listener: true while the first visible child is partly scrolled off the
     * top.
     */
    private boolean scroll_down;

    public HistoryViewModel(Context context, RelativeLayout progressBar, SwipeRefreshLayout swipeRefreshLayout,
                            RecyclerView recyclerView, ImageView accessDeniedImage, ViewGroup noDataLayout,
                            View addFriendsLayout, View readOthersLayout, View subscribeLayout, View askLayout, View addPhotoLayout,
                            PhotoUploadHelper photoUploadHelper) {
        // Injection runs first so navigator is set before any click can reach goAsk.
        BabyApplication.getComponent().inject(this);
        mContext = context;
        mRecyclerView = recyclerView;
        mAccessDeniedImage = accessDeniedImage;
        mNoDataLayout = noDataLayout;
        mLastId = 0;
        mProgressBar = progressBar;
        mPhotoUploadHelper = photoUploadHelper;
        mNewsList = new ArrayList<>();
        mLayoutManager = new CustomLinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Drops listeners already on this RecyclerView, so a new view model for the same view does
        // not stack a second paging listener.
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(new HistoryOnScrollListener());

        mSwipeRefreshLayout = swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(new HistoryOnRefreshListener());

        // Three of these clicks post navigation events on the EventBus, the ask click goes through
        // the injected navigator, and the photo click opens the helper's dialog.
        addFriendsLayout.setOnClickListener(v -> goAddFriends());
        readOthersLayout.setOnClickListener(v -> goReadOthers());
        subscribeLayout.setOnClickListener(v -> goSubscribe());
        askLayout.setOnClickListener(v -> goAsk());
        addPhotoLayout.setOnClickListener(v -> goAddPhoto());

        // The cast requires the context to be an Activity, otherwise construction throws
        // ClassCastException.
        StatTracker.trackScreen((Activity) context, context.getString(R.string.screen_history));
    }

    private void goAddFriends() {
        EventBus.getDefault().post(new EventNavigation(NavigationItem.FIND_FRIENDS_ITEM_TYPE));
    }

    private void goReadOthers() {
        EventBus.getDefault().post(new EventNavigation(NavigationItem.LIVE_ITEM_TYPE));
    }

    private void goSubscribe() {
        EventBus.getDefault().post(new EventNavigation(NavigationItem.COMMUNITY_ITEM_TYPE));
    }

    private void goAsk() {
        navigator.navigatePostCreate(PostCreateType.HISTORY);
    }

    private void goAddPhoto() {
        mPhotoUploadHelper.showAddPhotoDialog();
    }

    /**
     * Returns without a request when there is no current user. visible_progress controls the
     * sliding progress bar; refresh passes false because the swipe indicator is already showing.
     */
    public void loadActions(boolean visible_progress) {
        UserObject curUser = Config.getCurrentUser();
        if (curUser == null) {
            return;
        }

        long user_id = curUser.getId();
        mTaskComplete = false;

        if (visible_progress) {
            showProgress();
        }
        // The callback receives the page together with the next cursor value.
        ServerRepoFactory.getInstance()
                .getRepository()
                .getWhatNew(user_id, null, mLastId, true, new INewsFeedObject() {
                    @Override
                    public void result(List<NewsFeedObject> return_news, int lastId) {

                        hideProgress();

                        // Only a non-empty page is appended, the adapter rebuilt and the cursor
                        // advanced. With an empty page and an empty list, the swipe indicator is
                        // stopped here as well.
                        if (return_news.size() > 0) {
                            mNewsList.addAll(return_news);
                            fillListByValue();
                            mLastId = lastId;
                        } else if (mNewsList.size() <= 0) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                        checkVisibleNotDataImage();
                        mAccessDeniedImage.setVisibility(View.GONE);
                    }

                    @Override
                    public void single_result(NewsFeedObject newsFeedObject) {

                    }

                    @Override
                    public void error(String message) {
                        hideProgress();
                        mTaskComplete = true;

                        // An error whose message starts with the error_139 resource string shows
                        // the access-denied image instead of a snackbar.
                        if (message.startsWith(mContext.getString(R.string.error_139))) {
                            mAccessDeniedImage.setVisibility(View.VISIBLE);
                        } else {
                            MessageDisplay.snackbar(mProgressBar).error(message);
                            mAccessDeniedImage.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void checkVisibleNotDataImage() {
        if (mNewsList.size() <= 0) {
            mNoDataLayout.setVisibility(View.VISIBLE);
        } else {
            mNoDataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the adapter with one over the whole list, then scrolls back to the last recorded
     * position. Example: viewing item 18 of 20 when 10 more arrive, the new 30-item adapter is
     * scrolled to position 18.
     */
    private void fillListByValue() {
        NewsfeedAdapter adapter = new NewsfeedAdapter(
                mContext, mNewsList, false);

        mRecyclerView.setAdapter(adapter);
        mLayoutManager.scrollToPosition(mScrollPosition);
        // Opens the gate so the scroll listener may request the next page.
        mTaskComplete = true;
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void showProgress() {
        Animation anim;
        anim = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        mProgressBar.startAnimation(anim);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Animates only when the bar is visible, so a hidden bar does not replay the slide-down. It
     * always stops the swipe indicator.
     */
    private void hideProgress() {
        if (mProgressBar.getVisibility() == View.VISIBLE) {
            Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
            mProgressBar.startAnimation(anim);
            mProgressBar.setVisibility(View.GONE);
        }

        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void onResume() {
        uploadReceiver.register(mContext);
    }

    public void onPause() {
        uploadReceiver.unregister(mContext);
    }

    private class HistoryOnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Example: 5 children attached, first visible 15, total 20 gives 15 + 5 >= 20, so the
            // end is reached and the next page is requested.
            int visibleItemCount = mLayoutManager.getChildCount();
            int totalItemCount = mLayoutManager.getItemCount();
            int pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();
            mScrollPosition = pastVisibleItems;

            if ((pastVisibleItems + visibleItemCount) >= totalItemCount) {

                // totalItemCount > 0 keeps an empty list from triggering loads, and mTaskComplete
                // blocks a second request while one is pending.
                if (totalItemCount > 0 && mTaskComplete) {
                    mTaskComplete = false;
                    loadActions(true);
                }
            }

            View firstChild = mLayoutManager.getChildAt(0);
            // No attached children means there is nothing to measure.
            if (firstChild == null) {
                return;
            }
            Rect r = new Rect();
            firstChild.getHitRect(r);

            // The hit rect is in parent coordinates, so a bottom smaller than the child's height
            // means its top has moved above the parent's top edge.
            if (r.bottom < mLayoutManager.getChildAt(0).getHeight()) {
                if (!scroll_down) {
                    scroll_down = true;
                }
            } else {
                if (scroll_down) {
                    scroll_down = false;
                }
            }
        }
    }

    private class HistoryOnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            // Goes back to the top, drops the list and cursor, and reloads from page one without
            // the progress bar because the swipe indicator is visible.
            mLayoutManager.scrollToPosition(0);
            mRecyclerView.removeAllViews();
            mNewsList.clear();
            mLastId = 0;
            loadActions(false);
        }
    }

    /**
     * Logs progress and errors only. A completed upload triggers a full reload.
     */
    private class HistoryPhotoUploadServiceReceiver extends AbstractUploadServiceReceiver {

        @Override
        public void onProgress(String uploadId, int progress) {
            Log.i("happymama", String.format("Photo upload: The progress of the upload with ID %s is: %d", uploadId, progress));
        }

        @Override
        public void onError(String uploadId, Exception exception) {
            Log.i("happymama", String.format("Photo upload: Error in upload with ID: %s\n%s", uploadId, exception.getMessage()));
        }

        @Override
        public void onCompleted(String uploadId, int serverResponseCode, String serverResponseMessage) {
            Log.i("happymama", String.format("Photo upload: Upload with ID %s has been completed with HTTP %d. Response from server: %s", uploadId, serverResponseCode,
                    serverResponseMessage));
            // Clears the list and resets the cursor so the first page, with the new photo, is fetched again.
            mNewsList.clear();
            mLastId = 0;
            loadActions(true);
        }
    }

}
