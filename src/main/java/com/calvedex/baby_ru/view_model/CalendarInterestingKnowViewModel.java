/*
 * Shows the "interesting to know" posts for one calendar period and block in a pull-to-refresh
 * RecyclerView. The constructor wires the layout manager and the refresh listener, and starts the
 * first load with the progress overlay. It also registers on the default EventBus, so like,
 * comment and poll updates sent from elsewhere patch the cached posts in place. loadPosts asks the
 * Repository for posts; a non-empty result replaces the list and gets a new PostAdapter, and an
 * empty one switches the host activity to its no-data view. onDestroy must be called to unregister
 * from EventBus and detach the adapter.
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
import com.calvedex.baby_ru.events.PostsListUpdateEvent;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.model.enums.POST_FROM_TYPE;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IPostObject;
import com.calvedex.baby_ru.util.CustomLinearLayoutManager;
import com.calvedex.baby_ru.util.MessageDisplay;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CalendarInterestingKnowViewModel {
    private final Repository mRepository;
    private Context mContext;
    private String mPeriodId;
    private int mBlockId = 0;
    private RecyclerView mRecyclerView;
    private CustomLinearLayoutManager mLayoutManager;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private PostAdapter mPostAdapter;
    private List<PostObject> mPostsList;
    private RelativeLayout progressDialog;

    public CalendarInterestingKnowViewModel(Context context, RelativeLayout progressDialog,
                                            SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, String periodId, int blockId, Repository repository) {
        mContext = context;
        mRecyclerView = recyclerView;
        mPeriodId = periodId;
        mBlockId = blockId;
        this.progressDialog = progressDialog;
        mRepository = repository;
        mPostsList = new ArrayList<>();
        mLayoutManager = new CustomLinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mSwipeRefreshLayout = swipeRefreshLayout;
        mSwipeRefreshLayout.setOnRefreshListener(swipeListener);
        loadPosts(true);
        // While registered, this object stays reachable from the bus until onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        mRecyclerView.setAdapter(null);
    }

    /**
     * Posts are matched by id, and every post with that id is updated. A vote event turns off
     * further voting and stores the new poll state. Any other event copies the like state and the
     * like and comment counts.
     */
    public void onEvent(PostsListUpdateEvent event) {
        for (PostObject p : mPostsList) {
            if (p.getId() == event.idPost) {
                if (event.isVote) {
                    p.setOpros_can_vote(false);
                    p.setOpros(event.opros);
                } else {
                    p.setIsLiked(event.isLiked);
                    p.setLike_qty(event.countLikes);
                    p.setComment_qty(event.countComments);
                }
            }
        }
        // The adapter exists only after a successful load, so events that arrive earlier just
        // update the list.
        if (mPostAdapter != null) {
            mPostAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Pull-to-refresh scrolls to the top and clears the views and the data, then reloads without
     * the overlay, because the swipe spinner already shows progress.
     */
    SwipeRefreshLayout.OnRefreshListener swipeListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mLayoutManager.scrollToPosition(0);
            mRecyclerView.removeAllViews();
            mPostsList.clear();
            loadPosts(false);
        }
    };

    public void loadPosts(boolean showProgress) {

        if (showProgress) {
            showProgress();
        }

        // The block id is sent as a string; the callback runs later with the server's answer.
        mRepository.calendarInterestingArticle(mPeriodId, String.valueOf(mBlockId), new IPostObject() {
            @Override
            public void result(List<PostObject> posts) {
                hideProgress();
                // Both the overlay and the swipe spinner are stopped, whichever path started this
                // load.
                mSwipeRefreshLayout.setRefreshing(false);
                // A non-empty result replaces the list with a fresh copy rather than appending to
                // it, and later events patch that new list. The no-data view is toggled through a
                // cast, so the Context must be an AbstractActivityNoMenu.
                if (posts.size() > 0) {
                    mPostsList = new ArrayList<>(posts);
                    fillListByValue();
                    ((AbstractActivityNoMenu) mContext).hideNoData();
                } else
                    ((AbstractActivityNoMenu) mContext).showNoData(mContext.getString(R.string.nothing_calendar));
            }

            // This request only uses the plain list result; the single-post and keyed-list
            // callbacks do nothing.
            @Override
            public void single_result(PostObject post) {

            }

            @Override
            public void result(List<PostObject> posts, long last_key) {

            }

            @Override
            public void error(String msg, int c) {
                hideProgress();
                mSwipeRefreshLayout.setRefreshing(false);
                // On failure the error is shown in a dialog, and the current list and adapter are
                // left as they were.
                MessageDisplay.dialog(mContext).error(msg);
            }
        });


    }


    private void fillListByValue() {

        // A new adapter is built on each successful load instead of updating the old one.
        mPostAdapter = new PostAdapter(mContext, mPostsList, progressDialog, POST_FROM_TYPE.CALENDAR);
        mRecyclerView.setAdapter(mPostAdapter);
        mSwipeRefreshLayout.setRefreshing(false);
    }


    // АНИМАЦИЯ CONTROLS=================================================================================================
    public void showProgress() {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        progressDialog.startAnimation(animation);
        progressDialog.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        // The slide-down animation plays only when the overlay is visible, so a repeated call does
        // not replay it.
        if (progressDialog.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
            progressDialog.startAnimation(animation);
            progressDialog.setVisibility(View.GONE);
        }

    }


}
