/*
 * Keeps a photo dialog's carousel in step with the photos cache. When the view is created, the
 * presenter tells its weakly held listener to scroll to the photo position stored in the cache.
 */
package org.alrirex.livebroadcast.view.presenter;

import java.lang.ref.WeakReference;

import org.alrirex.livebroadcast.controller.data.memorycache.ICachePhotos;
import org.alrirex.livebroadcast.view.presenter.callback.IPresenterDialogPhotoCarouselListener;

public class PresenterDialogPhotoCarousel implements IPresenterDialogPhotoCarousel {

    private WeakReference<IPresenterDialogPhotoCarouselListener> refListener;
    private final ICachePhotos cachePhotos;

    public PresenterDialogPhotoCarousel(ICachePhotos cachePhotos) {
        this.cachePhotos = cachePhotos;
    }

    @Override
    public void setListener(IPresenterDialogPhotoCarouselListener listener) {
        this.refListener = new WeakReference<>(listener);
    }

    @Override
    public void onCreateView() {
        // setListener must be called before this, because the scroll request is made only once
        // here and is dropped if no live listener exists.
        notifyListenerScrollTo(cachePhotos.getPhotoPosition());
    }

    private void notifyListenerScrollTo(int pos) {
        if (null != refListener && null != refListener.get()) {
            refListener.get().scrollTo(pos);
        }
    }

}
