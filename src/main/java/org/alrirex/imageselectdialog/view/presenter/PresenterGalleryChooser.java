/*
 * Opens an external multiple-pick gallery activity limited to imagesNum images and passes the
 * chosen paths to the library callback. showGallery needs READ_EXTERNAL_STORAGE first. Without it,
 * the permission is requested and the host must route the result to onRequestPermissionResult,
 * which opens the gallery on a grant. getResultFromGallery reads the paths the picker returned.
 */
package org.alrirex.imageselectdialog.view.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import org.alrirex.imageselectdialog.IImageSelectCallback;
import org.alrirex.imageselectdialog.model.ImageRequestCodeEnum;

class PresenterGalleryChooser {

    private static final String EXTRA_IMAGES_NUM = "max_count";
    private static final String EXTRA_IMAGES_ALL_PATH = "all_path";

    /**
     * Sent as the max_count extra; stays 0 unless setImageNum is called before showGallery.
     */
    private int imagesNum;

    void showGallery(Activity activity) {
        if(!checkPermission(activity))
            return;
        Intent intent = new Intent("luminous.ACTION_MULTIPLE_PICK");
        intent.putExtra(EXTRA_IMAGES_NUM, imagesNum);
        activity.startActivityForResult(intent, ImageRequestCodeEnum.GALLERY.getCode());
    }

    private boolean checkPermission(Activity activity) {
        if(ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
                    ImageRequestCodeEnum.GALLERY_PERMISSION.getCode());
            return false;
        }
        return true;
    }

    /**
     * data must be non-null, since it is read without a check.
     */
    void getResultFromGallery(IImageSelectCallback libCallback, Intent data) {
        if(libCallback == null)
            return;
        String[] paths = data.getStringArrayExtra(EXTRA_IMAGES_ALL_PATH);
        if(paths == null || paths.length == 0)
            return;
        // A single path uses the single-string onSuccess overload, so the callback gets a plain
        // string rather than a one-element array; a missing or empty array notifies nothing.
        if(paths.length == 1)
            libCallback.onSuccess(paths[0]);
        else
            libCallback.onSuccess(paths);
    }

    void setImageNum(int imagesNum) {
        this.imagesNum = imagesNum;
    }

    private boolean isPermissionGranted(int requestCode, int[] grantResults) {
        return requestCode == ImageRequestCodeEnum.GALLERY_PERMISSION.getCode() && grantResults != null
                && grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    void onRequestPermissionResult(Activity activity, int requestCode, int[] grantResults) {
        // A denial or another request code is dropped silently, with no error callback.
        if(!isPermissionGranted(requestCode, grantResults))
            return;
        showGallery(activity);
    }
}
