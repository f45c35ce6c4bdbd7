package com.calvedex.baby_ru.util;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.view.INavigator;
import com.calvedex.baby_ru.view.presenter.callback.ImageSelectCallbackBase;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import org.alrirex.imageselectdialog.ImageSelectLib;

/**
 * component to help complete photo upload operation
 * use by binding it to any activity providing Context to it
 * gets a photo chosen by imageSelectLib
 * uses PhotoUtils to upload photos to server
 * @see PhotoUtils
 */
public class PhotoUploadHelper {

    private ImageSelectCallbackBase imageChooserCallback;

    /**
     * Holds the paths from the latest selection only. Each selection clears it, and it is passed
     * on when the user agrees to share.
     */
    private final ArrayList<String> mPathToPhotosList = new ArrayList<>();

    private final Context mContext;

    @Inject ImageSelectLib imageSelectLib;
    @Inject INavigator navigator;

    /**
     * Delay before asking to share, giving uploaded photos 1.5 s to appear in the profile first.
     */
    private static final int SHARE_PHOTOS_DELAY_MILLIS = 1500;

    public PhotoUploadHelper(Context context) {
        mContext = context;

        // Injection runs in the constructor, so imageSelectLib and navigator are set before
        // showAddPhotoDialog can use them.
        BabyApplication.getComponent().inject(this);
    }

    public void showAddPhotoDialog() {

        // show dialog to choose photo
        imageChooserCallback = new ImageSelectCallbackBase() {

            @Override
            public void onSuccess(String[] paths) {
                mPathToPhotosList.clear();
                mPathToPhotosList.addAll(Arrays.asList(paths));

                PhotoUtils.upload(
                        mContext,
                        paths,
                        "gallery_addphoto",
                        "file[]"
                );

                showSharePhotosAlertDialog();
            }

            @Override
            public void onSuccess(String path) {
                // A single path is stored and uploaded in absolute form, matching the multi-photo
                // case.
                File photoFile = new File(path);

                mPathToPhotosList.clear();
                mPathToPhotosList.add(photoFile.getAbsolutePath());

                PhotoUtils.upload(mContext,
                        photoFile.getAbsolutePath(),
                        "gallery_addphoto",
                        "file[]");

                showSharePhotosAlertDialog();
            }
        };
        // A new callback is created on each call and replaces the previous one.
        imageSelectLib.show(mContext, imageChooserCallback);
    }

    /**
     * shows dialog to user to call him to share uploaded photos
     * it delays shows dialog for some time to make sure that all 
     * uploaded photos were already added to view 
     */
    private void showSharePhotosAlertDialog() {

        // wait till photos will be loaded and displayed in the profile
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> {
                    // show dialog to share photos
                    new AlertDialog.Builder(mContext)
                            .setMessage(R.string.alert_share_photos_title)
                            .setPositiveButton(R.string.popup_like_yes, ((dialog, which) -> {
                                // This reads the list at tap time, so a newer selection made
                                // before the tap is what gets shared.
                                startPostNewActivityWithPhotos();
                            }))
                            .setNegativeButton(R.string.popup_like_no, ((dialog, which1) -> {
                                dialog.dismiss();
                            }))
                            .setIcon(android.R.drawable.ic_dialog_info)
                            .show();
                },
                SHARE_PHOTOS_DELAY_MILLIS
        );
    }

    private void startPostNewActivityWithPhotos() {
        navigator.navigatePostCreate(mPathToPhotosList);
    }
}
