/*
 * Shows one image at a time, full screen, from a list of URLs, starting at a given index. Swiping
 * left or right steps through the list, and a counter shows the current place. A "more" menu
 * offers sharing the URL together with a downloaded copy, or saving the displayed bitmap.
 * mPosition is shared state: swipes change it, and loadImage, the counter, sharing and the file
 * name all read it. The share download subscription is kept so it can be disposed when the
 * container leaves the window.
 */
package com.calvedex.baby_ru.view_model;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.ShareIntentListAdapter;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.exceptions.BabyRuException;
import com.calvedex.baby_ru.util.Alerts;
import com.calvedex.baby_ru.util.DownloadFileUtil;
import com.calvedex.baby_ru.util.ImageLoader;
import com.calvedex.baby_ru.util.SwipeDetector;
import com.calvedex.baby_ru.view.FillImageActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FillImageViewModel implements View.OnClickListener {

    private static final String TAG = "FillImageViewModel";

    private Context mContext;
    private ImageView mPhotoImg;
    private ImageView mBackImg;
    private ImageView mMoreImg;
    private TextView mCountText;
    private View mLayContainer;
    private ProgressBar mProgressLoadImg;

    /**
     * The same list passed in by the caller. mPosition indexes into it, and getPosition exposes
     * it.
     */
    private ArrayList<String> mUrls;
    private int mPosition;
    private SwipeDetector mSwipeDetector;
    private DownloadFileUtil mDownloadFileUtil;
    /**
     * Holds only the latest share download; each share pick replaces it.
     */
    private Disposable mDownloadFileDisposable;

    public FillImageViewModel(Context context, ImageView photoImg, ImageView backImg, ImageView moreImg, TextView textView,
                              View linearLayContainer, ProgressBar progress, ArrayList<String> urls, int position) {
        mContext = context;
        mPhotoImg = photoImg;
        mBackImg = backImg;
        mMoreImg = moreImg;
        mCountText = textView;
        mLayContainer = linearLayContainer;
        mProgressLoadImg = progress;

        mUrls = urls;
        mPosition = position;
        mDownloadFileUtil = new DownloadFileUtil(mContext);

        mBackImg.setOnClickListener(this);
        mMoreImg.setOnClickListener(this);
        // The first image loads before the swipe detector exists. The touch listener is attached
        // only after initSwipeDetector, because mSwipeDetector is null until then.
        loadImage();
        initSwipeDetector();

        linearLayContainer.setOnTouchListener(mSwipeDetector);
        linearLayContainer.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Stops a pending share download once the screen's view is gone, so its callback
                // cannot start an Activity afterwards.
                if (mDownloadFileDisposable != null) {
                    mDownloadFileDisposable.dispose();
                }
            }
        });
    }

    private void showMoreAlert() {
        Alerts.showSharingAndSavePhotoDialog(mContext, item -> {
            switch (item) {
                case SHARE:
                    setShareIntent();
                    break;
                case SAVE:
                    // A null name means the URL had no usable file name, and in that case nothing
                    // is saved. The image is saved from the bitmap in mPhotoImg, not downloaded
                    // again.
                    if (getFileNameFromUrl() != null) {
                        OnePhotoViewModel.saveImageToSdCard(mContext, mPhotoImg, getFileNameFromUrl());
                    }
                    break;
            }
        });
    }

    private void setShareIntent() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        // The list of targets comes from apps that accept text/plain sends. The intent that is
        // actually sent is later typed as image/jpeg.
        final List<ResolveInfo> resolveInfoList = (mContext).getPackageManager().queryIntentActivities(shareIntent, 0);

        ShareIntentListAdapter adapter = new ShareIntentListAdapter(mContext, resolveInfoList.toArray());
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mContext.getString(R.string.what_use));
        builder.setAdapter(adapter, (dialog, which) -> {
            ResolveInfo resolveInfo = (ResolveInfo) adapter.getItem(which);
            TrackUtils.share(mContext, "OnePhotoViewModel", resolveInfo.activityInfo.packageName, "photo");
            Intent newIntent = new Intent(android.content.Intent.ACTION_SEND);
            newIntent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.app_name));
            newIntent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
            // The image URL goes in as text, and the downloaded file is attached below as
            // EXTRA_STREAM.
            newIntent.putExtra(Intent.EXTRA_TEXT, mUrls.get(mPosition));
            newIntent.setType("image/jpeg");
            newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            mDownloadFileDisposable = mDownloadFileUtil.downloadImage(mUrls.get(mPosition))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        // The chosen app is opened only if the download reports success. Errors
                        // are only printed, so a failed download starts nothing.
                        if (result.isDownload()) {
                            newIntent.putExtra(Intent.EXTRA_STREAM, BabyApplication.getFileUri(result.getFile()));
                            mContext.startActivity(newIntent);
                        }
                    }, Throwable::printStackTrace);
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void initSwipeDetector() {
        mSwipeDetector = new SwipeDetector(mContext, mPhotoImg, new SwipeDetector.OnSwipeListener() {
            @Override
            public void onSwipeLeft() {
                // Advances only if a next URL exists. For example, with 3 URLs at index 2, 3 < 3
                // is false and the position stays.
                if (mPosition + 1 < mUrls.size()) {
                    mPosition++;
                    // mPosition changes before the animation runs, so the image swapped in when it
                    // ends is the new one.
                    startAnimation(false);
                }
            }

            @Override
            public void onSwipeRight() {
                if (mPosition - 1 >= 0) {
                    mPosition--;
                    startAnimation(true);
                }
            }

            @Override
            public void onSwipeBottom() {

            }

            @Override
            public void onSwipeTop() {

            }

            @Override
            public void swipeViewClosed() {
                // The short delay lets the swipe finish before the Activity closes with a long
                // fade.
                mLayContainer.postDelayed(() -> {
                    ((FillImageActivity) mContext).finish();
                    ((FillImageActivity) mContext).overridePendingTransition(R.anim.fade_in_long, R.anim.fade_out_long);
                }, 100);
            }

            @Override
            public void setVisibleProgressBar(boolean isVisible) {
                mProgressLoadImg.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }

            @Override
            public void setAlphaBackground(final int alpha) {
                String alphaStr;
                // The decimal digits of alpha are spliced in as the alpha byte of an #AARRGGBB
                // colour. With alpha 5 the string is "#05000000"; with 45 it is "#45000000", alpha
                // byte 0x45. From 99 up it becomes the six-digit "#000000", which is opaque black.
                if (alpha < 10) {
                    alphaStr = "#0" + alpha + "000000";
                } else if (alpha >= 99) {
                    alphaStr = "#000000";
                } else {
                    alphaStr = "#" + alpha + "000000";
                }
                mLayContainer.setBackgroundColor(Color.parseColor(alphaStr));
            }
        });
    }

    private void startAnimation(final boolean isRightAnim) {
        // The current image slides out one way. When that ends, the new image slides in from the
        // opposite side.
        Animation anim = AnimationUtils.loadAnimation(mContext, isRightAnim ? R.anim.right_out : R.anim.left_out);
        mPhotoImg.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation animComeBack = AnimationUtils.loadAnimation(mContext, isRightAnim ? R.anim.left_in : R.anim.right_in);
                mPhotoImg.startAnimation(animComeBack);
                loadImage();
            }
        });
    }

    private void loadImage() {
        // Returns early for a null or empty list, or a blank URL at the current index, and in that
        // case the counter is not updated either.
        if (mUrls == null || mUrls.isEmpty() || mUrls.get(mPosition).trim().length() <= 0) {
            return;
        }
        ImageLoader.with(mContext)
                .noCache()
                .load(mUrls.get(mPosition), mPhotoImg);
        setCountText();
    }

    private String getFileNameFromUrl() {
        try {
            String path = mUrls.get(mPosition);
            // Takes the text after the last '/' and cuts it at the last '.'. For example,
            // ".../img/photo.jpg" becomes "photo.jpg" and then "photo". With no dot, substring(0,
            // -1) throws, which is logged and gives null.
            String file = path.substring(path.lastIndexOf('/') + 1, path.length());
            return file.substring(0, file.lastIndexOf('.'));
        } catch (Exception e) {
            Log.w(TAG, "", new BabyRuException(e));
        }
        return null;
    }

    private void setCountText() {
        // The counter is 1-based. Java adds mPosition + 1 as integers before joining the strings,
        // so index 0 of 3 shows "1/3".
        mCountText.setText(mPosition + 1 + "/" + mUrls.size());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            ((FillImageActivity) mContext).onBackPressed();
        } else if (id == R.id.img_more) {
            showMoreAlert();
        }
    }

    public int getPosition() {
        return mPosition;
    }
}
