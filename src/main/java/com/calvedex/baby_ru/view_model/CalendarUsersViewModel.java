/*
 * Loads the users for one calendar period through Repository.calendarUsers and shows them in a
 * RecyclerView, with pull-to-refresh and load-more on scroll. Each request passes the current list
 * size as its offset, so pages are appended in order. mTaskComplete is false while a request is in
 * flight. fillListByValue and the error callback set it back to true, and the scroll listener only
 * asks for a page when it is true. After each load, fillListByValue rebuilds the adapter and
 * restores the scroll position. mContext must be an AbstractActivityNoMenu, because
 * fillListByValue casts it.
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
import com.calvedex.baby_ru.adapters.UsersAdapter;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IUserObject;
import com.calvedex.baby_ru.util.CustomLinearLayoutManager;
import com.calvedex.baby_ru.util.MessageDisplay;

import java.util.ArrayList;
import java.util.List;

import org.alrirex.model.UserObject;

@SuppressWarnings("WeakerAccess")
public class CalendarUsersViewModel {
    private int mBlockId = 0;
    private long mLastId = 0;
    /**
     * Gates scroll paging. It is cleared when a request starts and set again by fillListByValue or
     * the error callback.
     */
    private boolean mTaskComplete = false;
    private Context mContext;
    private final Repository mRepository;

    // Graphic elements
    private RecyclerView mRecyclerView;
    private CustomLinearLayoutManager mLayoutManager;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private RelativeLayout progressDialog;
    static boolean scroll_down = false;
    private ArrayList<UserObject> mUserList;

    private String mPeriodId;

    /**
     * First visible position, saved on each scroll so the list can return there after the adapter
     * is replaced.
     */
    private int mScrollPosition = 0;
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int iChildCount = mLayoutManager.getChildCount();
            int iTotalItemCount = mLayoutManager.getItemCount();
            int iFirstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
            mScrollPosition = iFirstVisibleItem;

            // Fires when the last item is visible: for example, first visible 10 plus 10 children
            // reaches a total of 20. mTaskComplete is cleared first so later scroll events do not
            // start a second request.
            if ((iFirstVisibleItem + iChildCount) >= iTotalItemCount && iTotalItemCount > 0 && mTaskComplete) {
                mTaskComplete = false;

                // set last id for request
                mLastId = mUserList.get(mUserList.size() - 1).getId();
                loadPeriodUsers(true);
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    /**
     * Clearing mUserList resets the offset of the next request to 0, so the reload starts from the
     * first page.
     */
    SwipeRefreshLayout.OnRefreshListener swipeListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mLayoutManager.scrollToPosition(0);
            mRecyclerView.removeAllViews();
            mUserList.clear();
            loadPeriodUsers(false);
        }
    };

    /**
     * Sets up the layout manager and both listeners before the first load, so responses find the
     * views ready.
     */
    public CalendarUsersViewModel(Context context, RelativeLayout progressDialog, SwipeRefreshLayout swipeLayout, RecyclerView recyclerView, String weekPeriodId, int periodNumberId, Repository repository) {
        this.mContext = context;
        this.mRecyclerView = recyclerView;
        this.mPeriodId = weekPeriodId;
        this.mBlockId = periodNumberId;
        this.progressDialog = progressDialog;
        this.mRepository = repository;
        this.mUserList = new ArrayList<>();

        mLayoutManager = new CustomLinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setOnScrollListener(scrollListener);

        this.mSwipeRefreshLayout = swipeLayout;
        mSwipeRefreshLayout.setOnRefreshListener(swipeListener);

        loadPeriodUsers(true);

        TrackUtils.userGuestTrackEvent("Calendar users");

    }

    public void loadPeriodUsers(final boolean with_progress) {
        if (with_progress) {
            showProgress();
        }

        mTaskComplete = false;
        // Offset is the current list size: with 20 users loaded the next request asks from 20, and
        // after a refresh from 0.
        mRepository.calendarUsers(mPeriodId, String.valueOf(mBlockId), mUserList.size(), new IUserObject() {
            @Override
            public void result(List<UserObject> object) {
                hideProgress();
                // An empty page after earlier pages skips fillListByValue. mTaskComplete then
                // stays false, so scrolling asks for no further pages.
                if (object.size() > 0 || mUserList.isEmpty()) {
                    mUserList.addAll(object);
                    fillListByValue();
                }
            }

            @Override
            public void error(String text_error, int code) {
                // Sets mTaskComplete back to true so that scrolling can retry after a failed page.
                hideProgress();
                mSwipeRefreshLayout.setRefreshing(false);
                mTaskComplete = true;
                MessageDisplay.dialog(mContext).error(text_error);
            }

            @Override
            public void single_result(UserObject object) {

            }
        });
    }

    /**
     * Toggles the activity's no-data view, then attaches a new adapter over the whole list.
     */
    private void fillListByValue() {
        if (mUserList.size() <= 0) {
            ((AbstractActivityNoMenu)mContext).showNoData();
        } else {
            ((AbstractActivityNoMenu)mContext).hideNoData();
        }

        UsersAdapter adapter = new UsersAdapter(mContext, mUserList, true);
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setRefreshing(false);
        // Returns to the position saved by the scroll listener, so an appended page does not reset
        // the view to the top.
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
        // Hides the overlay with an animation only if it is visible, so calls without a prior
        // showProgress have no effect.
        if (progressDialog.getVisibility() == View.VISIBLE) {
            Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
            progressDialog.startAnimation(anim);
            progressDialog.setVisibility(View.GONE);
        }
    }
}
