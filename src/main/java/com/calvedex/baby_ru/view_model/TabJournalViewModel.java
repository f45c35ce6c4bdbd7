/*
 * Drives the journal tab of a profile screen: it pages one user's posts from the API into a
 * RecyclerView, and manages the empty-state views, the progress panel and an add-post overlay in
 * response to EventBus events. The constructor wires the list and registers on the bus, and
 * onDestroy must run to unregister. loadPosts is the only fetch path. Swipe-to-refresh and
 * full-update events reach it through allDownloadStart with a reset cursor, and the scroll
 * listener reaches it with mLastId set to the last loaded post. Responses append to mPostsList and
 * rebuild the adapter, then the parent's scroll limit and the empty-state views are recomputed.
 */
package com.calvedex.baby_ru.view_model;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.PostAdapter;
import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.events.AddPostEvent;
import com.calvedex.baby_ru.events.PostsListCheckVisibleNoDataImageEvent;
import com.calvedex.baby_ru.events.PostsListUpdateEvent;
import com.calvedex.baby_ru.events.ProfileScrollableSetMaxYEvent;
import com.calvedex.baby_ru.events.ShowFakeToolbarEvent;
import com.calvedex.baby_ru.events.TabJournalVisibleEvent;
import com.calvedex.baby_ru.model.PostCreateType;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.model.PostObjectBase;
import com.calvedex.baby_ru.model.enums.POST_FROM_TYPE;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.ResponsePostListJournal;
import com.calvedex.baby_ru.util.CustomLinearLayoutManager;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.view.INavigator;
import com.calvedex.baby_ru.view.presenter.callback.ImageSelectCallbackBase;
import com.calvedex.baby_ru.view.utils.PostCreateHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import javax.inject.Inject;

import org.alrirex.imageselectdialog.ImageSelectLib;
import org.alrirex.model.UserObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TabJournalViewModel extends AbstractTabViewModel {

    /**
     * Upper limit on images the picker may return for a photo post.
     */
    private final int MAX_COUNT = 10;
    /**
     * Tab index of the journal; ShowFakeToolbarEvent is ignored unless its position equals this.
     */
    private final int POSITION = 0;
    private final View mAddPostLayOverlay;
    private RelativeLayout progressDialog;

    @Inject
    ImageSelectLib imageSelectLib;

    @Inject
    INavigator navigator;

    @Inject
    ApiHappymama apiHappymama;

    private final Repository mRepository;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ImageView mNoDataImage;
    private TextView mNoDataText;
    private RecyclerView mRecyclerView;
    private CustomLinearLayoutManager mLayoutManager;
    private ArrayList<PostObject> mPostsList;
    private Context mContext;
    private PostAdapter mPostAdapter;

    private ArrayList<String> mPathToPhotosList = new ArrayList<>();
    private final boolean mIsCurrentUser;

    /**
     * Paging cursor sent with each request: the caller's initial value, 0 after a full refresh, or
     * the id of the last post in mPostsList when paging.
     */
    private Long mLastId = null;
    private String mStatus = "all";
    private long mUserId = 0;
    /**
     * First visible adapter position, saved on each scroll so fillListByValue can restore it after
     * it replaces the adapter.
     */
    private int mScrollPosition = 0;

    /**
     * Gate for paging: false while a request is in flight, true after fillListByValue or
     * onFailure. A successful empty page leaves it false, so scrolling triggers no further page
     * until a full refresh.
     */
    private boolean mTaskComplete = false;
    /**
     * Incremented per request; callbacks whose captured value no longer matches are dropped.
     */
    private int mRequestGeneration = 0;
    private ImageSelectCallbackBase imageSelectCallback;
    private PostCreateHelper postCreateHelper;

    public TabJournalViewModel(Context mContext, RelativeLayout progressDialog,
                               SwipeRefreshLayout mSwipeRefreshLayout, RecyclerView mRecyclerView,
                               TextView mNoDataText, ImageView mNoDataImage,
                               TextView mHeaderText, ImageView mAccessDeniedImage,
                               Fragment fragment,
                               View mAddPostLayOverlay,
                               long mUserId,
                               Long mLastId,
                               String mStatus,
                               Repository mRepository) {
        // Injection runs first so apiHappymama, navigator and imageSelectLib are set before any
        // later call can use them.
        BabyApplication.getComponent().inject(this);

        this.mContext = mContext;
        this.mRecyclerView = mRecyclerView;
        this.mNoDataText = mNoDataText;
        this.mAddPostLayOverlay = mAddPostLayOverlay;
        this.mRepository = mRepository;
        this.mAccessDeniedImage = mAccessDeniedImage;
        this.mHeaderText = mHeaderText;
        this.mLastId = mLastId;
        this.mStatus = mStatus;
        this.mUserId = mUserId;
        this.progressDialog = progressDialog;
        this.mNoDataImage = mNoDataImage;

        mPostsList = new ArrayList<>();
        mLayoutManager = new CustomLinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Removes listeners left by an earlier view model on the same RecyclerView, so only this
        // instance pages the list.
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(scrollListener);

        UserObject user = mRepository.getCurrentUser();
        // Decides ownership once: the journal belongs to the signed-in user only when the
        // repository user exists and has the shown user's id.
        mIsCurrentUser = user != null && user.getId() == this.mUserId;
        this.mSwipeRefreshLayout = mSwipeRefreshLayout;
        this.mSwipeRefreshLayout.setOnRefreshListener(this::allDownloadStart);

        EventBus.getDefault().register(this);

        setAddPostButton();
        setTitle(mContext.getString(R.string.tab_journal_header));
    }

    private void setAddPostButton() {
        // The add-post overlay and its helper exist only on the user's own journal.
        if (this.mIsCurrentUser) {
            this.mAddPostLayOverlay.setVisibility(View.VISIBLE);
            postCreateHelper = new PostCreateHelper(mAddPostLayOverlay);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to this destroyed instance; detaching
        // the adapter releases the posts list from the view.
        EventBus.getDefault().unregister(this);
        mRecyclerView.setAdapter(null);
    }

    public void onEvent(PostsListUpdateEvent event) {
        // A full update reloads from the first page; otherwise only the matching post is patched
        // in place and the adapter redrawn.
        if (event.allUpdateList)
            allDownloadStart();
        else {
            for (PostObject post : mPostsList) {
                if (post.getId() == event.idPost) {
                    // After a vote the post is marked as no longer votable and takes the poll data
                    // from the event; any other update copies like state and like and comment
                    // counts.
                    if (event.isVote) {
                        post.setOpros_can_vote(false);
                        post.setOpros(event.opros);
                    } else {
                        post.setIsLiked(event.isLiked);
                        post.setLike_qty(event.countLikes);
                        post.setComment_qty(event.countComments);
                    }
                }
            }
            if (mPostAdapter != null) {
                mPostAdapter.notifyDataSetChanged();
            }
        }
    }

    public void onEvent(PostsListCheckVisibleNoDataImageEvent event) {
        setMaxScrollYWithDelay(300);
        checkVisibleNotDataImage();
    }

    public void onEvent(TabJournalVisibleEvent event) {
        if (event.isVisible()) {
            setMaxScrollYWithDelay(300);
        } else {
            refreshAddPostOverlay(false);
        }
    }

    private boolean fakeToolbarActive = false;

    public void onEvent(ShowFakeToolbarEvent event) {
        // Events aimed at other tabs are ignored.
        if(event.getCurrentPosition() != POSITION)
            return;
        boolean invoke;
        if (event.isShow()) {
            invoke = hideToolbarBy(mContext);
            fakeToolbarActive = true;
        } else {
            invoke = showToolbarBy(mContext);
            fakeToolbarActive = false;
        }
        // The overlay follows the toolbar only when the inherited toolbar helper returns true.
        if (invoke)
            refreshAddPostOverlay(event.isShow());
    }

    public void onEvent(ProfileScrollableSetMaxYEvent event) {
        // A zero scroll limit refreshes the overlay using the fragment's visibility; any other
        // limit hides it unless the fake toolbar is showing.
        if (event.getMaxY() == 0) {
            refreshAddPostOverlay(fragmentIsVisible);
        } else if (!fakeToolbarActive)
            hideAddOverlay();
    }

    @Override
    public void fragmentIsVisible(int delayMillis) {
        setMaxScrollYWithDelay(delayMillis);
    }

    public void loadPosts(boolean showProgressBar) {
        mTaskComplete = false;
        // Captured per call, e.g. a page request gets 3, then pull-to-refresh makes 4 and clears
        // the list; the late response for 3 fails the check and adds no stale posts.
        final int generation = ++mRequestGeneration;

        if (showProgressBar) {
            showProgress();
        }
        apiHappymama.requestPostListJournal(
                Config.getAppAccessToken(),
                "posts_get",
                mUserId,
                mStatus,
                mLastId
        ).enqueue(new Callback<ResponsePostListJournal>() {
            @Override
            public void onResponse(Call<ResponsePostListJournal> call, Response<ResponsePostListJournal> response) {
                if (generation != mRequestGeneration)
                    return;
                // Only a successful HTTP status with a body whose own success flag is set counts
                // as data; any other result goes through onFailure with the HTTP message.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    hideProgress();

                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        for (PostObjectBase item: response.body().getData()){
                            // Items of other PostObjectBase subtypes in the page are skipped.
                            if (item instanceof PostObject)
                                mPostsList.add((PostObject)item);
                        }
                        fillListByValue();
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                    setMaxScrollYWithDelay(300);
                    checkVisibleNotDataImage();
                    mAccessDeniedImage.setVisibility(View.GONE);
                } else {
                    onFailure(call, new Exception(response.message()));
                }
            }

            @Override
            public void onFailure(Call<ResponsePostListJournal> call, Throwable t) {
                if (generation != mRequestGeneration)
                    return;
                hideProgress();
                mTaskComplete = true;

                // A throwable with no message falls back to toString so startsWith never sees
                // null.
                String message = t.getMessage() != null ? t.getMessage() : t.toString();
                // A message starting with the error_139 string shows the access-denied image
                // instead of a snackbar.
                if(message.startsWith(mContext.getString(R.string.error_139)))
                    mAccessDeniedImage.setVisibility(View.VISIBLE);
                else {
                    MessageDisplay.snackbar(progressDialog).error(message);
                    mAccessDeniedImage.setVisibility(View.GONE);
                }
                setMaxScrollYWithDelay(100);
            }
        });
    }

    private void checkVisibleNotDataImage() {
        // With no posts, the placeholder text depends on whether the journal is the user's own,
        // and the toolbar is shown.
        if(mPostsList == null || mPostsList.size() == 0){
            mNoDataText.setVisibility(View.VISIBLE);
            mNoDataImage.setVisibility(View.VISIBLE);
            showToolbarBy(mContext);
            if(mIsCurrentUser) {
                mNoDataText.setText(R.string.placeholder_no_data_journal);
            } else {
                mNoDataText.setText(R.string.placeholder_no_data_journal_other);
            }
        } else {
            mNoDataImage.setVisibility(View.GONE);
            mNoDataText.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new adapter over the whole list on each page. The adapter type is JOURNAL only for
     * a signed-in user viewing their own journal, ANKETA otherwise.
     */
    private void fillListByValue() {
        if (Config.getCurrentUser() != null) {
            mPostAdapter = new PostAdapter(mContext, mPostsList, progressDialog, mIsCurrentUser ? POST_FROM_TYPE.JOURNAL : POST_FROM_TYPE.ANKETA);
        } else {
            mPostAdapter = new PostAdapter(mContext, mPostsList, progressDialog, POST_FROM_TYPE.ANKETA);
        }

        mRecyclerView.setAdapter(mPostAdapter);
        // Without this the replaced adapter would start at the top after each page.
        mLayoutManager.scrollToPosition(mScrollPosition);
        mSwipeRefreshLayout.setRefreshing(false);

        mTaskComplete = true;
    }

    private void setMaxScrollYWithDelay(int delayMillis) {
        // Posting to the RecyclerView runs the update on the UI thread after the delay, once
        // layout has settled. On the user's own journal the overlay height is passed to the
        // inherited helper as an extra argument.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("MaxScrollSet", "TabJournalViewModel");
                UserObject currentUser = Config.getCurrentUser();
                if(currentUser != null && mUserId == currentUser.getId())
                    setMaxScrollYForParent(mContext, mLayoutManager, R.dimen.profile_wide, mAddPostLayOverlay.getHeight());
                else
                    setMaxScrollYForParent(mContext, mLayoutManager, R.dimen.profile_wide);
            }
        }, delayMillis);
    }

    private void refreshAddPostOverlay(boolean visible) {
        UserObject currentUser = Config.getCurrentUser();
        // Hides the overlay when there is no list, no signed-in user or a false flag; shows it
        // only for the user's own journal.
        if(mPostsList == null || currentUser == null || !visible) {
            hideAddOverlay();
            return;
        }
        if (mUserId == currentUser.getId()) {
            showAddOverlay();
        }
    }

    private void showAddOverlay() {
        // The visibility check prevents replaying the slide when the overlay is already shown;
        // fill-after keeps the animation's end state.
        if (mAddPostLayOverlay.getVisibility() != View.VISIBLE) {
            Animation slideUpAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom_fast);
            slideUpAnimation.setFillAfter(true);
            mAddPostLayOverlay.startAnimation(slideUpAnimation);
            mAddPostLayOverlay.setVisibility(View.VISIBLE);
        }
    }

    private void hideAddOverlay() {
        if (mAddPostLayOverlay.getVisibility() == View.VISIBLE) {
            Animation slideDownAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom_fast);
            mAddPostLayOverlay.startAnimation(slideDownAnimation);
            mAddPostLayOverlay.setVisibility(View.GONE);
        }
    }

    private void allDownloadStart() {
        // Resets to the top, empties list and adapter, and restarts paging from cursor 0. No
        // progress panel is shown, because the swipe layout shows its own indicator.
        mLayoutManager.scrollToPosition(0);
        mRecyclerView.removeAllViews();
        mPostsList.clear();
        if (mPostAdapter != null)
            mPostAdapter.notifyDataSetChanged();
        mLastId = 0L;
        loadPosts(false);
    }

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int visibleItemCount = mLayoutManager.getChildCount();
            int totalItemCount = mLayoutManager.getItemCount();
            int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();

            // Fires when the last item is on screen, e.g. 10 items, first visible 7, 3 visible: 7
            // + 3 >= 10.
            boolean loadMore = (visibleItemCount + firstVisibleItemPosition) >= totalItemCount;
            mScrollPosition = firstVisibleItemPosition;

            // Reached the end of the list: load the next page after the last post
            if (loadMore && totalItemCount > 0 && mTaskComplete) {
                // Cleared before the request so further scroll events cannot start a second page;
                // totalItemCount > 0 means the list has a last post to read.
                mTaskComplete = false;
                mLastId = mPostsList.get(mPostsList.size() - 1).getId();
                loadPosts(true);
            }

            Rect timePicker = new Rect();
            View view = mLayoutManager.getChildAt(0);
            if (view != null) {
                view.getHitRect(timePicker);

                if(timePicker.bottom < view.getHeight()) {
                    if(!scroll_down)
                        scroll_down = true;
                } else if(scroll_down)
                    scroll_down = false;
            }
        }
    };

    static boolean scroll_down = false;

    /**
     * Slides the progress panel in unconditionally; hideProgress slides it out only if it is
     * visible and always stops the swipe indicator.
     */
    public void showProgress() {
        Animation slideUpAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        progressDialog.startAnimation(slideUpAnimation);
        progressDialog.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        if(progressDialog.getVisibility() == View.VISIBLE) {
            Animation slideDownAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
            progressDialog.startAnimation(slideDownAnimation);
            progressDialog.setVisibility(View.GONE);
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }
    public void onEvent(AddPostEvent event) {
        if(event.isPostPhoto()) {
            // Выбор изображения
            showSourcePhotoDialog();
        } else {
            // Открытие формы создания поста
            navigator.navigatePostCreate(PostCreateType.JOURNAL);
        }
    }

    /**
     * Each selection replaces the stored paths and opens post creation with them.
     */
    private void showSourcePhotoDialog() {
        imageSelectLib.show(mContext, MAX_COUNT, imageSelectCallback = new ImageSelectCallbackBase() {
            @Override
            public void onSuccess(String[] result) {
                mPathToPhotosList.clear();
                for (String res : result) {
                    // Inserting at index 0 reverses the order: picks a, b, c are stored as c, b,
                    // a.
                    mPathToPhotosList.add(0, res);
                }
                startPostNewActivityWithPhotos();
            }

            @Override
            public void onSuccess(String result) {
                mPathToPhotosList.clear();
                mPathToPhotosList.add(0, result);
                startPostNewActivityWithPhotos();
            }
        });
    }

    private void startPostNewActivityWithPhotos() {
        navigator.navigatePostCreate(mPathToPhotosList);
    }
}
