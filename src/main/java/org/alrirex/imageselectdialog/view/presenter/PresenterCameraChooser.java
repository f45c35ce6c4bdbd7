/*
 * Starts the device camera so that it writes a photo into a new temporary file, and keeps that
 * file's path for the result handler. startCamera needs setLibCakllback to have been called first,
 * because the library callback supplies the file Uri. If the three permissions are missing, it
 * requests them instead, and the permission result must be routed to onRequestPermissionResult,
 * which re-enters startCamera. Failures after the permission stage are reported through
 * cameraCallback.onError.
 */
package org.alrirex.imageselectdialog.view.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

import org.alrirex.imageselectdialog.IImageSelectCallback;
import org.alrirex.imageselectdialog.model.ImageRequestCodeEnum;
import org.alrirex.imageselectdialog.view.presenter.callback.ICameraCallback;

class PresenterCameraChooser {

    private ICameraCallback cameraCallback;

    private String imagePath;

    /**
     * Weak, so this presenter does not keep the library callback alive; startCamera returns
     * silently if it was never set or has been collected.
     */
    private WeakReference<IImageSelectCallback> refLibCallback;

    PresenterCameraChooser(ICameraCallback cameraCallback) {
        this.cameraCallback = cameraCallback;
    }

    private static Intent getCameraIntent(Context context, Uri imageUri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        //try old devices
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                context.grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        return intent;
    }

    public boolean isCameraStartPermissionCheck(int requestCode, int[] grantResults) {
        // grantResults follows the order requested in startCamera, so all three entries must be
        // granted; the empty array delivered when the dialog is cancelled fails the length check.
        return requestCode ==  ImageRequestCodeEnum.CAMERA_PERMISSION.getCode() &&
                grantResults != null && grantResults.length == 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED;
    }

    public void startCamera(Activity activity) {
        if(refLibCallback == null || refLibCallback.get() == null)
            return;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
            File imageFile = getTempFile();
            if (imageFile == null) {
                cameraCallback.onError();
                return;
            }
            Uri imageUri = refLibCallback.get().getFileUri(imageFile);
            if( imageUri == null) {
                cameraCallback.onError();
                return;
            }
            activity.startActivityForResult(getCameraIntent(activity, imageUri), ImageRequestCodeEnum.CAMERA.getCode());
            // The path is kept only once the camera has been launched; getPath returns null before
            // the first launch and the earlier path after a later failed attempt.
            this.imagePath = imageFile.getAbsolutePath();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    ImageRequestCodeEnum.CAMERA_PERMISSION.getCode());
        }
    }

    public String getPath() {
        return imagePath;
    }

    void onRequestPermissionResult(Activity activity, int requestCode, int[] grantResults) {
        // Any other request code also reaches onError, so the host should forward only camera
        // permission results here.
        if(!isCameraStartPermissionCheck(requestCode, grantResults)) {
            cameraCallback.onError();
            return;
        }
        // startCamera checks the permissions again itself, so a grant that is reported but not
        // actually held leads to another request.
        startCamera(activity);
    }

    private File getTempFile() {
        // createTempFile inserts a generated part between this prefix and .jpg, so two calls in
        // the same millisecond still get distinct files.
        String imageFileName = "JPEG_" + String.valueOf(System.currentTimeMillis());
        File storageDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        try {
            return  File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (IOException e) {
            return null;
        }
    }

    void setLibCakllback(IImageSelectCallback callback) {
        refLibCallback =  new WeakReference<>(callback);
    }


}
