package org.alrirex.imageselectdialog.view.presenter;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Image helpers. They resolve content Uris to file paths and write a downscaled, EXIF-rotated JPEG
 * copy into the app's private Images folder.
 */
public class FileUtil {
    private static final String TAG = FileUtil.class.getSimpleName();

    /**
     * Lazily creates the single instance. The local copy avoids a second read of INSTANCE on the
     * fast path.
     */
    public static FileUtil getInstance() {
        FileUtil localInstance = INSTANCE;
        if (localInstance == null) {
            synchronized (FileUtil.class) {
                localInstance = INSTANCE;
                if (localInstance == null) {
                    INSTANCE = localInstance = new FileUtil();
                }
            }
        }
        return localInstance;
    }


    public String getCompressedImagePath(Context context, Uri getPhotoUri, float heightLimitF, float widthLimitF) {
        return compressImage(context, getPhotoUri, heightLimitF, widthLimitF);
    }


    public String getCompressedImagePath(Context context, Uri getPhotoUri) {
        // default limits
        return compressImage(context, getPhotoUri, 1080.0f, 1920.0f);
    }

    /**
     * Get extension of file.
     *
     * @param path
     * @return
     */
    public static String getFileExtension(String path) {
        String extension = "";
        File file = new File(path);
        final String fileName = file.getName();
        // Splits at the last dot, so "a.tar.gz" gives "gz". A name with no dot gives an empty
        // extension.
        final int i = fileName.lastIndexOf('.');
        if (i == -1) {
            extension = "";
        } else {
            extension = fileName.substring(i + 1);
        }
        return extension;
    }


    public static String getMimeFileTypeFromUri(Context context, Uri uri) {
        ContentResolver cR = context.getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getExtensionFromMimeType(cR.getType(uri));
    }

    /**
     * Get name of file without extension
     *
     * @param path
     * @return
     */
    public static String getNameWithoutExtension(String path) {
        String nameWithoutExtension = "";
        File file = new File(path);
        final String fileName = file.getName();
        final int i = fileName.lastIndexOf('.');
        if (i == -1) {
            nameWithoutExtension = fileName;
        } else {
            nameWithoutExtension = fileName.substring(0, i);
        }
        return nameWithoutExtension;
    }


    public static String getClearFileName(String filePath) {
        // A name without an extension still gets a trailing dot, so "photo" becomes "photo.".
        // getImageFile then treats the empty extension as jpg.
        return getNameWithoutExtension(filePath) + "." + getFileExtension(filePath);
    }


    /**
     * Get the absolute path of a file from system
     *
     * @param context The application context.
     * @param fileUri The Uri to query.
     */
    private String getFilePath(final Context context,
                               final Uri fileUri) {
        // extract path
        String path = "";
        // Any exception is logged and the initial empty path returned, so lookup failures never
        // propagate.
        try {
            path = getRealPathFromUri(context, fileUri);
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage());
        }
        return path;
    }

    /**
     * Get a file path from a Uri. This will get the the path for Storage Access
     * Framework Documents, as well as the _data field for the MediaStore and
     * other file-based ContentProviders.
     *
     * @param context The context.
     * @param uri     The Uri to query.
     */
    private String getRealPathFromUri(final Context context, final Uri uri) {
        Uri uriFinal = uri;
        // DocumentProvider
        String path = "";
        String selection = null;
        String[] selectionArgs = null;
        if (DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            // External storage ids look like "primary:DCIM/x.jpg". Only the part after the first
            // colon is used, relative to the external storage directory.
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                path = Environment.getExternalStorageDirectory() + "/" + split[1];
                return path;
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                if (!TextUtils.isEmpty(id)) {
                    // A "raw:" id already carries a filesystem path and is returned as is.
                    if (id.startsWith("raw:")) {
                        return id.replaceFirst("raw:", "");
                    }
                    try {
                        // A numeric id is looked up through the public downloads Uri. A
                        // non-numeric id is logged and the original Uri kept.
                        uriFinal = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                    } catch (NumberFormatException e) {
                        Log.e(TAG, e.getLocalizedMessage());
                    }
                }
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                // Media ids are "type:id". The type selects the MediaStore table and the id
                // becomes the _id selection argument.
                final String type = split[0];
                if ("image".equals(type)) {
                    uriFinal = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uriFinal = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uriFinal = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                selection = "_id=?";
                selectionArgs = new String[]{
                        split[1]
                };
            }
        }
        // Only content and file schemes are resolved. Any other scheme leaves the path empty.
        if ("content".equals(uriFinal.getScheme())) {
            try (final Cursor cursor = context.getContentResolver().query(uriFinal, null, selection, selectionArgs, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    path = getDataFromCursor(context, uriFinal, cursor);
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        } else if ("file".equalsIgnoreCase(uriFinal.getScheme())) {
            path = uriFinal.getPath();
        }
        return path;
    }

    private static final String EXTERNAL_IMAGE_MATCHER = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString();

    private String getDataFromCursor(Context context, Uri uri, Cursor cursor){
        boolean isExternalContent = uri.toString().contains(EXTERNAL_IMAGE_MATCHER) || uri.toString().matches(EXTERNAL_IMAGE_MATCHER);
        String data = "";
        // Prefers the DATA column. If it is absent or empty, the display name is used, which is a
        // bare file name rather than a full path.
        final int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        if ( dataIndex != -1) {
            data = cursor.getString(dataIndex);
            if (TextUtils.isEmpty(data)) {
                data = getDisplayNameFromCursor(context, uri, cursor);
            }
        } else {
            data = getDisplayNameFromCursor(context, uri, cursor);
        }
        return data;
    }

    /**
     * Get display name from cursor, appending an extension from the mime type when missing.
     *
     * @param context
     * @param uri
     * @param cursor
     * @return
     */
    private String getDisplayNameFromCursor(Context context, Uri uri, Cursor cursor) {
        String data = "";
        final int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
        if (dataIndex != -1) {
            data = cursor.getString(dataIndex);
            // Adds an extension from the mime type, e.g. "IMG_1" with type image/jpeg becomes
            // "IMG_1.jpg".
            if (TextUtils.isEmpty(getFileExtension(data))) {
                data = data + "." + getMimeFileTypeFromUri(context, uri);
            }
        }
        return data;
    }


    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    private static boolean isExternalStorageDocument(final Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }


    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    private static boolean isDownloadsDocument(final Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    private static boolean isMediaDocument(final Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }


    /**
     * Create folder
     *
     * @return
     */
    private static File createImageFolder(Context context) {
        File filesDir = context.getFilesDir();
        // The folder sits under the app's private files directory and is created on demand.
        File mediaStorageDir = new File(filesDir.getAbsolutePath() + File.separator + "Images");
        //create storage directories, if they don't exist
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdir();
        }
        return mediaStorageDir;
    }

    /**
     * Getting future image file as File name. Creates file with unical name, if name is same.
     * It add to file name some timestamp suffix and its directory
     *
     * @param name
     * @param context
     * @return
     */
    private synchronized static File getImageFile(String name, Context context) {
        // uniq name for file
        String nameFileWithoutEx = getNameWithoutExtension(name);
        String ext = getFileExtension(name);

        // A missing extension defaults to jpg, which matches the JPEG that compressImage writes.
        if (TextUtils.isEmpty(ext)) {
            ext = "jpg";
        }
        //output image
        nameFileWithoutEx += "_" + System.currentTimeMillis();
        // folder for import image
        File mediaStorageDir = createImageFolder(context);
        // Gives names like "photo_<millis>.jpg". If that exists, the counter tries
        // "photo_<millis>(1).jpg", "(2)" and so on.
        File imageFile = new File(mediaStorageDir.getAbsolutePath() + File.separator + nameFileWithoutEx + "." + ext);
        int counter = 0;
        // increase
        while (imageFile.exists()) {
            counter++;
            imageFile = new File(mediaStorageDir.getAbsolutePath() + File.separator + nameFileWithoutEx + "(" + counter + ")." + ext);
        }
        return imageFile;
    }


    /**
     * Compress image and get file path of compressed image as String.
     *
     */
    private synchronized String compressImage(Context context, Uri getPhotoUri, float heightLimitF, float widthLimitF) {
        Bitmap bmp = null;
        //First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills options.outWidth/outHeight. No pixel memory is allocated.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(getPhotoUri)) {
            bmp = BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            Log.e(TAG, e.getLocalizedMessage());
            return null;
        }
        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;

        float maxHeight = heightLimitF;
        float maxWidth = widthLimitF;
        float imgRatio = (float) actualWidth / (float) actualHeight;
        float maxRatio = maxWidth / maxHeight;

        //width and height values are set maintaining the aspect ratio of the image
        if (maxHeight > 0 && maxWidth > 0 && (actualHeight > maxHeight || actualWidth > maxWidth)) {
            if (imgRatio < maxRatio) {
                imgRatio = maxHeight / actualHeight;
                actualWidth = (int) (imgRatio * actualWidth);
                actualHeight = (int) maxHeight;
            } else if (imgRatio > maxRatio) {
                imgRatio = maxWidth / actualWidth;
                actualHeight = (int) (imgRatio * actualHeight);
                actualWidth = (int) maxWidth;
            } else {
                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;
            }
        }
        //setting inSampleSize value allows to load a scaled down version of the original image
        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);
        //inJustDecodeBounds set to false to load the actual bitmap
        options.inJustDecodeBounds = false;
        //this options allow android to claim the bitmap memory if it runs low on memory
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];

        // The second pass decodes the pixels with inSampleSize. A fresh stream is opened
        // because the first one was already read.
        try (InputStream in = context.getContentResolver().openInputStream(getPhotoUri)) {
            bmp = BitmapFactory.decodeStream(in, null, options);
        } catch (OutOfMemoryError exception) {
            Log.e(TAG, exception.getLocalizedMessage());
        } catch (IOException e) {
            Log.e(TAG, e.getLocalizedMessage());
        }
        if (bmp == null) {
            return null;
        }

        Bitmap resultImage;
        try {
            // The canvas is created at the exact target size. Failure here returns "", while a
            // failed first open returned null.
            resultImage = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError | IllegalArgumentException exception) {
            Log.e(TAG, exception.getLocalizedMessage());
            return "";
        }
        // After the full decode, outWidth/outHeight hold the subsampled size. Example: 4000x3000
        // at sample size 3 gives about 1333x1000, so ratioX = 1440/1333 ≈ 1.08.
        float ratioX = actualWidth / (float) options.outWidth;
        float ratioY = actualHeight / (float) options.outHeight;
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;

        final android.graphics.Matrix scaleMatrix = new android.graphics.Matrix();
        // Scaling about the centre, while the bitmap is drawn centred, maps it exactly onto the
        // canvas.
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        final Canvas canvas = new Canvas(resultImage);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));


        final String filePath = getFilePath(context, getPhotoUri);
        //check the rotation of the image and display it properly
        ExifInterface exif;
        try {
            // EXIF is read from the resolved source path. On IOException the unrotated image is
            // written.
            exif = new ExifInterface(filePath);
            // EXIF orientations 6, 3 and 8 mean rotations of 90, 180 and 270 degrees. Any other
            // value leaves the image as is.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
            }
            resultImage = Bitmap.createBitmap(resultImage, 0, 0, resultImage.getWidth(), resultImage.getHeight(), matrix, true);
        } catch (IOException e) {
            Log.e(TAG, e.getLocalizedMessage());
        }

        // The output name comes from the source file name. getImageFile adds the timestamp and the
        // jpg default.
        final File outFile = getImageFile(getClearFileName(filePath), context);
        try (FileOutputStream out = new FileOutputStream(outFile)) {
            //write the compressed bitmap at the destination specified by filename.
            resultImage.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException exception) {
            Log.e(TAG, exception.getLocalizedMessage());
        }

        return outFile.getAbsolutePath();

    }

    /**
     * Example: a 4000x3000 image with a 1440x1080 target gives height and width ratios of
     * round(2.78) = 3, so the sample size is 3.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int actualHeight = options.outHeight;
        final int actualWidth = options.outWidth;
        float totalPixels = actualWidth * actualHeight;
        float totalReqPixelsCap = reqWidth * reqHeight * 2;
        int inSampleSize = 1;
        if (actualHeight > reqHeight || actualWidth > reqWidth) {
            //Calculate ration of height and width to requested height and width
            final int heightRatio = Math.round((float) actualHeight / (float) reqHeight);
            final int widthRatio = Math.round((float) actualWidth / (float) reqWidth);
            //Choose the smallest ration as inSampleSize values, which guarantees final image
            //with both dimensions larger than or equal to the requested height and width
            inSampleSize = Math.min(heightRatio, widthRatio);
        }
        //This offers some additional logic in case the image has a strange aspect ratio.
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }

    /**
     * The singleton, assigned only inside getInstance's synchronized block.
     */
    private static FileUtil INSTANCE;

}
