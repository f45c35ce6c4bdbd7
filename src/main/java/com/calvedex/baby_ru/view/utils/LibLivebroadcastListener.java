/*
 * Connects the live broadcast feed library to the app by forwarding each library callback to the
 * navigator, the injected dialog and popup helpers, the pixel tracker or the static StatTracker
 * analytics calls. Injected dependencies are filled in by the component inside the constructor,
 * but the navigator only arrives later through setNavigator. setNavigator must therefore run
 * before any navigation callback, or those calls throw a NullPointerException. requestAdAdfox is
 * the only method that builds views, and it adds at most one banner per container. User data is
 * read from Config.getCurrentUser() on each call and is not stored in any field.
 */
package com.calvedex.baby_ru.view.utils;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.server.IPixelUrlTracker;
import com.calvedex.baby_ru.util.Log;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogPostReactionAdd;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.alrirex.imageselectdialog.ImageSelectLib;
import org.alrirex.livebroadcast.ILibLivebroadcastListener;
import org.alrirex.livebroadcast.view.utils.IListenerNavigatorLivebroadcast;
import org.alrirex.livebroadcast.view.utils.IRequestCityListener;
import org.alrirex.model.UserObject;
import org.alrirex.post.LibPost;

public class LibLivebroadcastListener implements ILibLivebroadcastListener{

    /**
     * Upper limit on photos passed to the navigator's image picker when the user starts a photo
     * post from the feed.
     */
    private static final int MAX_PHOTO_NUM = 10;

    /**
     * Reports banner load results to analytics, keeping the ad unit id so that a failed load can
     * be traced to its unit; click, leave, return and impression events are accepted and ignored.
     */
    private static class ListenerAdfox implements BannerAdEventListener{

        private final String id;

        public ListenerAdfox(String id) {
            this.id = id;
        }

        @Override
        public void onAdLoaded() {
            Log.d("QWE", "ListenerAdfox, onAdLoaded");
            StatTracker.trackEvent(R.string.category_adx_banner_300_250, R.string.action_download);
        }

        @Override
        public void onAdFailedToLoad(AdRequestError adRequestError) {
            // The failure event carries three entries: the unit id, the numeric error code as text
            // (code 2 becomes "2") and the error description.
            Map<String, String> map = new HashMap<>();
            map.put("id", id);
            map.put("code", String.valueOf(adRequestError.getCode()));
            map.put("description", adRequestError.getDescription());

            StatTracker.trackEvent(R.string.category_adx_banner_300_250, R.string.action_error, map);
            Log.d("QWE", "ListenerAdfox, onAdFailedToLoad[" + adRequestError.getDescription() + "]");
        }

        @Override
        public void onAdClicked() {}

        @Override
        public void onLeftApplication() {}

        @Override
        public void onReturnedToApplication() {}

        @Override
        public void onImpression(ImpressionData impressionData) {}
    }

    /**
     * Set only through setNavigator, not by injection, so it is null until that call.
     */
    private IListenerNavigatorLivebroadcast listenerNavigator;

    /**
     * Package-private rather than private so the members injector in this package can assign it
     * directly.
     */
    @Inject
    IPixelUrlTracker pixelTracker;
    @Inject
    IHelperDialogs helperDialogs;
    @Inject
    ImageSelectLib imageSelectLib;
    @Inject
    IHelperPopup helperPopup;
    @Inject
    LibPost libPost;

    public LibLivebroadcastListener() {
        BabyApplication.getComponent().inject(this);
    }

    @Override
    public void onClickPost(long idPost, long idOwner) {
        listenerNavigator.navigatePost(idPost, idOwner);
    }

    @Override
    public void onClickUser(long idUser) {
        listenerNavigator.navigateUser(idUser);
    }

    @Override
    public void onClickMore(long postId, long ownerId, String url, String type) {
        listenerNavigator.showDialogMore(postId, ownerId, url, type);
    }

    @Override
    public void onClickComment(long postId, long ownerId) {
        listenerNavigator.navigatePost(postId, ownerId);
    }

    @Override
    public void onClickCommunity(long id) {
        listenerNavigator.navigateCommunity(id);
    }

    @Override
    public void onClickShare(long postId, long ownerId, String url, String text) {
        helperDialogs.showDialogShare(postId, ownerId, url, text);
    }

    @Override
    public void onClickReactionAdd(final IReactionAddListener reactionListener) {
        helperDialogs.showDialogReactionSelect(new ListenerReactionAdded(reactionListener));
    }
    /**
     * Adapter from the dialog's IDialogPostReactionAdd callback to the library's
     * IReactionAddListener, passing the selected value to onAdded unchanged.
     */
    private static class ListenerReactionAdded implements IDialogPostReactionAdd {

        private final IReactionAddListener listener;

        private ListenerReactionAdded(IReactionAddListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSelected(int value) {
            listener.onAdded(value);
        }
    }

    @Override
    public String getuserAvatar() {
        UserObject userObject = Config.getCurrentUser();
        // Returns null when there is no current user instead of failing.
        return userObject == null ? null : userObject.getAvatar_90x90();
    }

    @Override
    public void onClickPostCreatePhoto() {
        listenerNavigator.showImageSelect(MAX_PHOTO_NUM);
    }

    @Override
    public void onClickPostCreate(int questionType, int tabId) {
        listenerNavigator.navigatePostCreateFromFeed(questionType, tabId);
    }

    @Override
    public void requestAdAdfox(ViewGroup container, HashMap<String, String> params, String idAd) {
        // A null or empty ad unit id means there is no ad slot, so the container is left
        // untouched.
        if (TextUtils.isEmpty(idAd)){
            return;
        }

        // The child-count check keeps repeated calls from stacking banners: the first call on an
        // empty container adds one view, a second call sees one child and does nothing, so a
        // reused container keeps its existing banner.
        if (container.getChildCount() == 0){
            AdRequest adRequest = new AdRequest.Builder().setParameters(params).build();
            BannerAdView bannerAdView = new BannerAdView(container.getContext());
            // The size is computed from the container so the banner fits the space it is placed
            // in.
            bannerAdView.setAdSize(Utils.getAdSize(container));
            bannerAdView.setBannerAdEventListener(new ListenerAdfox(idAd));
            bannerAdView.setAdUnitId(idAd);
            bannerAdView.loadAd(adRequest);
            container.addView(bannerAdView);
        }
    }

    @Override
    public void onClickUrl(String url) {
        listenerNavigator.openUrl(url);
    }

    @Override
    public void showMessage(int msgId) {
        helperPopup.showMessage(msgId);
    }

    @Override
    public void requestLogin() {
        listenerNavigator.showWelcome();
    }

    @Override
    public void trackFeedDeep(int depth) {
        StatTracker.trackEvent(R.string.category_feed, R.string.action_feed_depth, String.valueOf(depth));
    }

    @Override
    public void trackFeedCarousel() {
        StatTracker.trackEvent(R.string.category_carousel, R.string.action_impression);
    }

    @Override
    public void trackFeedCarouselItem(String url) {
        StatTracker.trackEvent(R.string.category_carousel, R.string.action_impression, url);
    }

    @Override
    public void trackFeedError(String msg) {
        StatTracker.trackEvent(R.string.category_feed, R.string.action_error, msg);
    }

    @Override
    public void requestCity(IRequestCityListener listener) {
        helperDialogs.showDialogCitySelect(listener);
    }

    @Override
    public long requestUserCityId() {
        UserObject user = Config.getCurrentUser();
        // Returns 0 as the city id when there is no current user.
        return user == null ? 0 : user.getCityId();
    }

    @Override
    public boolean isUserExist() {
        UserObject user = Config.getCurrentUser();

        // A user object with id 0 counts as no user, so both a missing user and an id of 0 give
        // false.
        return user != null && user.getId() != 0;
    }

    @Override
    public void trackFeedFilter(HashMap<String, String> params) {
        StatTracker.trackEvent(R.string.category_feed, R.string.action_feed_filter, params);
    }

    @Override
    public void trackPostOpen(String referrer) {
        StatTracker.trackEvent(R.string.category_post, R.string.action_screen, referrer);
    }

    @Override
    public void trackPostLiked(String referrer) {
        StatTracker.trackEvent(R.string.category_add, R.string.action_like, referrer);
    }

    @Override
    public void trackPostShare(long id) {
        StatTracker.trackEvent(R.string.category_share, R.string.action_post, String.valueOf(id));
    }

    @Override
    public void trackCarouselPostView() {
        StatTracker.trackEvent(R.string.cateogory_popular, R.string.action_show);
    }

    @Override
    public void trackCarouselPostClick() {
        StatTracker.trackEvent(R.string.cateogory_popular, R.string.action_tap);
    }

    @Override
    public void trackTGBView() {
        StatTracker.trackEvent(R.string.cateogory_tgb, R.string.action_show);
    }

    @Override
    public void trackTGBClick() {
        StatTracker.trackEvent(R.string.cateogory_tgb, R.string.action_tap);
    }

    @Override
    public void trackPremiumContent(String name, String idString) {
        Map<String, String> params = new HashMap<>();
        params.put(name, idString);
        // The params map holds a single entry that maps the given name to the id string.
        StatTracker.trackEvent(R.string.action_premium_content,-1, params);
    }

    @Override
    public void trackStoriesOpen() {
        StatTracker.trackEvent(R.string.categories_stories_open, R.string.event_stories_open);
    }

    @Override
    public void onClickNotifications() {
        HashMap<String, Object> params = new HashMap<>();
        // The label key and its value are both resolved from string resources through the
        // application instance.
        params.put(BabyApplication.getInstance().getString(R.string.event_label), BabyApplication.getInstance().getString(R.string.event_bottom_menu_notifications));
        StatTracker.trackYandex(R.string.event_bottom_menu_screen, params);
        // The analytics event is sent before navigating.
        listenerNavigator.navigateNotifications();
    }

    @Override
    public void trackPixel(String url) {
        pixelTracker.trackUrl(url);
    }

    /**
     * Must be called before any navigator-backed callback; a later call replaces the previous
     * navigator.
     */
    @Override
    public void setNavigator(IListenerNavigatorLivebroadcast navigator) {
        this.listenerNavigator = navigator;
    }
}
