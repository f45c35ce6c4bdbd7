package org.alrirex.imageselectdialog.controller;

import android.content.Context;

import org.alrirex.imageselectdialog.IImageSelectCallback;
import org.alrirex.imageselectdialog.view.presenter.PresenterImageSource;

/**
 * Responsible with dependencies to presenters/parts of app.
 */
public class Injector {

    /**
     * Selected source event. Handles with callback
     */
    private PresenterImageSource presenterImageSource;

    /**
     * Context to interact with Resources.
     */
    private final Context context;

    public Injector(Context context) {
        this.context = context;
    }

    /**
     * Set callback from library user. Handles with result
     * @param libCallback
     */
    public void setLibCallback(IImageSelectCallback libCallback) {
        getPresenterImageSource().setLibCallback(libCallback);
    }


    /**
     * Creates the presenter lazily on first use and then returns that same instance. This means
     * setLibCallback and ImageSelectLib.show always configure one presenter.
     */
    public PresenterImageSource getPresenterImageSource() {
        if (presenterImageSource == null) {
            return presenterImageSource = new PresenterImageSource(context);
        }
        return presenterImageSource;
    }

}
