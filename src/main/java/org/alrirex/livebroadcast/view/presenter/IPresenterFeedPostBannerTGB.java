/*
 * Handles a banner post at a feed position: an optional image with its URL, the text, and attach
 * and click events.
 */
package org.alrirex.livebroadcast.view.presenter;

public interface IPresenterFeedPostBannerTGB {

    boolean isImageVisible(int pPosition);

    String getImageUrl(int pPosition);

    String getText(int pPosition);

    void onAttachView(int pPosition);

    void onClickBanner(int pPosition);

}
