/*
 * Shows a user's album photos in a RecyclerView tab and keeps that list in step with EventBus
 * events. The constructor wires the layout manager, swipe refresh and scroll listeners, builds a
 * first empty adapter and registers for events. loadPhotos then fetches the photos from the
 * Repository, swaps in a new mPhotoList and rebuilds the adapter through createAdapter. When the
 * shown profile belongs to the current user and storage permission is granted, the adapter also
 * gets recent local images, and setFragmentIsVisible refreshes them whenever the tab is shown.
 * onDestroy unregisters from EventBus and disposes both subscription containers.
 */
package com.calvedex.baby_ru.view_model;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.PhotoAsyncAdapter;
import com.calvedex.baby_ru.events.PhotoListUpdateEvent;
import com.calvedex.baby_ru.events.PhotoUpdateItemEvent;
import com.calvedex.baby_ru.events.ShowFakeToolbarEvent;
import com.calvedex.baby_ru.model.ImageObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IImageObject;
import com.calvedex.baby_ru.util.CustomLinearLayoutManager;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.PhotoUploadHelper;

import de.greenrobot.event.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.alrirex.model.UserObject;

public class TabPhotosViewModel extends AbstractTabViewModel {
    /**
     * Tab index this view model answers to; a ShowFakeToolbarEvent is acted on only when its
     * current position equals this value.
     */
    private final int POSITION = 2;

    private Context mContext;
    private long mUserId;
    private final boolean mIsCurrentUser;
    private final Repository mRepository;

    private RecyclerView mPhotoRecyclerView;
    private PhotoAsyncAdapter mPhotoAdapter;
    /**
     * loadPhotos replaces this reference with a new list instead of filling the old one, then
     * calls createAdapter so the shown adapter is built on the new list.
     */
    private List<ImageObject> mPhotoList;
    private RelativeLayout mProgressDialog;
    private CustomLinearLayoutManager mLayoutManager;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private PhotoUploadHelper photoUploadHelper;
    /**
     * compositeDisposable holds the local image refreshes started by setFragmentIsVisible and is
     * cleared when the tab is hidden; adapterDisposable holds the queries from createAdapter and
     * is disposed only in onDestroy.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final CompositeDisposable adapterDisposable = new CompositeDisposable();

    /**
     * Static, so one flag is shared by every instance of this class. It becomes true when the
     * first visible item is past position 0 or its bottom edge is above the dimen_100 offset, and
     * false otherwise.
     */
    static boolean scroll_down;
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            Rect r = new Rect();
            // With no children laid out, the flag keeps its previous value.
            if (mLayoutManager.getChildCount() > 0) {
                View firstChild = mLayoutManager.getChildAt(0);
                // getHitRect gives the child's bounds in the RecyclerView's coordinates, so
                // r.bottom is where the first row ends; for an offset of 300px, a bottom of 350
                // keeps the flag false and 250 sets it true.
                firstChild.getHitRect(r);
                if (mLayoutManager.findFirstVisibleItemPosition() <= 0
                        && r.bottom >= mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_100)) {
                    // first item is still shown below the threshold
                    if (scroll_down) {
                        scroll_down = false;
                    }
                } else {
                    if (!scroll_down) {
                        scroll_down = true;
                    }
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };


    /**
     * Field initializers such as scrollListener and swipeListener run before this body, so both
     * are non-null when attached here. mIsCurrentUser is false when the repository has no current
     * user. mAccessDeniedImage and mHeaderText are inherited fields.
     */
    public TabPhotosViewModel(Context context, long userId, Repository repository,
                              RelativeLayout progressDialog,
                              RecyclerView recyclerView,
                              TextView headerText,
                              SwipeRefreshLayout swipeRefreshLayout,
                              ImageView accessDeniedImage,
                              PhotoUploadHelper photoUploadHelper) {
        this.mContext = context;
        this.mUserId = userId;
        this.mProgressDialog = progressDialog;
        this.mSwipeRefreshLayout = swipeRefreshLayout;
        this.mRepository = repository;
        this.mAccessDeniedImage = accessDeniedImage;
        this.mHeaderText = headerText;

        this.mPhotoList = new ArrayList<>();
        this.mPhotoRecyclerView = recyclerView;
        UserObject currentUser = repository.getCurrentUser();
        this.mIsCurrentUser = currentUser != null && currentUser.getId() == this.mUserId;
        this.mLayoutManager = new CustomLinearLayoutManager(mContext);
        // The layout manager is set before createAdapter attaches an adapter.
        mPhotoRecyclerView.setLayoutManager(mLayoutManager);
        mSwipeRefreshLayout.setOnRefreshListener(swipeListener);
        mPhotoRecyclerView.setOnScrollListener(scrollListener);
        createAdapter();

        // Registration comes after the first adapter is set, and the onEvent methods below receive
        // events from here until onDestroy.
        EventBus.getDefault().register(this);

        setTitle(mContext.getString(R.string.tab_photo_header));

        this.photoUploadHelper = photoUploadHelper;
    }

    /**
     * Called from the constructor and after each successful load; each completed call sets a fresh
     * PhotoAsyncAdapter built on the current mPhotoList, replacing the one on the RecyclerView.
     */
    @SuppressLint("CheckResult")
    private void createAdapter() {

        // For one's own profile with storage permission, the adapter is created only when the
        // local image query emits on the main thread. Until then mPhotoAdapter keeps its previous
        // value, which is null on the first call. On error the stack trace is printed and an
        // adapter without local images is set.
        if (mIsCurrentUser && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            // The subscription is kept in adapterDisposable so that it outlives hiding the tab
            // and ends at destroy.
            adapterDisposable.add(mRepository.getDateSortedLocalImagesPaths(3)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(localImagesList -> {
                                mPhotoAdapter = new PhotoAsyncAdapter(mContext, mPhotoList, mUserId, null,
                                        photoUploadHelper, localImagesList);
                                setHeaderText();
                                mPhotoRecyclerView.setAdapter(mPhotoAdapter);
                            },
                            throwable -> {
                                throwable.printStackTrace();
                                mPhotoAdapter = new PhotoAsyncAdapter(mContext, mPhotoList, mUserId, null);
                                setHeaderText();
                                mPhotoRecyclerView.setAdapter(mPhotoAdapter);
                            }));

        } else {
            // Other users' profiles, and the case without permission, get an adapter at once, with
            // no local images and no upload helper.
            mPhotoAdapter = new PhotoAsyncAdapter(mContext, mPhotoList, mUserId, null);
            mPhotoRecyclerView.setAdapter(mPhotoAdapter);
        }

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        compositeDisposable.dispose();
        adapterDisposable.dispose();
    }

    /**
     * Any photo list change reloads from the server and recomputes the parent's max scroll.
     */
    public void onEvent(PhotoListUpdateEvent event) {
        loadPhotos(true);
    }

    public void onEvent(ShowFakeToolbarEvent event) {
        if (event.getCurrentPosition() == POSITION) {
            if (event.isShow()) {
                hideToolbarBy(mContext);
            } else {
                showToolbarBy(mContext);
            }
        }
    }

    /**
     * This copies the editable fields onto the first item with the same id. When no item matches,
     * the list stays as it is but the adapter is still refreshed. Before the first adapter exists
     * only the list is updated; the adapter created later is built on it.
     */
    public void onEvent(PhotoUpdateItemEvent event) {
        for (ImageObject o : mPhotoList) {
            if (o.getId() == event.getImageObject().getId()) {
                o.setName(event.getImageObject().getName());
                o.setDescription(event.getImageObject().getDescription());
                o.setComment_qty(event.getImageObject().getComment_qty());
                o.setRating_qty(event.getImageObject().getRating_qty());
                o.setAccess(event.getImageObject().getAccess());
                break;
            }
        }
        if (mPhotoAdapter != null) {
            mPhotoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void fragmentIsVisible(int delay) {
        setMaxScrollYWithDelay(delay);
    }

    private void setMaxScrollYWithDelay(int delay) {
        Log.d("MaxScrollSet", "TabPhotosViewModel");
        // postDelayed runs the update on the UI thread after delay milliseconds. The parent's max
        // scroll is computed from this tab's layout manager and the profile_small dimension.
        mPhotoRecyclerView
                .postDelayed(() -> setMaxScrollYForParent(mContext, mLayoutManager, R.dimen.profile_small), delay);
    }

    /**
     * Shows the progress panel and requests every album photo of mUserId. updateMaxScroll decides
     * whether the parent's max scroll is recomputed 100 ms after the result or the error.
     */
    public void loadPhotos(boolean updateMaxScroll) {
        showProgress();
        mRepository.getPhotoFromAlbums(mUserId, null, new IImageObject() {
            @Override
            public void result(List<ImageObject> items) {
                hideProgress();
                if (items.size() == 0) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // The received items are copied into a new list, the adapter is rebuilt on it, and
                // the access-denied image is hidden because data arrived.
                mPhotoList = new ArrayList<>(items);
                createAdapter();
                mAccessDeniedImage.setVisibility(View.GONE);
                if (updateMaxScroll) {
                    setMaxScrollYWithDelay(100);
                }
            }

            @Override
            public void single_result(ImageObject object) {

            }

            @Override
            public void error(String text) {
                hideProgress();
                // An error whose text starts with the error_139 string shows the access-denied
                // image instead of a message. Any other error shows a snackbar anchored on the
                // progress panel and hides that image.
                if (text.startsWith(mContext.getString(R.string.error_139))) {
                    mAccessDeniedImage.setVisibility(View.VISIBLE);
                } else {
                    MessageDisplay.snackbar(mProgressDialog).error(text);
                    mAccessDeniedImage.setVisibility(View.GONE);
                }
                if (updateMaxScroll) {
                    setMaxScrollYWithDelay(100);
                }
            }

            @Override
            public void add_photo_result(String url, String description) {

            }
        });
    }

    public void showProgress() {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        mProgressDialog.startAnimation(animation);
        mProgressDialog.setVisibility(View.VISIBLE);
    }

    /**
     * Besides hiding the panel, this stops the swipe refresh spinner, so both the result and the
     * error path end a pull-to-refresh.
     */
    public void hideProgress() {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
        mProgressDialog.startAnimation(animation);
        mProgressDialog.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Pull to refresh empties the current list before reloading and recomputing max scroll.
     */
    SwipeRefreshLayout.OnRefreshListener swipeListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mPhotoList.clear();
            loadPhotos(true);
        }
    };

    @SuppressLint("CheckResult")
    @Override
    public void setFragmentIsVisible(boolean isVisible) {
        super.setFragmentIsVisible(isVisible);

        // Nothing happens for other users' profiles or before the first adapter exists, because
        // updateRecentLocalImages and setHeaderText both dereference mPhotoAdapter.
        if (mIsCurrentUser && mPhotoAdapter != null) {

            if (isVisible && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                // Each time the tab is shown with permission, a new query starts. Its result
                // replaces the adapter's recent local images and updates the header; errors are
                // only printed.
                compositeDisposable.add(mRepository.getDateSortedLocalImagesPaths(3)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(localImagesList -> {
                                    mPhotoAdapter.updateRecentLocalImages(localImagesList);
                                    setHeaderText();
                                },
                                Throwable::printStackTrace));

            } else {
                // When the tab is hidden or permission is missing, pending local image queries are
                // cancelled; one started by createAdapter is kept. clear leaves the composite
                // usable for later adds.
                compositeDisposable.clear();
            }

        }
    }

    /**
     * The header uses the last-photos string when the adapter reports that recent local images are
     * shown, otherwise the plain tab header; mPhotoAdapter must already be set.
     */
    private void setHeaderText() {
        String headerText = mPhotoAdapter.isShowRecentLocalImages() ?
                mContext.getString(R.string.tab_photo_header_last_photos) :
                mContext.getString(R.string.tab_photo_header);
        mHeaderText.setText(headerText);
    }
}
