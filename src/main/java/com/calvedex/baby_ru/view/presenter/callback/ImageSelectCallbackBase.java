/*
 * Image-select callback whose success and error handlers do nothing, so subclasses override only
 * the ones they need. File URIs come from BabyApplication.getFileUri, which keeps them in one
 * place for every subclass.
 */
package com.calvedex.baby_ru.view.presenter.callback;

import android.net.Uri;

import com.calvedex.baby_ru.app.BabyApplication;

import java.io.File;

import org.alrirex.imageselectdialog.IImageSelectCallback;

public abstract class ImageSelectCallbackBase implements IImageSelectCallback {

    @Override
    public void onSuccess(String[] paths) {
    }

    @Override
    public void onError() {
    }

    @Override
    public Uri getFileUri(File file) {
        return BabyApplication.getFileUri(file);
    }
}
