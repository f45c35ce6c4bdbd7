/*
 * Implements the library's host listener as a recorder for tests. Click callbacks append a short
 * text to calls, while URL clicks, pixel URLs and a few tracking events go to their own lists. The
 * listeners and parameters passed for city requests, reaction adding and ad requests are kept in
 * fields, so a test can call them back or inspect them later. Values the library reads back, the
 * user's city id and whether a user exists, come from fields a test sets first.
 */
package org.alrirex.livebroadcast;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.alrirex.livebroadcast.view.utils.IListenerNavigatorLivebroadcast;
import org.alrirex.livebroadcast.view.utils.IRequestCityListener;

/** The host side of the feed in the tests: records what the library asks of the app. */
public class TestFeedListener implements ILibLivebroadcastListener {

    /**
     * Stays 0 until a test sets it; requestUserCityId returns it unchanged.
     */
    long cityId;
    /**
     * Starts true, so isUserExist reports a present user unless a test clears this field.
     */
    boolean userExist = true;
    /**
     * Each entry is a keyword followed by the ids passed in, so onClickPost(5, 7) adds "post 5 7".
     * Tests compare whole strings, so this format is part of what they check.
     */
    final List<String> calls = new ArrayList<>();
    final List<String> pixels = new ArrayList<>();
    final List<String> urls = new ArrayList<>();
    final List<String> tracked = new ArrayList<>();
    /**
     * Holds only the most recent listener, because a later onClickReactionAdd replaces it. A test
     * can call it to answer the library.
     */
    IReactionAddListener reactionListener;
    IRequestCityListener cityListener;
    /**
     * Only the last request's map is kept; the container and owner id of the request are not
     * recorded.
     */
    HashMap<String, String> adParams;

    private void call(String call) {
        calls.add(call);
    }

    @Override public void onClickUrl(String url) { urls.add(url); }
    @Override public void setNavigator(IListenerNavigatorLivebroadcast listener) { }
    @Override public void requestCity(IRequestCityListener listener) { cityListener = listener; }
    @Override public long requestUserCityId() { return cityId; }
    @Override public void onClickNotifications() { call("notifications"); }
    @Override public void onClickCommunity(long communityId) { call("community " + communityId); }
    @Override public void onClickUser(long userId) { call("user " + userId); }
    /**
     * Only postId goes into the entry and commentId is dropped, so two comments on the same post
     * record identical strings.
     */
    @Override public void onClickComment(long postId, long commentId) { call("comment " + postId); }
    @Override public void onClickPostCreate(int postType, int postMode) { call("create " + postType + " " + postMode); }
    @Override public void onClickPostCreatePhoto() { call("create photo"); }
    @Override public void onClickReactionAdd(IReactionAddListener listener) { reactionListener = listener; }
    @Override public void onClickPost(long postId, long userId) { call("post " + postId + " " + userId); }
    @Override public void onClickShare(long postId, long userId, String type, String title) { call("share " + postId); }
    @Override public void onClickMore(long postId, long userId, String type, String title) { call("more " + postId); }
    @Override public boolean isUserExist() { return userExist; }
    /**
     * Returns null, so the library never gets an avatar from this host.
     */
    @Override public String getuserAvatar() { return null; }
    @Override public void requestAdAdfox(ViewGroup container, HashMap<String, String> params, String ownerId) { adParams = params; }
    @Override public void requestLogin() { call("login"); }
    @Override public void showMessage(int messageRes) { call("message " + messageRes); }
    /**
     * The empty tracking methods record nothing. Only trackFeedError, trackPixel,
     * trackPremiumContent, trackStoriesOpen and trackTGBView leave a trace.
     */
    @Override public void trackCarouselPostClick() { }
    @Override public void trackCarouselPostView() { }
    @Override public void trackFeedCarousel() { }
    @Override public void trackFeedCarouselItem(String item) { }
    @Override public void trackFeedDeep(int deep) { }
    @Override public void trackFeedError(String error) { call("error " + error); }
    @Override public void trackFeedFilter(HashMap<String, String> filter) { }
    @Override public void trackPixel(String url) { pixels.add(url); }
    @Override public void trackPostLiked(String post) { }
    @Override public void trackPostOpen(String post) { }
    @Override public void trackPostShare(long postId) { }
    /**
     * Only the title goes into the entry; type is dropped.
     */
    @Override public void trackPremiumContent(String type, String title) { tracked.add("premium " + title); }
    @Override public void trackStoriesOpen() { tracked.add("stories"); }
    @Override public void trackTGBClick() { }
    @Override public void trackTGBView() { tracked.add("tgb view"); }
}
