/*
 * Drives the communities tab of a profile. It loads the profile owner's communities from
 * Repository into one RecyclerView. When that list is empty on the signed-in user's own profile,
 * it loads status-based recommendations into a second RecyclerView instead. Results arrive through
 * ICommunityObject callbacks that replace adapters, stop the pull-to-refresh spinners, toggle the
 * no-data, access-denied and progress views and then set the parent's maximum scroll from the
 * chosen list. Swipes and a CommunitiesListUpdateEvent trigger reloads, and ShowFakeToolbarEvent
 * toggles the toolbar. The instance registers with EventBus in the constructor and needs onDestroy
 * to unregister it.
 */
package com.calvedex.baby_ru.view_model;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.CommunityAdapter;
import com.calvedex.baby_ru.adapters.RecommendedCommunitiesAdapter;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.events.CommunitiesListUpdateEvent;
import com.calvedex.baby_ru.events.ShowFakeToolbarEvent;
import com.calvedex.baby_ru.model.CommunityObject;
import com.calvedex.baby_ru.model.PostCategoryObject;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.ICommunityObject;
import com.calvedex.baby_ru.util.CustomLinearLayoutManager;
import com.calvedex.baby_ru.util.MessageDisplay;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.alrirex.model.UserObject;

public class TabCommunitiesViewModel extends AbstractTabViewModel {

    /**
     * Tab index this view model answers to; a ShowFakeToolbarEvent is acted on only when its
     * current position equals 3.
     */
    private final int POSITION = 3;
    private Context mContext;

    private long mUserId;
    /**
     * Both lists are replaced by new copies on each successful load in which the user has, or had,
     * communities; only mUserCommunityList feeds the adapter and the empty check.
     */
    private List<CommunityObject> mCommunityList;
    private List<CommunityObject> mUserCommunityList;

    private CustomLinearLayoutManager mLayoutManager;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mCommunitiesRecycler;

    private View mProgressView;

    private final SwipeRefreshLayout mRecommendedSwipeRefreshLayout;
    private final View mNoDataView;
    /**
     * Starts as the immutable empty list, so fragmentIsVisible measures the own-communities list
     * until a recommendations load succeeds and assigns the returned list here.
     */
    private List<CommunityObject> mRecommendedList;
    private LinearLayoutManager mRecommendedLayoutManager;
    private final Repository mRepository;
    private RecyclerView mRecommendedRecycler;
    /**
     * Fixed at construction from Repository.getCurrentUser; false when nobody is signed in, which
     * makes an empty profile show the no-data view rather than recommendations.
     */
    private final boolean mIsCurrentUser;

    public TabCommunitiesViewModel(Context context, long userId,
                                   SwipeRefreshLayout swipeRefreshLayout,
                                   TextView headerText,
                                   RecyclerView communitiesRecycler,
                                   SwipeRefreshLayout swipeRefreshLayoutForRecommendedList,
                                   RecyclerView recommendedCommunitiesRecycler,
                                   ImageView accessDeniedImage,
                                   View recommendedCommunitiesNoDataView,
                                   View progressView,
                                   Repository repository) {

        mContext = context;
        mUserId = userId;
        mCommunitiesRecycler = communitiesRecycler;
        mRecommendedSwipeRefreshLayout = swipeRefreshLayoutForRecommendedList;
        mNoDataView = recommendedCommunitiesNoDataView;
        mProgressView = progressView;

        // mHeaderText and mAccessDeniedImage are not declared in this class; they are fields
        // inherited from AbstractTabViewModel.
        mHeaderText = headerText;
        mRecommendedRecycler = recommendedCommunitiesRecycler;
        mAccessDeniedImage = accessDeniedImage;

        mSwipeRefreshLayout = swipeRefreshLayout;
        mSwipeRefreshLayout.setOnRefreshListener(swipeListener);
        // Pulling the recommended list reruns the visibility check. That check reloads
        // recommendations only when mUserCommunityList is empty and this is the current user's
        // profile.
        mRecommendedSwipeRefreshLayout.setOnRefreshListener(this::checkVisibleNotDataImage);

        mRepository = repository;
        final UserObject currentUser = mRepository.getCurrentUser();
        mIsCurrentUser = currentUser != null && currentUser.getId() == mUserId;

        mCommunityList = new ArrayList<>();
        mUserCommunityList = new ArrayList<>();

        mLayoutManager = new CustomLinearLayoutManager(mContext);
        mCommunitiesRecycler.setLayoutManager(mLayoutManager);
        mCommunitiesRecycler.addOnScrollListener(scrollListener);

        mRecommendedList = Collections.emptyList();
        mRecommendedLayoutManager = new LinearLayoutManager(mContext);
        mRecommendedRecycler.setLayoutManager(mRecommendedLayoutManager);
        mRecommendedRecycler.addOnScrollListener(recommendedScrollListener);

        // Registration lets EventBus call the onEvent methods below; until onDestroy unregisters,
        // the bus keeps a reference to this instance and keeps delivering to it.
        EventBus.getDefault().register(this);
        setTitle(mContext.getString(R.string.tab_community_header));
    }

    @Override
    public void fragmentIsVisible(int delta) {
        if (mRecommendedList.isEmpty()) {
            setMaxScrollYWithDelay(delta);
        } else {
            setMaxScrollYWithDelayForRecommended(delta);
        }
    }

    private void setMaxScrollYWithDelay(int delta) {
        Log.d("MaxScrollSet", "TabCommunitiesViewModel");
        // postDelayed runs the measurement after delta ms on the view's message queue, so the
        // layout manager has children laid out when the base class reads it.
        mCommunitiesRecycler.postDelayed(
                () -> setMaxScrollYForParent(mContext, mLayoutManager, R.dimen.profile_small),
                delta);
    }

    private void setMaxScrollYWithDelayForRecommended(int delta) {
        mRecommendedRecycler.postDelayed(
                () -> setMaxScrollYForParent(mContext, mRecommendedLayoutManager, R.dimen.profile_small),
                delta);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listeners added in the constructor and ends event delivery, so no callbacks
        // reach this instance after the tab is destroyed.
        mCommunitiesRecycler.removeOnScrollListener(scrollListener);
        mRecommendedRecycler.removeOnScrollListener(recommendedScrollListener);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets the shared scroll_down flag from the first visible child. Its hit rect is in the
     * recycler's coordinates, so a 200 px child scrolled 50 px off the top has bottom 150 < 200
     * and sets the flag, while a fully visible child clears it.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // With no child laid out there is nothing to measure, and getChildAt would return null
            // below.
            if (mLayoutManager.getChildAt(0) == null) return;
            Rect rect = new Rect();
            mLayoutManager.getChildAt(0).getHitRect(rect);
            if (rect.bottom < mLayoutManager.getChildAt(0).getHeight()) {
                if (!scroll_down) {
                    scroll_down = true;
                }
            } else {
                if (scroll_down) {
                    scroll_down = false;
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    /**
     * Same rule as scrollListener, applied to the recommended list and writing the same flag.
     */
    RecyclerView.OnScrollListener recommendedScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (mRecommendedLayoutManager.getChildAt(0) == null) return;
            Rect rect = new Rect();
            mRecommendedLayoutManager.getChildAt(0).getHitRect(rect);
            if (rect.bottom < mRecommendedLayoutManager.getChildAt(0).getHeight()) {
                if (!scroll_down) {
                    scroll_down = true;
                }
            } else {
                if (scroll_down) {
                    scroll_down = false;
                }
            }
        }

    };

    /**
     * Static, so both listeners and every instance of this class share one flag; whichever list
     * scrolled last decides its value.
     */
    static boolean scroll_down = false;

    SwipeRefreshLayout.OnRefreshListener swipeListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Jumps to the top and clears child views before reloading. No progress view is shown
            // because the swipe spinner already signals loading; fillListByValue or the error path
            // stops it.
            mLayoutManager.scrollToPosition(0);
            mCommunitiesRecycler.removeAllViews();
            loadCommunityList(false, true);
        }
    };

    /**
     * withProgress shows the sliding progress view first; setMaxScrollY remeasures the parent 100
     * ms after either a result or an error. Only the user id is passed, with the other two filters
     * null.
     */
    public void loadCommunityList(boolean withProgress, boolean setMaxScrollY) {
        if (withProgress) {
            showProgress();
        }
        mRepository.getCommunityList(mUserId, null, null, new ICommunityObject() {

            @Override
            public void result(List<CommunityObject> self, List<CommunityObject> other) {
                hideProgress();

                // The lists are replaced when the user has communities or had some before. When
                // both are empty the spinner is stopped here.
                if (self.size() > 0 || mUserCommunityList.size() > 0) {
                    mUserCommunityList = new ArrayList<>(self);
                    mCommunityList = new ArrayList<>(other);
                    fillListByValue();
                } else if (mUserCommunityList.size() <= 0) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // Runs after every success, so the header, the no-data view and the
                // recommendations follow the new list; on the owner's empty profile this starts
                // loadRecommendedList.
                checkVisibleNotDataImage();
                mAccessDeniedImage.setVisibility(View.GONE);

                if (setMaxScrollY) {
                    setMaxScrollYWithDelay(100);
                }
            }

            @Override public void error(final String message) {
                hideProgress();
                mSwipeRefreshLayout.setRefreshing(false);
                // A message that begins with the error_139 string shows the access-denied image;
                // any other message appears in a snackbar anchored on the progress view, and the
                // image is hidden.
                if (message.startsWith(mContext.getString(R.string.error_139))) {
                    mAccessDeniedImage.setVisibility(View.VISIBLE);
                } else {
                    MessageDisplay.snackbar(mProgressView).error(message);
                    mAccessDeniedImage.setVisibility(View.GONE);
                }

                if (setMaxScrollY) {
                    setMaxScrollYWithDelay(100);
                }
            }

            @Override public void single_result(
                    final CommunityObject community,
                    final List<PostCategoryObject> topics, final List<PostObject> posts, final boolean opened) {
            }

        });

    }

    /**
     * Does nothing when Config has no signed-in user. Otherwise it asks Repository for communities
     * with no user id and the status from getUserStatus, and shows the callback's other list in a
     * new adapter.
     */
    public void loadRecommendedList() {
        final UserObject currentUser = Config.getCurrentUser();
        if (currentUser != null) {
            showProgress();
            final String userStatus = getUserStatus(currentUser);
            mRepository.getCommunityList(null, null, userStatus, new ICommunityObject() {
                @Override
                public void result(List<CommunityObject> self, List<CommunityObject> other) {
                    hideProgress();
                    mRecommendedSwipeRefreshLayout.setRefreshing(false);
                    // Once assigned, this list is what fragmentIsVisible tests, so later
                    // visibility changes measure the recommended recycler.
                    mRecommendedList = other;
                    RecommendedCommunitiesAdapter recommendedCommunitiesAdapter =
                            new RecommendedCommunitiesAdapter(mContext, mRecommendedList);
                    mRecommendedRecycler.setAdapter(recommendedCommunitiesAdapter);

                    setMaxScrollYWithDelayForRecommended(100);
                }

                @Override public void single_result(
                        final CommunityObject community,
                        final List<PostCategoryObject> topics, final List<PostObject> posts, final boolean opened) {
                }

                @Override
                public void error(final String message) {
                    hideProgress();
                    mRecommendedSwipeRefreshLayout.setRefreshing(false);
                    if (message.startsWith(mContext.getString(R.string.error_139))) {
                        mAccessDeniedImage.setVisibility(View.VISIBLE);
                    } else {
                        MessageDisplay.snackbar(mProgressView).error(message);
                        mAccessDeniedImage.setVisibility(View.GONE);
                    }
                }

            });
        }
    }

    /**
     * Checks planning before pregnant, so a user flagged as both is sent as "planning"; a user
     * flagged as neither is sent as "mother".
     */
    private String getUserStatus(final UserObject currentUser) {
        final String userStatus;
        if (currentUser.isPlanning()) {
            userStatus = "planning";
        } else if (currentUser.isPregnant()) {
            userStatus = "pregnant";
        } else {
            userStatus = "mother";
        }
        return userStatus;
    }

    /**
     * The empty check is on mUserCommunityList, which holds the user's own list.
     */
    private void checkVisibleNotDataImage() {
        if (mUserCommunityList.isEmpty()) {
            // On the owner's own empty profile the no-data view is hidden and recommendations load
            // under the recommended header; another user's empty profile shows the no-data view
            // instead.
            if (mIsCurrentUser) {
                mNoDataView.setVisibility(View.GONE);
                loadRecommendedList();
                mRecommendedSwipeRefreshLayout.setVisibility(View.VISIBLE);
                mHeaderText.setText(R.string.title_communities_recommended);
            } else {
                mNoDataView.setVisibility(View.VISIBLE);
                mRecommendedSwipeRefreshLayout.setVisibility(View.GONE);
                mHeaderText.setText(R.string.tab_community_header);
            }
        } else {
            // A non-empty own list hides the recommendations block and restores the normal tab
            // header.
            mRecommendedSwipeRefreshLayout.setVisibility(View.GONE);
            mHeaderText.setText(R.string.tab_community_header);
        }
    }

    /**
     * Builds a new adapter around mUserCommunityList, with a new empty list as the second argument
     * and true as the last, then stops the swipe spinner.
     */
    private void fillListByValue() {
        CommunityAdapter communityAdapter =
            new CommunityAdapter(mContext, new ArrayList<>(), mUserCommunityList, true);
        mCommunitiesRecycler.setAdapter(communityAdapter);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Called by EventBus when a CommunitiesListUpdateEvent is posted; it does the same reset as a
     * swipe but shows the progress view during the load.
     */
    public void onEvent(CommunitiesListUpdateEvent event) {
        mLayoutManager.scrollToPosition(0);
        mCommunitiesRecycler.removeAllViews();
        loadCommunityList(true, true);
    }

    public void onEvent(ShowFakeToolbarEvent event) {
        // Only events for position 3 are handled; isShow true calls hideToolbarBy and false calls
        // showToolbarBy.
        if(event.getCurrentPosition() == POSITION) {
            if(event.isShow()) {
                hideToolbarBy(mContext);
            } else {
                showToolbarBy(mContext);
            }
        }
    }

    /**
     * Slides the progress view in; every callback of both loads calls hideProgress to slide it
     * out.
     */
    public void showProgress() {
        Animation myAnim = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        mProgressView.startAnimation(myAnim);
        mProgressView.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        // The visibility check keeps the slide-down animation from replaying when the view is
        // already hidden, since each result or error calls this whether or not progress was shown.
        if (mProgressView.getVisibility() == View.VISIBLE) {
            Animation myAnim = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
            mProgressView.startAnimation(myAnim);
            mProgressView.setVisibility(View.GONE);
        }
    }
}
