/*
 * Loads posts for one calendar period from the API page by page and shows them in a RecyclerView,
 * with pull-to-refresh and load-more on scroll. The constructor injects the API, sets up the
 * layout manager and both listeners, and starts the first load. It also registers on EventBus, so
 * onDestroy must be called to unregister. loadPosts sends mLastId as the paging cursor.
 * RequestListener appends each page, rebuilds the adapter through fillListByValue and sets
 * mTaskComplete, which gates the next scroll-triggered page. PostsListUpdateEvent changes the
 * like, comment and poll fields of matching posts in place.
 */
package com.calvedex.baby_ru.view_model;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvedex.baby_ru.AbstractActivityNoMenu;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.PostAdapter;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.controllers.data.network.response.ResponseCalendarPostList;
import com.calvedex.baby_ru.events.PostsListUpdateEvent;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.model.PostObjectBase;
import com.calvedex.baby_ru.model.enums.POST_FROM_TYPE;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.util.CustomLinearLayoutManager;
import com.calvedex.baby_ru.util.MessageDisplay;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalendarPopularViewModel {
    /**
     * Period number, sent to the API as a string block parameter.
     */
    private int mBlockId = 0;
    /**
     * Id of the last loaded post, sent as the paging cursor. The swipe refresh resets it to 0
     * before reloading.
     */
    private long mLastId = 0;
    /**
     * True only while no page request is in flight. The scroll listener checks it so that only one
     * page is requested at a time.
     */
    private boolean mTaskComplete = false;
    /**
     * Set by CalendarPopularViewModel_MembersInjector during the inject call in the constructor.
     * It must be set before the first loadPosts.
     */
    @Inject
    ApiHappymama apiHappymama;
    

    private Context mContext;
    private final Repository mRepository;

    // Graphic elements
    private RecyclerView mRecyclerView;
    private PostAdapter mPostAdapter;
    private CustomLinearLayoutManager mLayoutManager;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private RelativeLayout progressDialog;
    static boolean scroll_down = false;
    /**
     * The same list instance is handed to each PostAdapter, so appends and in-place edits change
     * what the adapter shows.
     */
    private List<PostObjectBase> mPostsList;

    private String mPeriodId;

    /**
     * Clears the posts and the cursor, then reloads without the progress overlay because the swipe
     * spinner is already showing.
     */
    SwipeRefreshLayout.OnRefreshListener swipeListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mLayoutManager.scrollToPosition(0);
            mRecyclerView.removeAllViews();
            mPostsList.clear();
            mLastId = 0;
            loadPosts(false);
        }
    };

    /**
     * First visible position, recorded on every scroll and restored after each adapter rebuild, so
     * appending a page does not jump the list back to the top.
     */
    private int mScrollPosition = 0;
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int iChildCount = mLayoutManager.getChildCount();
            int iTotalItemCount = mLayoutManager.getItemCount();
            int iFirstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
            mScrollPosition = iFirstVisibleItem;

            // Triggers when the last item is on screen: for example, first visible 15 plus 5
            // children is at least 20 total. mTaskComplete is cleared at once so further scroll
            // events do not send duplicate requests.
            if ((iFirstVisibleItem + iChildCount) >= iTotalItemCount && iTotalItemCount > 0 && mTaskComplete) {
                mTaskComplete = false;
                // Because iTotalItemCount > 0 and the adapter is backed by mPostsList, the list is
                // not empty here. Its last id becomes the cursor for the next page.
                mLastId = mPostsList.get(mPostsList.size() - 1).getId();
                loadPosts(true);
            }

            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    /**
     * Injection comes first because loadPosts uses apiHappymama. The request is only enqueued, so
     * registering on EventBus afterwards still happens before any response arrives.
     */
    public CalendarPopularViewModel(Context context, RelativeLayout progressDialog, SwipeRefreshLayout swipeLayout, RecyclerView recyclerView, String weekPeriodId, int periodNumberId, Repository repository) {
        BabyApplication.getComponent().inject(this);

        this.mContext = context;
        this.mRecyclerView = recyclerView;
        this.mPeriodId = weekPeriodId;
        this.mBlockId = periodNumberId;
        this.progressDialog = progressDialog;
        this.mRepository = repository;
        this.mPostsList = new ArrayList<>();

        mLayoutManager = new CustomLinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setOnScrollListener(scrollListener);

        this.mSwipeRefreshLayout = swipeLayout;
        mSwipeRefreshLayout.setOnRefreshListener(swipeListener);

        loadPosts(true);
        EventBus.getDefault().register(this);

        TrackUtils.userGuestTrackEvent("Calendar popular");
    }

    /**
     * Unregisters from EventBus and detaches the adapter, so update events no longer reach this
     * object and the view drops its adapter.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(CalendarPopularViewModel.this);
        mRecyclerView.setAdapter(null);
    }

    /**
     * Finds PostObject entries whose id matches the event. A vote event marks the poll as already
     * voted and replaces its data; any other event copies the like state and the like and comment
     * counts. The adapter is notified once, after the loop.
     */
    public void onEvent(PostsListUpdateEvent event) {
        for (PostObjectBase object : mPostsList) {
            if (!(object instanceof PostObject)) {
                continue;
            }

            PostObject postObject = (PostObject) object;
            if (postObject.getId() == event.idPost) {
                if (event.isVote) {
                    postObject.setOpros_can_vote(false);

                    postObject.setOpros(event.opros);
                } else {
                    postObject.setIsLiked(event.isLiked);
                    postObject.setLike_qty(event.countLikes);
                    postObject.setComment_qty(event.countComments);
                }
            }
        }

        if (mPostAdapter != null) {
            mPostAdapter.notifyDataSetChanged();
        }
    }

    private void loadPosts(boolean with_progress) {
        if (with_progress) {
            showProgress();
        }

        mTaskComplete = false;
        // Sends the fixed request type, the app access token, the period id, the block id as a
        // string and the cursor. RequestListener handles the reply on the callback.
        apiHappymama.requestPostList("calendar_posts", Config.getAppAccessToken(), mPeriodId, String.valueOf(mBlockId), mLastId).enqueue(new RequestListener());
    }

    private class RequestListener implements Callback<ResponseCalendarPostList> {
        @Override
        public void onResponse(Call<ResponseCalendarPostList> call, Response<ResponseCalendarPostList> response) {
            // A failed or empty response adds nothing to the list. onComplete still runs, so
            // scrolling can trigger another page.
            if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {

                // Non-empty pages are appended, then the whole list is handed to a freshly built
                // adapter.
                ArrayList<PostObjectBase> data = response.body().getData();
                if (data.size() > 0) {
                    mPostsList.addAll(data);
                    fillListByValue(mPostsList);
                }
            }

            onComplete();
        }

        @Override
        public void onFailure(Call<ResponseCalendarPostList> call, Throwable t) {
            onComplete();
            // onComplete runs before the error dialog, so the overlay and spinner are reset even
            // if the dialog fails to show.
            MessageDisplay.dialog(mContext).error(t.getMessage());
        }

        /**
         * Shared end of every request. If nothing has loaded, it still builds an adapter so that
         * the no-data message appears. Setting mTaskComplete re-enables scroll paging.
         */
        private void onComplete() {
            hideProgress();
            if (mPostsList.isEmpty()) {
                fillListByValue(mPostsList);
            }
            mSwipeRefreshLayout.setRefreshing(false);
            mTaskComplete = true;
        }
    }

    /**
     * Expects mContext to be an AbstractActivityNoMenu, because it casts to toggle the no-data
     * view. It builds a new adapter over the full list on each call rather than notifying the old
     * one, then restores mScrollPosition.
     */
    private void fillListByValue(List<PostObjectBase> posts) {
        if (posts != null && posts.size() > 0) {
            ((AbstractActivityNoMenu) mContext).hideNoData();
        } else {
            ((AbstractActivityNoMenu) mContext).showNoData(mContext.getString(R.string.nothing_calendar));
        }

        mPostAdapter = new PostAdapter(mContext, posts, progressDialog, POST_FROM_TYPE.CALENDAR);
        mRecyclerView.setAdapter(mPostAdapter);
        mLayoutManager.scrollToPosition(mScrollPosition);
        mTaskComplete = true;
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void showProgress() {
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        progressDialog.startAnimation(anim);
        progressDialog.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        // The slide-down animation plays only if the overlay is visible, so hiding it twice, or
        // after a swipe refresh that never showed it, does nothing.
        if (progressDialog.getVisibility() == View.VISIBLE) {
            Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
            progressDialog.startAnimation(anim);
            progressDialog.setVisibility(View.GONE);
        }
    }
}
