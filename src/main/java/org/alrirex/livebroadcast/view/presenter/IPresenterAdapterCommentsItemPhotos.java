/*
 * Lists one comment's photos by post id and comment id, and handles a tap on one of them.
 */
package org.alrirex.livebroadcast.view.presenter;

public interface IPresenterAdapterCommentsItemPhotos {

    int getItemsNum(int pPostId, int pCommentId);

    String getItemPhoto(int pPostId, int pCommentId, int pPhotoPosition);

    void onClickItem(int pPostId, int pCommentId, int pPhotoPosition);
}
