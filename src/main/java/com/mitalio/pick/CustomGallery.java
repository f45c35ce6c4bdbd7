/*
 * Holds one picked media item; getUri appends the numeric id to the external MediaStore files URI.
 */
package com.mitalio.pick;

import android.net.Uri;
import android.provider.MediaStore;

class CustomGallery {

    String filePath;
    long id;

    boolean isSelected = false;

    public Uri getUri() {
        return Uri.withAppendedPath(MediaStore.Files.getContentUri("external"),
                String.valueOf(id));
    }
}
