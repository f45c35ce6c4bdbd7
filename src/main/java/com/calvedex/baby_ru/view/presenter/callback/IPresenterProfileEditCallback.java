/*
 * A single callback that asks the view to show an image-select dialog reporting to the given
 * callback.
 */
package com.calvedex.baby_ru.view.presenter.callback;

import org.alrirex.imageselectdialog.IImageSelectCallback;

public interface IPresenterProfileEditCallback {
    void showImageSelectDialog(IImageSelectCallback imageSelectCallback);
}
