/*
 * Resolves image and document URIs to file paths and writes downscaled JPEG copies into the app's
 * files/Images folder. compressImage drives the work: a bounds-only decode gives the size, the
 * target is fitted inside the requested box, calculateInSampleSize picks a decode sample, and the
 * result is drawn scaled onto a canvas of the target size. getFilePath then resolves the source
 * path through document, downloads and MediaStore lookups, and that path supplies both the EXIF
 * orientation for rotation and the base name for getImageFile.
 */
package com.mitalio.pick;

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

public class FileUtil {
    /**
     * Created lazily by getInstance; the second null check inside the class lock stops two threads
     * that both saw null from each creating one.
     */
    private static FileUtil INSTANCE;
    private static final String TAG = FileUtil.class.getSimpleName();
    private final static String EXTERNAL_IMAGE_MATCHER = MediaStore.Images.Media
            .EXTERNAL_CONTENT_URI.toString();

    public static FileUtil getInstance() {
        if (INSTANCE == null) {
            synchronized (FileUtil.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FileUtil();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Returns the path of a new JPEG, null when the image cannot be opened or decoded, or an empty
     * string when the target bitmap cannot be allocated; heightScale is the height bound and
     * widthScale the width bound.
     */
    public String getCompressedImagePath(Context context, final Uri uri, float heightScale, float widthScale) {
        return compressImage(context, uri, heightScale, widthScale);
    }

    /**
     * Example: /a/b/photo.tar.gz gives photo.tar; a name with no dot is returned whole, and
     * .nomedia becomes an empty string.
     */
    public static String getNameWithoutExtension(String path) {
        String fileNameWithoutExtension = new File(path).getName();
        int separatorIndex = fileNameWithoutExtension.lastIndexOf('.');
        if (separatorIndex != -1) {
            fileNameWithoutExtension = fileNameWithoutExtension.substring(0, separatorIndex);
        }

        return fileNameWithoutExtension;
    }

    public static String getFileExtension(String path) {
        String filename = new File(path).getName();
        // Takes the text after the last dot: photo.tar.gz gives gz, and README gives an empty
        // string.
        return filename.lastIndexOf('.') == -1 ? "" : filename.substring(filename.lastIndexOf('.') + 1);
    }

    public static String getMimeFileTypeFromUri(final Context context, final Uri uri) {
        ContentResolver cR = context.getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getExtensionFromMimeType(cR.getType(uri));
    }

    public static String getClearFileName(String path) {
        String fileExtension = getFileExtension(path);
        String nameWithoutExtension = getNameWithoutExtension(path);
        // Rebuilds the bare file name without its folders: /a/b/c.png gives c.png, and README
        // gives README followed by a dot.
        return nameWithoutExtension + "." + fileExtension;
    }

    private String getFilePath(Context context, Uri uri) {
        String selectedImagePath = "";
        // Any failure while resolving, such as a document id with no colon, is logged and yields
        // an empty path.
        try {
            selectedImagePath = getRealPathFromUri(context, uri);
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage());
        }

        return selectedImagePath;
    }

    private String getRealPathFromUri(Context context, Uri contentUri) {
        String path = "";
        String order;
        String[] whereValues;

        // Document URIs from the system picker become either a direct path or a MediaStore query;
        // all other URIs go straight to the scheme checks below.
        if (DocumentsContract.isDocumentUri(context.getApplicationContext(), contentUri)) {
            if (isExternalStorageDocument(contentUri)) {
                String docId = DocumentsContract.getDocumentId(contentUri);
                // Example: id primary:DCIM/a.jpg keeps DCIM/a.jpg under the external storage root;
                // the volume part before the colon is not used.
                String[] split = docId.split(":");
                path = Environment.getExternalStorageDirectory() + "/" + split[1];

                order = null;
                whereValues = null;
                return path;

            } else if (isDownloadsDocument(contentUri)) {
                String id = DocumentsContract.getDocumentId(contentUri);
                if (!TextUtils.isEmpty(id)) {
                    // A raw: id already carries the file path, so it is returned without any
                    // query.
                    if (id.startsWith("raw:")) {
                        return id.replaceFirst("raw:", "");
                    }
                    try {
                        // Numeric ids become rows of the public downloads provider; a non-numeric
                        // id logs the error, and the original document URI is queried instead.
                        Uri contentUriForException = Uri.parse("content://downloads/public_downloads");
                        contentUri = ContentUris.withAppendedId(contentUriForException, Long.valueOf(id));
                    } catch (NumberFormatException e) {
                        Log.e(TAG, e.getLocalizedMessage());
                    }
                }

                order = null;
                whereValues = null;

            } else if (isMediaDocument(contentUri)) {

                String docId = DocumentsContract.getDocumentId(contentUri);
                String[] split = docId.split(":");
                String type = split[0];

                // Example: image:42 becomes a query on the external images table with _id=? bound
                // to 42; an unknown type keeps the document URI but still applies that selection.
                if ("image".equals(type))
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                else if ("video".equals(type))
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                else if ("audio".equals(type))
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

                order = "_id=?";
                whereValues = new String[]{split[1]};

            } else {
                order = null;
                whereValues = null;
            }
        } else {
            order = null;
            whereValues = null;
        }

        // Content URIs resolve through the first row of a query, which closes the cursor on exit;
        // file URIs already hold the path, and any other scheme returns the empty path.
        if ("content".equals(contentUri.getScheme())) {

            try (Cursor cursor = context.getContentResolver().query(contentUri,
                    null, order, whereValues, null);) {
                if (cursor != null && cursor.moveToFirst()) {
                    path = getDataFromCursor(context, contentUri, cursor);
                }

            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

        } else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
            path = contentUri.getPath();
        }
        return path;
    }

    private String getDataFromCursor(Context context, Uri contentUri, Cursor cursor) {
        // Both branches read the data column and fall back to the display name when it is empty or
        // absent, so the result may be a bare name rather than a full path.
        if (contentUri.toString().contains(EXTERNAL_IMAGE_MATCHER)
                || contentUri.toString().matches(EXTERNAL_IMAGE_MATCHER)) {
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            if (columnIndex != -1) {
                String dataPath = cursor.getString(columnIndex);

                return TextUtils.isEmpty(dataPath) ? getDisplayNameFromCursor(context, contentUri, cursor) :
                        dataPath;
            } else {
                return getDisplayNameFromCursor(context, contentUri, cursor);
            }
        }

        int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        if (columnIndex != -1) {
            String dataPath = cursor.getString(columnIndex);
            return TextUtils.isEmpty(dataPath) ? getDisplayNameFromCursor(context, contentUri, cursor) :
                    dataPath;
        } else {
            return getDisplayNameFromCursor(context, contentUri, cursor);
        }
    }

    private String getDisplayNameFromCursor(Context context, Uri contentUri, Cursor cursor) {
        String name = "";
        int columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
        if (columnIndex != -1) {
            name = cursor.getString(columnIndex);
            String extension = getFileExtension(name);
            // Example: IMG_1 with MIME type image/jpeg becomes IMG_1.jpg; a name that already has
            // an extension is kept as it is.
            if (TextUtils.isEmpty(extension)) {
                name += ".";
                name += getMimeFileTypeFromUri(context, contentUri);
            }
        }

        return name;
    }

    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private static File createImageFolder(final Context context) {
        File rootDirectory = context.getFilesDir();
        File imageDirectory = new File(rootDirectory.getAbsolutePath() + File.separator + "Images");
        if (!imageDirectory.exists()) {
            imageDirectory.mkdir();
        }

        return imageDirectory;
    }

    /**
     * Static and synchronized, so name selection is serialized across threads; the file is only
     * named here, not created.
     */
    private static synchronized File getImageFile(final String inputImagePath, final Context context) {
        String fileName = getNameWithoutExtension(inputImagePath);

        String extension = getFileExtension(inputImagePath);
        extension = TextUtils.isEmpty(extension) ? "jpg" : extension;

        // Example: photo.png becomes photo_<millis>.png; if that exists, photo_<millis>(1).png,
        // then (2) and so on. A missing extension defaults to jpg.
        fileName += ("_" + System.currentTimeMillis());
        File imageFolder = createImageFolder(context);
        File file = new File(imageFolder.getAbsolutePath() + File.separator + fileName + "." + extension);
        int tmpCounter = 0;

        while (file.exists()) {
            String numberedFileName = (fileName + "(" + ++tmpCounter + ")" + "." + extension);
            file = new File(imageFolder.getAbsolutePath() + File.separator + numberedFileName);
        }

        return file;
    }

    private synchronized String compressImage(Context context, Uri imageUri, float maxHeight, float maxWidth) {
        Bitmap scaledBitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode returns no bitmap but fills outWidth and outHeight, so the size is
        // known without loading pixels.
        options.inJustDecodeBounds = true;
        Bitmap bitmapFromUri;
        try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
            bitmapFromUri = BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            Log.e(TAG, e.getLocalizedMessage());
            return null;
        }

        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;
        float imageRatio = actualWidth / (float) actualHeight;
        float maxRatio = maxWidth / maxHeight;


        // Example: a 3000 wide by 4000 high image with both bounds 1000 has ratio 0.75, below 1,
        // so height is pinned: scale 0.25 gives 750 by 1000. Images already inside both bounds
        // keep their size.
        if (maxHeight > 0 && maxWidth > 0 && (actualHeight > maxHeight || actualWidth > maxWidth)) {
            if (imageRatio < maxRatio) {
                imageRatio = maxHeight / actualHeight;
                actualWidth = (int) (imageRatio * actualWidth);
                actualHeight = (int) (maxHeight);
            } else if (imageRatio > maxRatio) {
                imageRatio = maxWidth / actualWidth;
                actualHeight = (int) (imageRatio * actualHeight);
                actualWidth = (int) maxWidth;
            } else {
                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;

            }
        }

        // Switches to a real decode at the sampled size; inTempStorage gives the decoder a 16 KB
        // scratch buffer.
        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];

        try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
            bitmapFromUri = BitmapFactory.decodeStream(in, null, options);
        } catch (OutOfMemoryError exception) {
            Log.e(TAG, exception.getLocalizedMessage());
        } catch (IOException e) {
            Log.e(TAG, e.getLocalizedMessage());
        }
        // An out-of-memory or I/O failure in the full decode leaves the null from the bounds pass,
        // so the method ends here with null.
        if (bitmapFromUri == null) {
            return null;
        }
        try {
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
            Log.e(TAG, exception.getLocalizedMessage());
            return "";
        } catch (IllegalArgumentException ex) {
            Log.e(TAG, ex.getLocalizedMessage());
            return "";
        }

        // After the full decode, options holds the sampled size, so these ratios stretch the
        // decoded bitmap onto the exact target, scaled about the centre. Example: 3000 by 4000
        // sampled by 4 decodes at 750 by 1000, giving ratios of 1.
        float ratioX = actualWidth / (float) options.outWidth;
        float ratioY = actualHeight / (float) options.outHeight;
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();

        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);

        canvas.drawBitmap(bitmapFromUri, middleX - bitmapFromUri.getWidth() / 2,
                middleY - bitmapFromUri.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

        String path = getFilePath(context, imageUri);

        try {
            ExifInterface exif = new ExifInterface(path);

            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            Matrix matrix = new Matrix();
            // Only the 90, 180 and 270 degree tags rotate; other values, including a missing tag,
            // leave an identity matrix, and an unreadable file is logged and keeps the unrotated
            // bitmap.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
            }
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(),
                    scaledBitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            Log.e(TAG, e.getLocalizedMessage());
        }

        File imageFile = getImageFile(getClearFileName(path), context);

        try (FileOutputStream out = new FileOutputStream(imageFile)) {
            // Always writes JPEG at quality 100 whatever the source format; a write error is
            // logged and the path is still returned.
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Log.e(TAG, e.getLocalizedMessage());
        }

        return imageFile.getAbsolutePath();
    }

    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Starts from the smaller of the rounded per-axis ratios, so at least one axis stays about
        // as large as requested.
        if (height > reqHeight || width > reqWidth) {

            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            inSampleSize = Math.min(heightRatio, widthRatio);
        }
        final float totalPixels = width * height;
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;

        // Raises the sample size until the pixel count fits within twice the requested area.
        // Example: 3000x4000 to 750x1000 starts at 4; 12,000,000/16 = 750,000 is under 1,500,000,
        // so 4 is returned.
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }

}
