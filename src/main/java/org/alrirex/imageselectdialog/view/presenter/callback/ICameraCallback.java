/*
 * Callback with one no-argument method for reporting an error to whoever implements it.
 */
package org.alrirex.imageselectdialog.view.presenter.callback;

public interface ICameraCallback {
    void onError();

}
