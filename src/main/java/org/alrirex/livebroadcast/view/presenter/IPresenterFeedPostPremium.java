/*
 * Premium post presenter: it takes the current item position, a learn-more click and a call to
 * track that the item was shown.
 */
package org.alrirex.livebroadcast.view.presenter;

public interface IPresenterFeedPostPremium {

    void onLearnMoreClick();

    void setCurrentItem(int position);

    void trackPremiumItemShown();
}
