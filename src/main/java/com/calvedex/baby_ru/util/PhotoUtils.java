package com.calvedex.baby_ru.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.alexbbb.uploadservice.UploadRequest;
import com.alexbbb.uploadservice.UploadService;
import com.calvedex.baby_ru.app.Config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import org.alrirex.appshareddata.network.UrlsBase;

/**
 * Photo helpers.
 */
public class PhotoUtils {

    /**
     * The image, scaled down by powers of two until its smaller side is no more than twice
     * requiredSize.
     */
    public static Bitmap decodeUri(Context context, Uri uri, int requiredSize) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }

        int width = bounds.outWidth;
        int height = bounds.outHeight;
        int scale = 1;
        while (width / 2 >= requiredSize && height / 2 >= requiredSize) {
            width /= 2;
            height /= 2;
            scale *= 2;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = scale;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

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

    /**
     * A new empty JPEG file in the app's pictures folder, for the camera to write to.
     */
    public static File getTempFile(Context context) {
        try {
            return File.createTempFile("JPEG_" + System.currentTimeMillis(), ".jpg",
                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The file path of a file: or media content: uri; the uri's own path when no column has it.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        if (!"content".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (RuntimeException e) {
            // no DATA column: fall back to the uri's path
        }
        return uri.getPath();
    }
}
