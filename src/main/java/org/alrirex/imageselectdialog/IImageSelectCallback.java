package org.alrirex.imageselectdialog;

import android.net.Uri;

import java.io.File;

/**
 * Callback receiving the image selection result.
 */
public interface IImageSelectCallback {


    /**
     * Two success forms: a single path, or an array of file paths.
     */
    void onSuccess(String path);

    void onSuccess(String[] files);


    void onError();

    /**
     * Get file uri which specified by call
     *
     * @param file
     */
    Uri getFileUri(File file);

}
