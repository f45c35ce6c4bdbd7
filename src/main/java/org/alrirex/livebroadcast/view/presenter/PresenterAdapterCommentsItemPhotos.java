package org.alrirex.livebroadcast.view.presenter;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.controller.data.memorycache.ICachePhotos;
import org.alrirex.livebroadcast.view.utils.IHelperDialog;

/**
 * Photos of a single comment. A tap records the chosen photo in the photo cache and opens the
 * carousel dialog.
 */
public class PresenterAdapterCommentsItemPhotos implements IPresenterAdapterCommentsItemPhotos {

    private final ICacheFeed cacheFeed;
    private final ICachePhotos cachePhotos;
    private final IHelperDialog helperDialog;

    public PresenterAdapterCommentsItemPhotos(ICacheFeed pCacheFeed,
                                              ICachePhotos pCachePhotos,
                                              IHelperDialog pHelperDialog) {
        cacheFeed = pCacheFeed;
        cachePhotos = pCachePhotos;
        helperDialog = pHelperDialog;
    }

    @Override
    public int getItemsNum(int pPostId, int pCommentPosition) {
        return cacheFeed.getCommentsPhotosNum(pPostId, pCommentPosition);
    }

    @Override
    public String getItemPhoto(int pPostId, int pCommentPosition, int pPhotoPosition) {
        return cacheFeed.getCommentPhoto(pPostId, pCommentPosition, pPhotoPosition);
    }

    @Override
    public void onClickItem(int pPostId, int pCommentPosition, int pPhotoPosition) {
        // Stored before the dialog is shown, so the selection is already in place when the dialog
        // opens.
        cachePhotos.set(pPostId, pCommentPosition, pPhotoPosition);
        helperDialog.showDialogPhotoCarousel();
    }
}
