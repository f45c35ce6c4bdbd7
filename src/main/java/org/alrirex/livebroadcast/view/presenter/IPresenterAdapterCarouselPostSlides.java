/*
 * Declares how a carousel-post slides adapter gets its slide count and each slide's texts, and
 * reports slide clicks and attaches. Every per-slide call takes the carousel's position and the
 * slide's position within it.
 */
package org.alrirex.livebroadcast.view.presenter;

public interface IPresenterAdapterCarouselPostSlides {

    int getItemsNum(int carouselPosition);

    void onClickItem(int carouselPosition, int itemPosition);

    String getUserAvatar(int carouselPosition, int itemPosition);

    String getUsername(int carouselPosition, int itemPosition);

    String getText(int carouselPosition, int itemPosition);

    String getUserCity(int carouselPosition, int itemPosition);

    /**
     * Likes and comments come back as text ready to show, not as numbers.
     */
    String getLikes(int carouselPosition, int itemPosition);

    String getComments(int carouselPosition, int itemPosition);

    void onAttachView();

}
