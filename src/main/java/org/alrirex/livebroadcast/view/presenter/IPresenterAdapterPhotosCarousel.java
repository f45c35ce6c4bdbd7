/*
 * Gives a photo carousel adapter its photo count and the photo string at each position.
 */
package org.alrirex.livebroadcast.view.presenter;

public interface IPresenterAdapterPhotosCarousel {

    int getItemsNum();

    String getPhotoUrl(int pPosition);
}
