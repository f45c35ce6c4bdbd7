/*
 * Gives a card post's background string and text color for a feed position.
 */
package org.alrirex.livebroadcast.view.presenter;

public interface IPresenterFeedPostCard {

    String getPostBackground(int pPosition);

    int getTextColor(int pPosition);
}
