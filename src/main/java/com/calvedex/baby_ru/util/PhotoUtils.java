package com.calvedex.baby_ru.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.alexbbb.uploadservice.UploadRequest;
import com.alexbbb.uploadservice.UploadService;
import com.calvedex.baby_ru.app.Config;

import java.io.File;
import java.util.UUID;

import org.alrirex.appshareddata.network.UrlsBase;

/**
 * Photo helpers.
 */
public class PhotoUtils {

    /**
     * Uploads the photos in one multipart request of the server action, each photo under
     * partName, through UploadService: its receivers hear how the upload ends.
     */
    public static void upload(Context context, String[] paths, String action, String partName) {
        UploadRequest request = new UploadRequest(context, UUID.randomUUID().toString(), UrlsBase.BASE_URL);
        request.addParameter("action", action);
        if (!TextUtils.isEmpty(Config.getAppAccessToken()))
            request.addParameter("token", Config.getAppAccessToken());
        for (String path : paths) {
            request.addFileToUpload(path, partName, new File(path).getName(), "image/jpeg");
        }
        UploadService.startUpload(request);
    }

    public static void upload(Context context, String path, String action, String partName) {
        upload(context, new String[]{path}, action, partName);
    }

    /**
     * The bitmap turned upright as its EXIF orientation says; the same bitmap when it is upright
     * already.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;
            default:
                return bitmap;
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
