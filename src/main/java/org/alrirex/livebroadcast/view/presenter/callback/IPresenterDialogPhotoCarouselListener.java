/*
 * Callback letting a photo carousel presenter scroll its view to a given position.
 */
package org.alrirex.livebroadcast.view.presenter.callback;

public interface IPresenterDialogPhotoCarouselListener {

    void scrollTo(int position);

}
