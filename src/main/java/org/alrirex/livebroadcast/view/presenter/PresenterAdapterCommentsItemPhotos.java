/*
 * Serves one comment's photos straight from the feed cache. On a tap, it records the chosen post,
 * comment and photo in the photos cache, then opens the photo carousel dialog.
 */
package org.alrirex.livebroadcast.view.presenter;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.controller.data.memorycache.ICachePhotos;
import org.alrirex.livebroadcast.view.utils.IHelperDialog;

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
    public int getItemsNum(int pPostId, int pCommentId) {
        return cacheFeed.getCommentsPhotosNum(pPostId, pCommentId);
    }

    @Override
    public String getItemPhoto(int pPostId, int pCommentId, int pPhotoPosition) {
        return cacheFeed.getCommentPhoto(pPostId, pCommentId, pPhotoPosition);
    }

    @Override
    public void onClickItem(int pPostId, int pCommentId, int pPhotoPosition) {
        // The selection is stored before the dialog is shown, so it is already in the photos cache
        // when the dialog opens.
        cachePhotos.set(pPostId, pCommentId, pPhotoPosition);
        helperDialog.showDialogPhotoCarousel();
    }
}
