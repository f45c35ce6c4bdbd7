/*
 * Callbacks the feed calls to open posts, users, communities and notifications, start post
 * creation, pick images, open links, and show the more and welcome screens.
 */
package org.alrirex.livebroadcast.view.utils;

public interface IListenerNavigatorLivebroadcast {

    void navigatePost(long postId, long newsId);

    void navigateUser(long userId);

    void navigateCommunity(long communityId);

    void navigateNotifications();

    void navigatePostCreateFromFeed(int accessType, int type);

    void showImageSelect(int maxItem);

    void openUrl(String url);

    void showDialogMore(long postId, long newsId, String text, String url);

    void showWelcome();
}
