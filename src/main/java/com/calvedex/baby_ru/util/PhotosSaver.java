package com.calvedex.baby_ru.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes a bitmap as a JPEG file into the given folder.
 */
public class PhotosSaver {
    private final Context mContext;

    public PhotosSaver(Context context) {
        mContext = context;
    }

    public void flushBitmapToFile(Bitmap bitmap, String fileName, String folderPath, Callback callback) {
        try {
            File folder = new File(folderPath);
            folder.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(folder, fileName))) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            callback.onBitmapSaved();
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    public interface Callback {
        void onBitmapSaved();

        void onError(Throwable throwable);
    }
}
