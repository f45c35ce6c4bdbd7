/*
 * Serves a post's photos from the feed cache by post id and photo position, and on a click records
 * that id and position in the photo cache before opening the photo carousel dialog.
 */
package org.alrirex.livebroadcast.view.presenter;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.controller.data.memorycache.ICachePhotos;
import org.alrirex.livebroadcast.view.utils.IHelperDialog;

public class PresenterPostPhotos implements IPresenterPostPhotos {

    private final ICacheFeed cacheFeed;
    private final ICachePhotos cachePhotos;
    private final IHelperDialog helperDialog;

    public PresenterPostPhotos(ICacheFeed cacheFeed, ICachePhotos cachePhotos, IHelperDialog helperDialog) {
        this.cacheFeed = cacheFeed;
        this.cachePhotos = cachePhotos;
        this.helperDialog = helperDialog;
    }

    @Override
    public int getItemsNum(long id) {
        return cacheFeed.getPhotosNum(id);
    }

    @Override
    public String getPhoto(long id, int position) {
        return cacheFeed.getPhotoUrl(id, position);
    }

    @Override
    public void onClickItem(long id, int position) {
        // The selection is stored before the dialog is shown, since the dialog call receives no
        // arguments here.
        cachePhotos.set(id, position);
        helperDialog.showDialogPhotoCarousel();
    }
}
