/*
 * Queries the device's external MediaStore images, wrapping each query in Observable.fromCallable
 * so it runs only when subscribed, on whatever scheduler the caller applies. One method counts the
 * images, and the other lists their file paths newest first, optionally capped. Both close the
 * cursor in a finally block, so it is released even when reading throws.
 */
package com.calvedex.baby_ru.server;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class LocalImages {

    Observable<Integer> getLocalImagesCount(final Context context) {
        return Observable.fromCallable((Callable<Integer>) () -> {
            int res = 0;

            final String[] columns = { MediaStore.Images.Media._ID};

            Cursor imagecursor = null;
            try {
                imagecursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        columns, null, null, null);

                // A null cursor and an empty result both leave res at 0.
                if (imagecursor != null && imagecursor.moveToFirst()) {
                    res = imagecursor.getCount();
                }
            } finally {
                if (imagecursor != null) {
                    imagecursor.close();
                }
            }

            return res;
        });
    }

    Observable<List<String>> getDateSortedLocalImagesPaths(final Context context, final int count) {
        return Observable.fromCallable((Callable<List<String>>) () -> {
            int image_column_index;
            final String[] columns = { MediaStore.Images.Media.DATA};

            // The cap is carried on the sort-order string. Count 20 gives DATE_TAKEN DESC LIMIT
            // 20, while count 0 adds nothing and returns every image.
            String orderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC" + (count == 0? "" :(" LIMIT " + Integer.toString(count)));

            ArrayList<String> result = new ArrayList<>();

            Cursor imagecursor = null;
            try {
                imagecursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        columns, null, null, orderBy);

                if (imagecursor != null && imagecursor.moveToFirst()) {
                    // Throws IllegalArgumentException if the DATA column is absent. The finally
                    // block still closes the cursor, and the Observable emits the error.
                    image_column_index = imagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                    do {
                        String imagePath = imagecursor.getString(image_column_index);
                        result.add(imagePath);
                    } while (imagecursor.moveToNext());
                }
            } finally {
                if (imagecursor != null) {
                    imagecursor.close();
                }
            }

            return result;
        });
    }
}
