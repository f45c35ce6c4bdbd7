/*
 * Lets a presenter close its view through finishView, as ActivitySourceSelect does.
 */
package org.alrirex.imageselectdialog.view.presenter.callback;

public interface IPresenterImageSourceCallback {

    void finishView();
}
