/*
 * Backs feed carousels. Each carousel has a title and an item count, and each item, addressed by
 * carousel position and child position, gives a title and image and takes click and attach events.
 */
package org.alrirex.livebroadcast.view.presenter;

public interface IPresenterFeedCarousel {

    String getFeedTitle(int pPosition);

    int getItemsNum(int pPosition);

    String getTitle(int pPosition, int pChildPosition);

    String getImage(int pPosition, int pChildPosition);

    void onAttachCarousel();

    void onClickItem(int pPosition, int pChildPosition);

    void onAttachCarouselItem(int pPosition, int pChildPosition);
}
