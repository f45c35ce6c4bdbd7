/*
 * Gives the banner item at a feed position and takes show and click events for it.
 */
package org.alrirex.livebroadcast.view.presenter;

import org.alrirex.livebroadcast.model.feed.FeedNewItemTGB;

public interface IPresenterFeedPostBannerNewTGB {

    FeedNewItemTGB getItem(int pPosition);

    void onViewShow(int pPosition);

    void onBannerClick(int pPosition);

}
