/*
 * Loads the advice list for one calendar period through Repository.calendarInfo and shows it in a
 * RecyclerView with pull-to-refresh, without paging. The constructor sets up the layout manager
 * and the refresh listener and then starts the first load. The callback keeps only the advice list
 * from the larger calendar result. It replaces mSovietList, and fillListByValue toggles the host
 * activity's no-data view and sets a new adapter. mContext must be an AbstractActivityNoMenu,
 * because fillListByValue casts it.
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
import com.calvedex.baby_ru.adapters.CalendarTextItemAdapter;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.model.ArticleObject;
import com.calvedex.baby_ru.model.CalendarAdditionalObject;
import com.calvedex.baby_ru.model.CalendarPhotoObject;
import com.calvedex.baby_ru.model.CommunityObject;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.model.SovetObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.ICalendarObject;
import com.calvedex.baby_ru.util.CustomLinearLayoutManager;
import com.calvedex.baby_ru.util.MessageDisplay;

import java.util.ArrayList;
import java.util.List;

import org.alrirex.model.UserObject;

@SuppressWarnings("WeakerAccess")
public class CalendarSovietsViewModel {
    /**
     * Period number, passed to the repository as a string.
     */
    private int mBlockId = 0;

    private Context mContext;
    private final Repository mRepository;

    // Graphic elements
    private RecyclerView mRecyclerView;
    private CustomLinearLayoutManager mLayoutManager;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private RelativeLayout progressDialog;
    /**
     * Replaced by a new list on each successful load, so every adapter keeps the list it was built
     * with.
     */
    private List<SovetObject> mSovietList;

    private String mPeriodId;

    /**
     * Clears the list and the views, then reloads without the overlay because the swipe spinner is
     * already visible.
     */
    SwipeRefreshLayout.OnRefreshListener swipeListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mLayoutManager.scrollToPosition(0);
            mRecyclerView.removeAllViews();
            mSovietList.clear();
            loadSoviets(false);
        }
    };

    public CalendarSovietsViewModel(Context context, RelativeLayout progressDialog, SwipeRefreshLayout swipeLayout, RecyclerView recyclerView, String weekPeriodId, int periodNumberId, Repository repository) {
        this.mContext = context;
        this.mRecyclerView = recyclerView;
        this.mPeriodId = weekPeriodId;
        this.mBlockId = periodNumberId;
        this.progressDialog = progressDialog;
        this.mRepository = repository;
        this.mSovietList = new ArrayList<>();

        mLayoutManager = new CustomLinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);

        this.mSwipeRefreshLayout = swipeLayout;
        mSwipeRefreshLayout.setOnRefreshListener(swipeListener);

        loadSoviets(true);

        TrackUtils.userGuestTrackEvent("Calendar advice");
    }

    /**
     * Public, so the host can reload the list. Passing true shows the slide-up overlay until the
     * callback arrives.
     */
    public void loadSoviets(final boolean with_progress) {
        if (with_progress) {
            showProgress();
        }

        mRepository.calendarInfo(mPeriodId, String.valueOf(mBlockId), new ICalendarObject() {
            @Override
            public void result(ArticleObject articleObject, String slug,
                               List<SovetObject> sovetsList,
                               List<PostObject> postsList,
                               List<CommunityObject> communitysList,
                               List<PostObject> questionsList,
                               List<UserObject> usersList,
                               List<CalendarPhotoObject> photosList,
                               List<CalendarAdditionalObject> additional_info) {
                hideProgress();
                // Copies the advice list into a new ArrayList. The post, community, user, photo
                // and extra lists in the result are ignored.
                mSovietList = new ArrayList<>(sovetsList);
                fillListByValue();
            }

            @Override
            public void error(String text_error) {
                // The list keeps its previous contents, or stays empty after a swipe refresh. The
                // spinner is stopped here because fillListByValue does not run on error.
                hideProgress();
                mSwipeRefreshLayout.setRefreshing(false);
                MessageDisplay.dialog(mContext).error(text_error);
            }
        });
    }

    /**
     * Updates the no-data view before attaching a new adapter built over the current mSovietList
     * with the advice icon.
     */
    private void fillListByValue() {
        this.checkNoDataImageVisible();

        CalendarTextItemAdapter adapter = new CalendarTextItemAdapter(mContext, mSovietList, R.drawable.calendar_sovety);
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void checkNoDataImageVisible() {
        // An empty list shows the activity's default no-data view. Any entries hide it.
        if (mSovietList.size() <= 0) {
            ((AbstractActivityNoMenu)mContext).showNoData();
        } else {
            ((AbstractActivityNoMenu)mContext).hideNoData();
        }
    }

    public void showProgress() {
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        progressDialog.startAnimation(anim);
        progressDialog.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        // The slide-down animation plays only when the overlay is shown, so a swipe-refresh load
        // that never showed it does not animate.
        if (progressDialog.getVisibility() == View.VISIBLE) {
            Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
            progressDialog.startAnimation(anim);
            progressDialog.setVisibility(View.GONE);
        }
    }
}
