/*
 * Callback contract the host application implements. Through it the library hands off URL clicks,
 * navigation to users, communities, posts and comments, post creation, login, city lookup, ad
 * requests, user messages and analytics tracking. The library asks the host for state through the
 * few methods here that return a value.
 */
package org.alrirex.livebroadcast;

import android.view.ViewGroup;

import java.util.HashMap;

import org.alrirex.livebroadcast.view.utils.IListenerNavigatorLivebroadcast;
import org.alrirex.livebroadcast.view.utils.IRequestCityListener;

public interface ILibLivebroadcastListener {
    void onClickUrl(String url);

    /**
     * Gives the host the library-side navigator listener, so calls can run in both directions.
     */
    void setNavigator(IListenerNavigatorLivebroadcast listener);
    /**
     * The answer comes back asynchronously through the given listener, not as a return value;
     * requestUserCityId is the synchronous way to get the current id.
     */
    void requestCity(IRequestCityListener listener);
    long requestUserCityId();
    void onClickNotifications();

    void onClickCommunity(long communityId);
    void onClickUser(long userId);
    void onClickComment(long postId, long commentId);

    void onClickPostCreate(int postType, int postMode);
    void onClickPostCreatePhoto();
    /**
     * The host reports completion by calling onAdded on the supplied listener.
     */
    void onClickReactionAdd(IReactionAddListener listener);
    void onClickPost(long postId, long userId);
    void onClickShare(long postId, long userId, String type, String title);
    void onClickMore(long postId, long userId, String type, String title);
    boolean isUserExist();
    String getuserAvatar();

    /**
     * The host fills the given container; params is a string key-value map passed through
     * unchanged, together with ownerId.
     */
    void requestAdAdfox(ViewGroup container, HashMap<String, String> params, String ownerId);
    void requestLogin();
    /**
     * messageRes is an int, which fits an Android resource id.
     */
    void showMessage(int messageRes);

    void trackCarouselPostClick();
    void trackCarouselPostView();
    void trackFeedCarousel();
    void trackFeedCarouselItem(String item);
    void trackFeedDeep(int deep);
    void trackFeedError(String error);
    void trackFeedFilter(HashMap<String, String> filter);
    void trackPixel(String url);
    void trackPostLiked(String post);
    void trackPostOpen(String post);
    void trackPostShare(long postId);
    void trackPremiumContent(String type, String title);
    void trackStoriesOpen();
    void trackTGBClick();
    void trackTGBView();

    /**
     * Callback for onClickReactionAdd. The count is boxed as Integer, so it is an object reference
     * rather than a primitive.
     */
    interface IReactionAddListener {
        void onAdded(Integer likes);
    }
}
