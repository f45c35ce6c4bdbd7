/*
 * Presenter for a photo carousel dialog. It is started by onCreateView and reports back through
 * the listener given to setListener.
 */
package org.alrirex.livebroadcast.view.presenter;

import org.alrirex.livebroadcast.view.presenter.callback.IPresenterDialogPhotoCarouselListener;

public interface IPresenterDialogPhotoCarousel {

    void onCreateView();

    void setListener(IPresenterDialogPhotoCarouselListener pListener);
}
