/*
 * Shows the calendar photos for one area and block as a paged RecyclerView, and lets a signed-in
 * user upload a new photo. loadPhotos fetches the page after mLastId and appends it. The scroll
 * listener requests the next page once the last item is visible and mTaskComplete shows the
 * previous request has finished. Pull-to-refresh resets the list and the key and starts over.
 * Every change rebuilds the adapter and restores the saved scroll position, and a successful
 * upload puts the returned photo at the top of the list.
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
import com.calvedex.baby_ru.adapters.ImageCalendarAsyncAdapter;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.model.CalendarPhotoObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.ICalendarPhotoObject;
import com.calvedex.baby_ru.util.CustomLinearLayoutManager;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.view.presenter.callback.ImageSelectCallbackBase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.alrirex.imageselectdialog.ImageSelectLib;

public class CalendarPhotosViewModel {
    private Context mContext;
    private RelativeLayout progressDialog;
    private RecyclerView mPhotoRecyclerView;
    private CustomLinearLayoutManager mLayoutManager;
    private ImageCalendarAsyncAdapter mPhotoAdapter;
    private List<CalendarPhotoObject> mPhotoList;
    private String area;
    private int mBlockId;
    /**
     * Paging key sent to the server: 0 asks for the first page, otherwise it holds the id of the
     * last photo shown.
     */
    private long mLastId = 0;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ImageSelectCallback callbackImageSelect;
    /**
     * First visible position, saved so the list can return to it after the adapter is replaced.
     */
    private int mScrollPosition = 0;
    private final Repository mRepository;
    @Inject
    ImageSelectLib imageSelectLib;

    /**
     * Paging guard: false while a request is in flight, and true once a page has been shown or a
     * request has failed, so scrolling cannot start overlapping loads.
     */
    private boolean mTaskComplete = false;
    static boolean scroll_down = false;

    public CalendarPhotosViewModel(Context context, RelativeLayout progressDialog,
                                   SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, String area, int blockId, Repository repository) {

        // The injection must run before addPhoto can use imageSelectLib.
        BabyApplication.getComponent().inject(this);

        mContext = context;
        this.area = area;
        mBlockId = blockId;
        this.progressDialog = progressDialog;
        mSwipeRefreshLayout = swipeRefreshLayout;
        mRepository = repository;

        callbackImageSelect = new ImageSelectCallback();

        mPhotoList = new ArrayList<>();
        mPhotoRecyclerView = recyclerView;
        mLayoutManager = new CustomLinearLayoutManager(mContext);
        mPhotoRecyclerView.setLayoutManager(mLayoutManager);
        mPhotoRecyclerView.setOnScrollListener(scrollListener);

        mSwipeRefreshLayout.setOnRefreshListener(swipeListener);


        loadPhotos(true);
        TrackUtils.userGuestTrackEvent("Calendar photo");
    }


    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, final int dx, final int dy) {
            super.onScrolled(recyclerView, dx, dy);


            final int visibleItemCount = mLayoutManager.getChildCount();
            final int totalItemCount = mLayoutManager.getItemCount();
            final int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
            mScrollPosition = firstVisibleItem;
            // Example: with 5 visible items starting at position 15 and 20 items in total, 15 + 5
            // >= 20, so the next page loads. The check totalItemCount > 0 keeps the next line from
            // reading the last photo of an empty list.
            if ((firstVisibleItem + visibleItemCount) >= totalItemCount && totalItemCount > 0 && mTaskComplete) {
                // The flag is cleared before the request, so further scroll events in the same
                // gesture do not start more loads.
                mTaskComplete = false;
                mLastId = mPhotoList.get(mPhotoList.size() - 1).getId();
                loadPhotos(true);
            }
        }

        @Override
        public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };


    SwipeRefreshLayout.OnRefreshListener swipeListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mLayoutManager.scrollToPosition(0);
            mPhotoRecyclerView.removeAllViews();
            mPhotoList.clear();
            // Resetting the key along with clearing the list makes the reload start again from the
            // first page.
            mLastId = 0;
            loadPhotos(false);
        }
    };


    public void loadPhotos(boolean showProgress) {

        if (showProgress) {
            showProgress();
        }
        mTaskComplete = false;
        mRepository.calendarPhotos(area, String.valueOf(mBlockId), mLastId, new ICalendarPhotoObject() {
            @Override
            public void result(List<CalendarPhotoObject> photos) {
                hideProgress();
                if (photos.size() > 0) {
                    // Pages are appended here; only a refresh clears the list first.
                    mPhotoList.addAll(photos);
                    fillListByValue();
                } else {
                    // An empty page leaves mTaskComplete false, so scrolling stops asking for more
                    // once the end is reached. The no-data view appears only if nothing has been
                    // loaded at all.
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (mPhotoList.isEmpty()) ((AbstractActivityNoMenu) mContext).showNoData();
                }

            }

            @Override
            public void singleResult(CalendarPhotoObject photo) {

            }

            @Override
            public void error(String msg) {
                hideProgress();
                // A failure turns paging back on, so the next scroll that reaches the end retries.
                mTaskComplete = true;
                mSwipeRefreshLayout.setRefreshing(false);
                MessageDisplay.dialog(mContext).error(msg);
            }
        });


    }

    private void fillListByValue() {

        // The no-data view is toggled through a cast, so the Context must be an
        // AbstractActivityNoMenu.
        if (mPhotoList.size() <= 0) ((AbstractActivityNoMenu) mContext).showNoData();
        else
            ((AbstractActivityNoMenu) mContext).hideNoData();

        // A new adapter is built for the whole list on every change. Restoring the saved position
        // afterwards keeps an appended page from jumping the view back to the top.
        mPhotoAdapter = new ImageCalendarAsyncAdapter(mContext, mPhotoList, area, String.valueOf(mBlockId));
        mPhotoRecyclerView.setAdapter(mPhotoAdapter);
        mLayoutManager.scrollToPosition(mScrollPosition);
        mTaskComplete = true;
        mSwipeRefreshLayout.setRefreshing(false);
    }


    public void addPhoto() {
        // With no current user, nothing happens.
        if (Config.getCurrentUser() != null) {
            imageSelectLib.show(mContext, callbackImageSelect);
        }
    }

    public void showProgress() {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        progressDialog.startAnimation(animation);
        progressDialog.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        if (progressDialog.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
            progressDialog.startAnimation(animation);
            progressDialog.setVisibility(View.GONE);
        }

    }

    /**
     * Takes the photo string returned by the image select dialog and uploads it for this view
     * model's area and block.
     */
    private class ImageSelectCallback extends ImageSelectCallbackBase {
        @Override
        public void onSuccess(String photo) {
            showProgress();

            mRepository.calendarUploadPhoto(photo, area, mBlockId, new ICalendarPhotoObject() {
                @Override
                public void result(List<CalendarPhotoObject> photos) {

                }

                @Override
                public void singleResult(CalendarPhotoObject photo) {
                    // The uploaded photo goes first and the list is rebuilt. mLastId is unchanged,
                    // so paging carries on after the last older photo.
                    mPhotoList.add(0, photo);
                    fillListByValue();
                    hideProgress();
                }

                @Override
                public void error(String msg) {
                    hideProgress();
                    // Upload errors appear in a snackbar attached to the overlay, while loading
                    // errors use a dialog.
                    MessageDisplay.snackbar(progressDialog).error(msg);
                }
            });

        }
    }

}
