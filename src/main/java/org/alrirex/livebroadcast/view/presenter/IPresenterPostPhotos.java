/*
 * Gives a post's photo count and the photo string at each position, keyed by post id, and takes
 * photo clicks.
 */
package org.alrirex.livebroadcast.view.presenter;

public interface IPresenterPostPhotos {

    int getItemsNum(long pPostId);

    String getPhoto(long pPostId, int pPosition);

    void onClickItem(long pPostId, int pPosition);
}
