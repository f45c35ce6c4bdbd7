/*
 * Shows one user's bookmarked posts for the selected folder as a paged RecyclerView list, along
 * with a progress panel, an empty-state placeholder and an access-denied image. loadBookmarks
 * sends the user id, the folder id and the mLastId cursor to the bookmark API. It appends the
 * returned posts to mPostsList, and fillListByValue then rebuilds the adapter over that list. The
 * scroll listener asks for the next page when the end is reached, and pull-to-refresh or a folder
 * change clears the list and resets the cursor to 0. EventBus events patch single posts in place
 * or force a full reload, and the registration made in the constructor is undone in onDestroy.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.calvedex.baby_ru.events.PostsListCheckVisibleNoDataImageEvent;
import com.calvedex.baby_ru.events.PostsListUpdateEvent;
import com.calvedex.baby_ru.events.ShowFakeToolbarEvent;
import com.calvedex.baby_ru.model.BookmarkFolderObject;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.model.PostObjectBase;
import com.calvedex.baby_ru.model.enums.POST_FROM_TYPE;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.ResponsePostListBookmark;
import com.calvedex.baby_ru.server.interfaces.IBookmarkFolderObject;
import com.calvedex.baby_ru.util.CustomLinearLayoutManager;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.view.SelectBookmarksSortingDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.alrirex.model.UserObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TabBookmarkViewModel extends AbstractTabViewModel implements View.OnClickListener{
    @Inject
    ApiHappymama apiHappymama;

    /**
     * Tab index that ShowFakeToolbarEvent must carry for this view model to react.
     */
    private final int POSITION = 4;
    /**
     * Request code for the sorting dialog, matched in onActivityResult.
     */
    private final int RQ_SORTING = 219;

    private final Repository mRepository;
    private ArrayList<PostObject> mPostsList;

    /**
     * Paging cursor sent with each request: the id of the last loaded post, or 0 after a reset.
     */
    private Long mLastId = null;
    private String mStatus = "all";
    private long mUserId = 0;

    private CustomLinearLayoutManager mLayoutManager;
    /**
     * First visible item position recorded on scroll and restored after each adapter rebuild.
     */
    private int mScrollPosition = 0;
    /**
     * False while a request is in flight. It is set back to true by fillListByValue or by a failed
     * or unsuccessful response. A successful response with no posts leaves it false, so no further
     * page is requested.
     */
    private boolean mTaskComplete = false;

    /**
     * Decides whether the folder check runs and which placeholder text is shown.
     */
    private final boolean mIsCurrentUser;
    private PostAdapter mPostAdapter;

    private RecyclerView mRecyclerView;
    private Context mContext;
    private Fragment mFragment;
    private TextView mNoDataText;
    private RelativeLayout progressDialog;
    private ImageView mNoDataImage;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Currently selected folder, whose id is sent with every bookmark request.
     */
    private BookmarkFolderObject bookmarkFolderObject = new BookmarkFolderObject();

    public TabBookmarkViewModel(Context context, RelativeLayout progressDialog, SwipeRefreshLayout swipeRefreshLayout,
                                RecyclerView recyclerView, TextView textView, ImageView noDataImage,
                                TextView headerText, ImageView accessedDeniedImage, Fragment fragment,
                                long userId, Long lastId, String status, Repository repository) {

        // Fills apiHappymama, which loadBookmarks needs before any request.
        BabyApplication.getComponent().inject(this);
        mContext = context;
        mRecyclerView = recyclerView;
        this.mNoDataText = textView;
        this.mFragment = fragment;
        this.mRepository = repository;
        this.mAccessDeniedImage = accessedDeniedImage;
        this.mHeaderText = headerText;
        this.mLastId = lastId;
        this.mStatus = status;
        this.mUserId = userId;
        this.progressDialog = progressDialog;
        this.mNoDataImage = noDataImage;
        mPostsList = new ArrayList<>();
        mLayoutManager = new CustomLinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Drops any listeners already on this RecyclerView so only this instance's listener
        // triggers paging.
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(scrollListener);
        mHeaderText.setOnClickListener(this);
        UserObject currentUser = mRepository.getCurrentUser();
        // A null current user counts as viewing someone else's bookmarks.
        mIsCurrentUser = currentUser != null && currentUser.getId() == this.mUserId;

        mSwipeRefreshLayout = swipeRefreshLayout;
        mSwipeRefreshLayout.setOnRefreshListener(swipeListener);
        // Lets the onEvent methods below receive events. It must be paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

        setTitle(mContext.getString(R.string.bookmarks));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mRecyclerView.setAdapter(null);
    }

    /**
     * A full-list event reloads from scratch. Otherwise every post with the matching id is
     * patched: like and comment counts for a normal update, or poll data with voting disabled for
     * a vote.
     */
    public void onEvent(final PostsListUpdateEvent event) {
        if(event.allUpdateList) {
            allDownloadStart();
        } else {
            for (PostObject postObject : mPostsList) {
                if (postObject.getId() == event.idPost) {
                    if (!event.isVote) {
                        postObject.setIsLiked(event.isLiked);
                        postObject.setLike_qty(event.countLikes);
                        postObject.setComment_qty(event.countComments);
                    } else {
                        postObject.setOpros_can_vote(false);
                        postObject.setOpros(event.opros);
                    }
                }
            }
            if (mPostAdapter != null) {
                mPostAdapter.notifyDataSetChanged();
            }
        }
    }

    public void onEvent(PostsListCheckVisibleNoDataImageEvent event) {
        checkVisibleNotDataImage();
    }

    public void onEvent(ShowFakeToolbarEvent event) {
        if(event.getCurrentPosition() == POSITION) {
            if (event.isShow()) {
                hideToolbarBy(mContext);
            } else {
                showToolbarBy(mContext);
            }
        }
    }

    @Override
    public void fragmentIsVisible(int currentPosition) {
        setMaxScrollYWithDelay(currentPosition);
    }

    public void checkFolderExistence() {
        // Folders are checked only for the signed-in user's own bookmarks.
        if (!mIsCurrentUser) return;

        // Falls back to the first folder when the selected one no longer exists
        mRepository.getBookmarksFolders(mUserId, new IBookmarkFolderObject() {
            @Override
            public void result(List<BookmarkFolderObject> bookmarkFolderObjects) {
                // Example: selected folder id 5, returned ids 1 and 2; no match, so needLoad stays
                // true and the first folder is selected.
                boolean needLoad = true;
                for (BookmarkFolderObject folderObject : bookmarkFolderObjects) {
                    if(folderObject.getId() == bookmarkFolderObject.getId()) {
                        needLoad = false;
                    }
                }

                if (needLoad) {
                        // setCurrentFolder also clears the list and starts a fresh load.
                        setCurrentFolder(bookmarkFolderObjects.get(0));
                }
            }

            @Override
            public void error(String error) {
                MessageDisplay.snackbar(progressDialog).error(error);
            }
        });


    }

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Example: 5 children shown, first visible at 15, 20 items in total; 5 + 15 >= 20, so
            // the end is reached.
            int visibleItemCount = mLayoutManager.getChildCount();
            int totalItemCount = mLayoutManager.getItemCount();
            int pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();

            boolean isEndScroll = false;
            if ( (visibleItemCount + pastVisibleItems) >= totalItemCount) {
                isEndScroll = true;
            }

            mScrollPosition = pastVisibleItems;
            // Load the next page once the end of the list is reached
            if(isEndScroll) {
                // Requires a non-empty list, no request in flight and a visible fragment. Clearing
                // mTaskComplete first stops the repeated onScrolled calls from sending duplicate
                // requests.
                if (totalItemCount > 0 && mTaskComplete && fragmentIsVisible) {
                    mTaskComplete = false;
                    // The last post's id becomes the cursor for the next page.
                    mLastId = mPostsList.get(mPostsList.size() - 1).getId();
                    loadBookmarks(true, true);
                }
            }

            // scroll_down becomes true when the first child's bottom edge is above its own height,
            // meaning it is partly scrolled off the top.
            final Rect bounds = new Rect();
            if(mLayoutManager.getChildAt(0) != null) {
                mLayoutManager.getChildAt(0).getHitRect(bounds);
                if (bounds.bottom < mLayoutManager.getChildAt(0).getHeight()) {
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
    };

    /**
     * isList shows the slide-up progress panel; the swipe reload passes false because the refresh
     * spinner is already showing. calculateMaxHeightScroll schedules a recalculation of the
     * parent's scroll limit after the response.
     */
    public void loadBookmarks(boolean isList, final boolean calculateMaxHeightScroll) {
        mTaskComplete = false;
        if(isList)
            showProgress();

        apiHappymama.requestPostBookmarks(Config.getAppAccessToken(),"bookmark_getbookmarks", mUserId, bookmarkFolderObject.getId(), mLastId).enqueue(new Callback<ResponsePostListBookmark>() {
            @Override
            public void onResponse(Call<ResponsePostListBookmark> call, Response<ResponsePostListBookmark> response) {
                // Only an HTTP success with a body whose isSuccess is true takes this path.
                // Everything else falls through to the lines after the block, which hide progress
                // and re-enable paging.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isSuccess()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        hideProgress();

                        if (response.body().getData() != null && !response.body().getData().isEmpty()) {
                            // Only PostObject items are kept; other PostObjectBase types are
                            // skipped.
                            for (PostObjectBase postObjectBase: response.body().getData()) {
                                if (postObjectBase instanceof PostObject) {
                                        mPostsList.add((PostObject)postObjectBase);
                                }
                            }
                            fillListByValue();
                        }

                        if (calculateMaxHeightScroll){
                            setMaxScrollYWithDelay(300);
                        }

                        checkVisibleNotDataImage();
                        // A successful load clears any earlier access-denied state.
                        mAccessDeniedImage.setVisibility(View.GONE);
                        return;
                    }
                }
                hideProgress();
                mTaskComplete = true;
                checkVisibleNotDataImage();
            }

            @Override
            public void onFailure(Call<ResponsePostListBookmark> call, Throwable t) {
                hideProgress();
                mTaskComplete = true;

                // A failure message starting with the error_139 string shows the access-denied
                // image instead of a snackbar.
                if (t.getMessage() != null && t.getMessage().startsWith(mContext.getString(R.string.error_139))) {
                    mAccessDeniedImage.setVisibility(View.VISIBLE);
                } else {
                    MessageDisplay.snackbar(progressDialog).error(t.getMessage());
                    mAccessDeniedImage.setVisibility(View.GONE);
                }

                if (calculateMaxHeightScroll) {
                    setMaxScrollYWithDelay(100);
                }
            }
        });
    }

    /**
     * Shows the placeholder and the toolbar when no posts are loaded, with different text for
     * one's own bookmarks and someone else's. Otherwise it hides both placeholder views.
     */
    private void checkVisibleNotDataImage() {
        if(!(mPostsList.size() > 0)) {
            mNoDataText.setVisibility(View.VISIBLE);
            mNoDataImage.setVisibility(View.VISIBLE);
            showToolbarBy(mContext);

            if(mIsCurrentUser) {
                mNoDataText.setText(R.string.placeholder_no_data_bookmarks);
            } else {
                mNoDataText.setText(R.string.placeholder_no_data_bookmarks_other);
            }
        }
        else {
            mNoDataImage.setVisibility(View.GONE);
            mNoDataText.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new adapter over the whole shared list each time, restores the saved scroll
     * position and re-enables paging.
     */
    private void fillListByValue() {
        if(Config.getCurrentUser() != null) {
            mPostAdapter = new PostAdapter(mContext, mPostsList, progressDialog, POST_FROM_TYPE.BOOKMARKS, mUserId);
        } else {
            mPostAdapter = new PostAdapter(mContext, mPostsList, progressDialog, POST_FROM_TYPE.BOOKMARKS, mUserId);
        }
        mRecyclerView.setAdapter(mPostAdapter);
        mLayoutManager.scrollToPosition(mScrollPosition);
        mSwipeRefreshLayout.setRefreshing(false);
        mTaskComplete = true;
    }

    private void setMaxScrollYWithDelay(int delay) {
        Log.d("MaxScrollSet", "TabBookmarkViewModel");
        // Holds the dimension resource id, not a pixel value, and is passed on as is.
        final int SMALL_OFFSET = R.dimen.profile_small;
        // Posting delays the calculation by the given milliseconds so it runs after the
        // RecyclerView has taken the new items.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                setMaxScrollYForParent(mContext, mLayoutManager, SMALL_OFFSET);
            }
        }, delay);
    }

    SwipeRefreshLayout.OnRefreshListener swipeListener = this::allDownloadStart;

    /**
     * Full reset for pull-to-refresh and full-list events. It scrolls to the top, clears the
     * posts, resets the cursor to 0 and loads without the progress panel.
     */
    private void allDownloadStart() {
        mLayoutManager.scrollToPosition(0);
        mRecyclerView.removeAllViews();
        mPostsList.clear();
        mLastId = 0L;
        loadBookmarks(false,true);
    }

    public void showProgress() {
        Animation slideUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        progressDialog.startAnimation(slideUp);
        progressDialog.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        // Animates only when the panel is showing, so a hidden panel does not replay the
        // slide-down. The refresh spinner is stopped in either case.
        if (progressDialog.getVisibility() == View.VISIBLE) {
            Animation slideUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
            progressDialog.startAnimation(slideUp);
            progressDialog.setVisibility(View.GONE);
        }

        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the folder dialog for this user. The result reaches the fragment, which must
            // pass it to onActivityResult below.
            case R.id.txt_header:
                Intent intent = new Intent(mContext, SelectBookmarksSortingDialog.class);
                intent.putExtra("user_id", mUserId);
                mFragment.startActivityForResult(intent, RQ_SORTING);
                break;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The dialog must put a serializable "folder" extra.
        if (resultCode == Activity.RESULT_OK && requestCode == RQ_SORTING) {
            BookmarkFolderObject bookmarkFolderObject = (BookmarkFolderObject)data.getSerializableExtra("folder");
            setCurrentFolder(bookmarkFolderObject);
        }
    }

    /**
     * Shows the folder title in the header, then discards the loaded posts and reloads from cursor
     * 0 with the progress panel.
     */
    private void setCurrentFolder(BookmarkFolderObject folder) {
        bookmarkFolderObject = folder;
        mHeaderText.setText(bookmarkFolderObject.getTitle());
        mLayoutManager.scrollToPosition(0);
        mRecyclerView.removeAllViews();
        mPostsList.clear();
        mLastId = 0L;
        loadBookmarks(true,true);
    }

    /**
     * Static, so it is shared by every instance and written only by the scroll listener.
     */
    static boolean scroll_down;
}
