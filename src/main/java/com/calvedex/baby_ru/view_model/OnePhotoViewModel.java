/*
 * Runs a full-screen single-photo screen. The constructor wires the click, swipe and event-bus
 * input, then loads photos through the repository: a calendar period's photos when fromCalendar is
 * true, otherwise an album's photos. The loaded list and mPosition pick the current object, and
 * fillView writes it into the supplied views. A swipe changes mPosition and redraws after a slide
 * animation. The more button opens save, share, edit or delete menus, but only for a logged-in
 * user after loading has finished. The host must call onDestroy to unregister from the event bus
 * and cancel any pending share download.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.ShareIntentListAdapter;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.events.PhotoListUpdateEvent;
import com.calvedex.baby_ru.events.PhotoUpdateItemEvent;
import com.calvedex.baby_ru.exceptions.BabyRuException;
import com.calvedex.baby_ru.model.BasePhotoObject;
import com.calvedex.baby_ru.model.CalendarPhotoObject;
import com.calvedex.baby_ru.model.ImageObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;
import com.calvedex.baby_ru.server.interfaces.ICalendarPhotoObject;
import com.calvedex.baby_ru.server.interfaces.IImageObject;
import com.calvedex.baby_ru.util.Alerts;
import com.calvedex.baby_ru.util.DownloadFileUtil;
import com.calvedex.baby_ru.util.ImageLoader;
import com.calvedex.baby_ru.util.Log;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.PhotosSaver;
import com.calvedex.baby_ru.util.SwipeDetector;
import com.calvedex.baby_ru.view.INavigator;
import com.calvedex.baby_ru.view.OnePhotoActivity;
import com.calvedex.baby_ru.view.PhotoEditActivity;

import de.greenrobot.event.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.alrirex.model.UserObject;

public class OnePhotoViewModel implements View.OnClickListener {
    private static final String TAG = "OnePhotoViewModel";
    private final int REQ_IMAGE = 123;
    /**
     * Repository query keys: period and block are used in calendar mode, owner and album in album
     * mode.
     */
    private final String mPeriodId;
    private final String mBlock;
    private final long mOwnerId;
    private final Long mAlbumId;
    private final Repository mRepository;
    /**
     * Set false when a load starts and true when any result or error callback arrives, including
     * an empty list. showMoreDialog refuses to open menus while it is false.
     */
    private boolean loadingFinished = false;
    private DownloadFileUtil mDownloadFileUtil;
    /**
     * Holds the latest share download so it can be disposed when a new app is picked or in
     * onDestroy.
     */
    private Disposable mDownloadFileDisposable;

    /**
     * Set by OnePhotoViewModel_MembersInjector during the constructor's first call, before any
     * listener that uses it can fire.
     */
    @Inject
    INavigator navigator;

    private Context mContext;
    private ImageView mPhotoImg;
    private ImageView mBackImg;
    private ImageView mMoreImg;
    private TextView mTitlePhoto;
    private TextView mDescriptionPhoto;
    private TextView mLikesText;
    private TextView mCommentsText;
    private RelativeLayout progressDialog;
    private View mLayContainer;
    private ProgressBar mProgressLoadImg;
    /**
     * Index into photoList of the shown photo. It starts at the value passed in, which may be past
     * the end of the list, and afterwards only swipes change it.
     */
    private int mPosition;
    private SwipeDetector mSwipeDetector;
    // true when the photos come from the calendar, false when they come from an album
    private boolean fromCalendar;
    /**
     * setCurrentPhoto updates only the object matching fromCalendar; the other keeps its previous
     * value.
     */
    private ImageObject mImageObject;
    private CalendarPhotoObject mCalendarPhotoObject;
    /**
     * Starts empty and is replaced as a whole only by a non-empty load result. Until that happens
     * the swipe bounds checks block all navigation.
     */
    private ArrayList<? extends BasePhotoObject> photoList = new ArrayList<>();

    public OnePhotoViewModel(Context context, ImageView photo, ImageView back, ImageView more, TextView title,
                             TextView description, TextView likes, TextView comments, RelativeLayout progress,
                             View layContainer, ProgressBar progressLoadImg, int position, boolean fromCalendar,
                             String periodId, String block, long ownerId, Long albumId, Repository repository) {
        // Injection comes first so navigator is set before the click listeners that call it are
        // attached.
        BabyApplication.getComponent().inject(this);

        this.mContext = context;
        this.mPhotoImg = photo;
        this.mBackImg = back;
        this.mMoreImg = more;
        this.mTitlePhoto = title;
        this.mDescriptionPhoto = description;
        this.mLikesText = likes;
        this.mCommentsText = comments;
        this.progressDialog = progress;
        this.mLayContainer = layContainer;
        this.mProgressLoadImg = progressLoadImg;
        this.mPosition = position;
        this.fromCalendar = fromCalendar;
        this.mPeriodId = periodId;
        this.mBlock = block;
        this.mOwnerId = ownerId;
        this.mAlbumId = albumId;
        this.mRepository = repository;
        this.mDownloadFileUtil = new DownloadFileUtil(mContext);

        mCommentsText.setOnClickListener(this);
        mLikesText.setOnClickListener(this);
        mBackImg.setOnClickListener(this);
        mMoreImg.setOnClickListener(this);

        // Registration lets onEvent receive PhotoUpdateItemEvent posts, such as the one
        // PhotoEditViewModel sends after a save. onDestroy must undo it.
        EventBus.getDefault().register(this);

        TrackUtils.userGuestTrackEvent("Photo full screen");

        initSwipeDetector();
        // The detector must already exist here, which is why initSwipeDetector runs first.
        layContainer.setOnTouchListener(mSwipeDetector);
        // Started last, once views and listeners are ready. Results arrive later through the
        // repository callbacks.
        loadPhotos();
    }

    /**
     * Saves the bitmap currently shown in the view, not a fresh download, into the app root folder
     * under fileName. When the view has no drawable, or the drawable has no bitmap, it logs and
     * returns without saving.
     */
    public static void saveImageToSdCard(final Context context, final ImageView mPhotoImg, final String fileName) {
        Bitmap bitmap;
        try {
            bitmap = ((BitmapDrawable) mPhotoImg.getDrawable()).getBitmap();
            if (bitmap == null) {
                // Throwing here sends a null bitmap down the same log-and-return path as a null
                // drawable.
                throw new NullPointerException("bitmap = null");
            }
        } catch (NullPointerException e) {
            Log.e(TAG, "", e);
            return;
        }
        PhotosSaver photosSaver = new PhotosSaver(context);
        // The outcome is reported as a snackbar anchored on the image view, and both callbacks use
        // the error style.
        photosSaver.flushBitmapToFile(bitmap, fileName, BabyApplication.getRootFolderPath(), new PhotosSaver.Callback() {
            @Override
            public void onBitmapSaved() {
                MessageDisplay.snackbar(mPhotoImg).error("\u0424\u043e\u0442\u043e \u0441\u043e\u0445\u0440\u0430\u043d\u0435\u043d\u043e \u0432 " +
                        "\u043f\u0430\u043f\u043a\u0443 " + BabyApplication.getRootFolderName());
            }

            @Override
            public void onError(Throwable throwable) {
                MessageDisplay.snackbar(mPhotoImg).error("\u0412\u043e\u0437\u043d\u0438" +
                        "\u043a\u043b\u0430 \u043e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u0441\u043e" +
                        "\u0445\u0440\u0430\u043d\u0435\u043d\u0438\u0438 \u0444\u043e\u0442\u043e");
            }
        });
    }

    /**
     * Both branches behave the same way. A non-empty result is copied into a new photoList, the
     * object at mPosition is selected and the views are filled. An empty list or an error leaves
     * the earlier state and views as they were. Every outcome marks loading as finished.
     */
    private void loadPhotos() {
        loadingFinished = false;
        if (fromCalendar) {
            mRepository.calendarPhotos(mPeriodId, mBlock, 0L, new ICalendarPhotoObject() {
                @Override
                public void result(List<CalendarPhotoObject> list) {
                    if (list.size() > 0) {
                        photoList = new ArrayList<>(list);
                        setCurrentPhoto();
                        fillView();
                    }
                    loadingFinished = true;
                }

                @Override
                public void error(String message) {
                    Log.e("calendarPhotos", message);
                    loadingFinished = true;
                }

                @Override
                public void singleResult(CalendarPhotoObject object) {

                }
            });
        } else {
            mRepository.getPhotoFromAlbums(mOwnerId, mAlbumId, new IImageObject() {
                @Override
                public void single_result(ImageObject object) {

                }

                @Override
                public void result(List<ImageObject> list) {
                    if (list.size() > 0) {
                        photoList = new ArrayList<>(list);
                        setCurrentPhoto();
                        fillView();
                    }
                    loadingFinished = true;
                }

                @Override
                public void add_photo_result(String photo_id, String upload_url) {

                }

                @Override
                public void error(String message) {
                    Log.e("getPhotoFromAlbums", message);
                    loadingFinished = true;
                }
            });
        }
    }

    /**
     * Picks the object at mPosition for the active mode. An index past the end, for example
     * position 5 with 3 photos, sets it to null. fillView then fails inside its catch, and the
     * menus treat the null as no photo.
     */
    private void setCurrentPhoto() {
        if (fromCalendar) {
            if (mPosition < photoList.size()) {
                mCalendarPhotoObject = (CalendarPhotoObject) photoList.get(mPosition);
            } else {
                mCalendarPhotoObject = null;
            }
        } else {
            if (mPosition < photoList.size()) {
                mImageObject = (ImageObject) photoList.get(mPosition);
            } else {
                mImageObject = null;
            }
        }
    }

    /**
     * Must be called by the host when it is torn down. Otherwise the event bus keeps delivering to
     * this instance and a share download may still complete and start an activity.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mDownloadFileDisposable != null) {
            mDownloadFileDisposable.dispose();
        }
    }

    /**
     * Called by EventBus with an edited album photo. It replaces the current object and redraws,
     * but it leaves photoList unchanged, so swiping away and back shows the list's copy again.
     */
    public void onEvent(PhotoUpdateItemEvent event) {
        mImageObject = event.getImageObject();
        fillView();
    }

    /**
     * Calendar mode fills the title and image. Album mode also fills the description, the like
     * count and the comment count. Images load with caching turned off. A null current object
     * throws on the first setter; the catch prints it and the views stay as they were.
     */
    public void fillView() {
        try {
            if (fromCalendar) {
                mTitlePhoto.setText(mCalendarPhotoObject.getTitle());
                ImageLoader.with(mContext)
                        .noCache()
                        .load(mCalendarPhotoObject.getImage(), mPhotoImg);
            } else {
                mTitlePhoto.setText(mImageObject.getName());
                mDescriptionPhoto.setText(mImageObject.getDescription());
                mLikesText.setText(String.valueOf(mImageObject.getRating_qty()));
                mCommentsText.setText(String.valueOf(mImageObject.getComment_qty()));
                ImageLoader.with(mContext)
                        .noCache()
                        .load(mImageObject.getImage_src(), mPhotoImg);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void moreClick() {
        // If user is not logged in, show the login dialog
        if (Config.getCurrentUser() == null) {
            TrackUtils.trackLoginPopup(mContext, "PostViewModel", "more action post");
            navigator.showLoginDialog();
        } else {
            showMoreDialog();
        }
    }

    /**
     * Calendar photos always get the share/save menu. For album photos, matching viewed-user and
     * logged-in-user ids give the owner menu and differing ids give the share/save menu. If either
     * user is null, nothing opens.
     */
    private void showMoreDialog() {
        // If photo loading was not finished yet, then we should show a message
        if (!loadingFinished) {
            android.util.Log.i("happymama", "Loading is not finished yet, don't show 'More' dialog");
            MessageDisplay.snackbar(mLayContainer).message(R.string.one_photo_view_wait_for_loading);
            return;
        }
        // Show dialogs
        if (fromCalendar) {
            showMoreAlert();
        } else {
            UserObject viewUser = Config.getViewUser();
            UserObject currentUser = Config.getCurrentUser();
            if (viewUser != null && currentUser != null) {
                    if (currentUser.getId() == viewUser.getId()) {
                        showMoreIsMineAlert();
                    } else {
                        showMoreAlert();
                    }
            }
        }
    }

    /**
     * Returns after a log line when no album photo is selected. Otherwise it opens the owner menu,
     * which adds edit and delete to save and share. Each action reads mImageObject at the moment
     * the item is chosen.
     */
    private void showMoreIsMineAlert() {
        if (mImageObject == null) {
            android.util.Log.i("happymama", new BabyRuException("mPhotoImg == null, it is not correct behavior").getMessage());
            return;
        }

        Alerts.PhotoIsMineMenuDialogSelectCallback selectCallback = new Alerts.PhotoIsMineMenuDialogSelectCallback() {
            @Override
            public void onResult(Alerts.MenuItem selectedItem) {
                switch (selectedItem) {
                    case EDIT:
                        editPhoto();
                        break;
                    case DELETE:
                        deletePhoto(mImageObject.getId());
                        break;
                    case SAVE:
                        saveImageToSdCard(mContext, mPhotoImg, mImageObject.getName());
                        break;
                    case SHARE:
                        setShareIntent();
                        break;
                }
            }

        };
        //Show dialog
        Alerts.showPhotoMenuDialogIsMine(mContext, selectCallback);
    }

    /**
     * Save is skipped while mImageObject is null. Share goes through setShareIntent, which handles
     * both modes.
     */
    private void showMoreAlert() {
        Alerts.showSharingAndSavePhotoDialog(mContext, selectedItem -> {
            switch (selectedItem) {
                case SAVE:
                    if (mImageObject != null) {
                        saveImageToSdCard(mContext, mPhotoImg, mImageObject.getName());
                    }
                    break;
                case SHARE:
                    setShareIntent();
                    break;
            }
        });
    }

    /**
     * Sends the current album object to the edit screen as the "photo" extra; mContext starts the
     * activity directly.
     */
    private void editPhoto() {
        Intent intent = new Intent(mContext, PhotoEditActivity.class);
        intent.putExtra("photo", mImageObject);
        mContext.startActivity(intent);
    }

    /**
     * Shows the progress panel first. Any result callback, whatever its Boolean value, posts
     * PhotoListUpdateEvent for subscribers and finishes the host, so mContext must be an Activity.
     * On error the panel hides, the message appears and the screen stays open.
     */
    public void deletePhoto(long photoId) {
        showProgress();
        mRepository.deletePhoto(photoId, new IBooleanObject() {
            @Override
            public void result(Boolean success) {
                hideProgress();
                PhotoListUpdateEvent event = new PhotoListUpdateEvent();
                EventBus.getDefault().post(event);
                ((Activity) mContext).finish();
            }

            @Override
            public void error(String message, int error) {
                hideProgress();
                MessageDisplay.snackbar(progressDialog).error(message);
            }
        });
    }

    /**
     * Lists every activity that accepts a plain-text ACTION_SEND in a dialog backed by
     * ShareIntentListAdapter. The app the user picks is then targeted directly with an image/jpeg
     * intent carrying the title and URL as text and the downloaded file as a stream.
     */
    private void setShareIntent() {
        final Intent intentToShare = new Intent(Intent.ACTION_SEND);
        intentToShare.setType("text/plain");

        final PackageManager packageManager = mContext.getPackageManager();
        final List<ResolveInfo> resolvedInfoList = packageManager.queryIntentActivities(intentToShare, 0);

        final Object[] resolvedInfoArray = resolvedInfoList.toArray();

        final ShareIntentListAdapter adapter = new ShareIntentListAdapter(mContext, resolvedInfoArray);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mContext.getString(R.string.what_use));
        builder.setAdapter(adapter, (dialog, item) -> {
            final ResolveInfo res = (ResolveInfo) adapter.getItem(item);
            TrackUtils.share(mContext, "OnePhotoViewModel", res.activityInfo.packageName, "photo");

            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.app_name));

            // Naming the picked component makes the send go straight to that app without another
            // system chooser.
            intent.setClassName(res.activityInfo.packageName, res.activityInfo.name);

            // Reads the object of the current mode; nothing is shared without a current photo.
            if (fromCalendar ? mCalendarPhotoObject == null : mImageObject == null) {
                return;
            }
            String name = fromCalendar ? mCalendarPhotoObject.getTitle() : mImageObject.getName();
            String url = fromCalendar ? mCalendarPhotoObject.getImage() : mImageObject.getImage_src();

            intent.putExtra(Intent.EXTRA_TEXT, name + "\n" + url);
            intent.setType("image/jpeg");
            // Lets the receiving app read the content Uri placed in EXTRA_STREAM.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // The intent is started only after the image is downloaded and the result reports
            // isDownload. A failed download only prints the stack trace. Each pick disposes and
            // replaces the stored Disposable.
            if (mDownloadFileDisposable != null) {
                mDownloadFileDisposable.dispose();
            }
            mDownloadFileDisposable = mDownloadFileUtil.downloadImage(url)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                if (result.isDownload()) {
                    // Converts the downloaded file into the Uri handed to the other app.
                    Uri uri = BabyApplication.getFileUri(result.getFile());
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    mContext.startActivity(intent);
                }
            }, Throwable::printStackTrace);
        });
        AlertDialog sharingDialog = builder.create();
        sharingDialog.show();
    }

    /**
     * Handles the four views registered in the constructor. Likes and comments share one branch: a
     * guest gets the login dialog, and a missing viewed user gets an error snackbar. Otherwise the
     * album photo's URL is opened, and nothing happens while mImageObject is null.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                ((OnePhotoActivity) mContext).onBackPressed();
                break;
            case R.id.img_more:
                moreClick();
                break;
            case R.id.text_likes:
            case R.id.text_comments:
                if (Config.getCurrentUser() == null) {
                    navigator.showLoginDialog();
                } else {
                    if (Config.getViewUser() == null) {
                        MessageDisplay.snackbar(progressDialog).error(R.string.error_139);
                    } else if (mImageObject != null) {
                        navigator.navigatePhoto(mImageObject.getUrl());
                    }
                }
                break;
        }
    }

    /**
     * Slides the progress panel up from the bottom and makes it visible. hideProgress mirrors this
     * with slide-down and GONE.
     */
    public void showProgress() {
        Animation mSlideUP = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        progressDialog.startAnimation(mSlideUP);
        progressDialog.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        Animation mSlideDOWN = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
        progressDialog.startAnimation(mSlideDOWN);
        progressDialog.setVisibility(View.GONE);
    }

    /**
     * A left swipe moves forward and a right swipe moves back, each only while the new index stays
     * within 0..size-1. With 3 photos at index 2, a left swipe is ignored. Top and bottom swipes
     * do nothing. The detector also reports background fading, dismissal and its loading indicator
     * through this listener.
     */
    private void initSwipeDetector() {
        mSwipeDetector = new SwipeDetector(mContext, mPhotoImg, new SwipeDetector.OnSwipeListener() {
            @Override
            public void onSwipeLeft() {
                if ((mPosition + 1) < photoList.size()) {
                    mPosition += 1;
                    startAnimationSlide(false);
                }
            }

            @Override
            public void onSwipeRight() {
                if ((mPosition - 1) >= 0) {
                    mPosition -= 1;
                    startAnimationSlide(true);
                }
            }

            @Override
            public void onSwipeTop() {
            }

            @Override
            public void onSwipeBottom() {
            }

            @Override
            public void setAlphaBackground(int alpha) {
                // The decimal alpha is written as the first two hex digits of an ARGB string.
                // Alpha 5 gives "#05000000" and alpha 42 gives "#42000000". Values of 99 or more
                // give "#000000", which parseColor reads as opaque black.
                String hex = "";
                if (alpha < 10) {
                    hex = "#0" + alpha + "000000";
                } else if (alpha < 99) {
                    hex = "#" + alpha + "000000";
                } else {
                    hex = "#000000";
                }
                mLayContainer.setBackgroundColor(Color.parseColor(hex));
            }

            @Override
            public void swipeViewClosed() {
                // postpone Activity closing via Handler
                mLayContainer.postDelayed(() -> {
                    ((OnePhotoActivity) mContext).finish();
                    ((OnePhotoActivity) mContext).overridePendingTransition(R.anim.fade_in_long, R.anim.fade_out_long);
                }, 100);
            }

            @Override
            public void setVisibleProgressBar(boolean visibleOrHide) {
                mProgressLoadImg.setVisibility((visibleOrHide) ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * left is true for a right swipe, which moves back: the current image leaves with right_out
     * and the next enters with left_in. A left swipe uses left_out, then right_in. mPosition has
     * already changed, but the object and texts switch only in onAnimationEnd, so the old photo
     * stays visible until it has slid out.
     */
    private void startAnimationSlide(final boolean left) {
        // slide current photo out, then slide the new one in
        Animation animSlideLeft = AnimationUtils.loadAnimation(mContext, (left) ? R.anim.right_out : R.anim.left_out);
        mPhotoImg.startAnimation(animSlideLeft);
        animSlideLeft.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation animSlideRight = AnimationUtils.loadAnimation(mContext, (left) ? R.anim.left_in : R.anim.right_in);
                mPhotoImg.startAnimation(animSlideRight);
                setCurrentPhoto();
                fillView();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Lets the host read the index as it stands after any swipes.
     */
    public int getCurrentPhotoPosition() {
        return mPosition;
    }
}
