package org.alrirex.imageselectdialog;

import android.content.Context;

import org.alrirex.imageselectdialog.controller.Injector;
import org.alrirex.imageselectdialog.view.ui.activity.ActivitySourceSelect;

/**
 * Image select dialog for user.
 */
public class ImageSelectLib {

    /**
     * Entry point for library from app.
     */
    private static Injector injector;

    /**
     * Initialize library with dependencies
     * @param context
     */
    public ImageSelectLib(Context context) {
        // The injector is static, so creating another ImageSelectLib replaces it for every caller,
        // getInjector included.
        injector = new Injector(context);
    }

    /**
     * Show dialog and handle with result.
     * @param context
     */
    public void show(Context context, int numImages, IImageSelectCallback listener) {
        injector.setLibCallback(listener);
        // The callback and image count are stored on the shared presenter before the activity is
        // launched.
        injector.getPresenterImageSource().setImageNum(numImages);
        ActivitySourceSelect.show(context);
    }

    /**
     * Show dialog and handle with result.
     * @param context
     */
    public void show(Context context, IImageSelectCallback listener) {
        // Defaults to selecting a single image.
        show(context, 1 ,listener);
    }


    public static Injector getInjector() {
        return injector;
    }

}
