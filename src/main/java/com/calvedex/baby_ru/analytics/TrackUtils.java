/*
 * Older analytics helpers that build small parameter maps and pass them to StatTracker, mostly as
 * "UX" click events through trackClickEvent. Guest tracking goes to the server repository instead
 * of to analytics, and only when no user is logged in. Nested trackers group profile-tab,
 * post-view, banner and welcome-flow events. Profile and post trackers keep only the application
 * context.
 */
package com.calvedex.baby_ru.analytics;

import android.content.Context;

import androidx.annotation.StringRes;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.model.enums.PregnancyStage;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.ServerRepoFactory;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.alrirex.model.UserObject;

/**
 * @deprecated todo replace usages with {@link StatTracker}
 */
@Deprecated
public class TrackUtils {

    /**
     * Obtained once when the class loads and used only for guest tracking.
     */
    private static final Repository mRepository = ServerRepoFactory.getInstance().getRepository();

    public static void trackLoginPopup(Context context, String source, String event) {
        Map<String, String> params = new HashMap<>();
        params.put("screen", source);
        params.put("action", event);
        StatTracker.trackClickEvent(source, context.getString(R.string.event_popup_reg_auth), params);
    }

    public static void addDeleteFriendTrack(Context context, String source, String key, boolean add) {
        Map<String, String> params = new HashMap<>();
        // The key is stored under "screen" and the source is the screen name; add chooses between
        // the add and delete friend events.
        params.put("screen", key);
        if (add) {
            StatTracker.trackClickEvent(source, context.getString(R.string.event_add_friend_request), params);
        }
        else {
            StatTracker.trackClickEvent(source, context.getString(R.string.event_del_friend_request), params);
        }
    }

    public static void followUnfollowCommunityTrack(Context context, String source, boolean follow){
        if(follow){
            // This resolves to the two-String overload, so the event has an action and no
            // category.
            StatTracker.trackEvent(source, context.getString(R.string.event_follow_group));
        }else {
            StatTracker.trackEvent(source, context.getString(R.string.event_unfollow_group));
        }
    }

    public static void likeTrack(Context context, String source, String content){
        Map<String, String> params = new HashMap<>();
        params.put("screen", content);
        StatTracker.trackClickEvent(source, context.getString(R.string.event_like), params);
    }

    public static void likeTrack(Context context, String content){
        likeTrack(context, null, content);
    }

    public static void addCommentTrack(Context context, String source, String content){
        Map<String, String> params = new HashMap<>();
        params.put("screen", content);
        StatTracker.trackClickEvent(source, context.getString(R.string.event_comment), params);
    }

    public static void trackVote(Context context){
        // Sends the same parameterless "vote" click as Tracker.trackVote.
        new Tracker(context).trackVote();
    }

    public static void share(Context context, String screen, String network, String contentType){
        String userType = getUserType(Config.getCurrentUser());
        Map<String, String> params = new HashMap<>();
        params.put("user_type", userType);
        params.put("content_type", contentType);
        params.put("network_type", network);
        StatTracker.trackClickEvent(screen, context.getString(R.string.event_sharing), params);
    }

    public static void userGuestTrackEvent(String event) {
        // Only guests are reported; when a current user exists, nothing is sent.
        if (Config.getCurrentUser() == null) {
            mRepository.userGuestTrack(event);
        }
    }

    public static void userGuestTrackEvent(Context context, String event) {
        userGuestTrackEvent(event);
    }

    public static void authorizationTrack(Context context, String source, String screen, String type, String error) {
        Map<String, String> params = new HashMap<>();
        params.put("screen", screen);
        params.put("type", type);
        // A null error means success: it picks the successful event and leaves the "error" key
        // out.
        if (error != null) params.put("error", error);
        StatTracker.trackClickEvent(source, context.getString(error == null
                ? R.string.event_auth_successful : R.string.event_auth_unsuccessful), params);
    }

    public static void registrationTrack(Context context, String source, String screen, String type, String error) {
        Map<String, String> params = new HashMap<>();
        params.put("screen", screen);
        params.put("type", type);
        if (error != null) params.put("error", error);
        // Uses the welcome registration action ids as event names.
        StatTracker.trackClickEvent(source, context.getString(error == null
                ? R.string.action_welcome_registration_ok : R.string.action_welcome_registration_error), params);
    }

    public static void trackError(Context context, String details){
        Map<String, String> params = new HashMap<>();
        params.put("details", details);
        // Goes to Yandex only, and StatTracker.trackError drops it if the event name is empty.
        StatTracker.trackError(context.getString(R.string.event_error), params);
    }

    public static void trackSearch(Context context, String screen, String content){
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        StatTracker.trackClickEvent(screen, context.getString(R.string.event_search), params);
    }

    public static void trackSearch(Context context, String content){
        trackSearch(context, null, content);
    }

    public static void trackPush(Context context, UserObject user){
        Map<String, String> params = new HashMap<>();
        params.put("user_type", getUserType(user));
        StatTracker.trackClickEvent(null, context.getString(R.string.event_push), params);
    }

    /**
     * Any non-null user counts as authorized.
     */
    public static String getUserType(UserObject user) {
        if (user == null) {
            return "nonauthorized";
        }
        return "authorized";
    }

    public static final class ProfileTracker {

        public enum Tab {
            MAIN, FRIENDS, PHOTOS, COMMUNITIES, FAVOURITES
        }

        @StringRes
        private final static int categoryId = R.string.category_profile;
        private final Context mContext;

        public ProfileTracker(Context context) {
            // Keeps the application context rather than the context passed in.
            mContext = context.getApplicationContext();
        }

        public void trackTabOpen(Tab tab, long userId, boolean isMyProfile, String screenName) {
            @StringRes int tabNameId = getTabNameId(tab);
            // MAIN has no case in getTabNameId, so opening it sends nothing.
            if (tabNameId == 0) return;
            HashMap<String, Object> params = new HashMap<>();
            params.put(mContext.getString(R.string.event_label), mContext.getString(tabNameId));
            // Sends the bottom-menu screen event with the tab name under the event_label key.
            StatTracker.trackYandex(R.string.event_bottom_menu_screen, params);
        }

        private
        @StringRes
        int getTabNameId(Tab tab) {
            switch (tab) {
                case FRIENDS:
                    return R.string.event_bottom_menu_profile_friends;
                case PHOTOS:
                    return R.string.event_bottom_menu_profile_photos;
                case COMMUNITIES:
                    return R.string.event_bottom_menu_profile_communities;
                case FAVOURITES:
                    return R.string.event_bottom_menu_profile_favorites;
            }
            return 0;
        }

    }

    public static final class PostTracker {

        private final Context mContext;

        public PostTracker(Context context) {
            mContext = context.getApplicationContext();
        }

        public void trackView(long postId, long authorId) {
            Map<String, String> params = new HashMap<>();
            params.put("post_id", String.valueOf(postId));
            params.put("author_id", String.valueOf(authorId));
            // Ids are sent as strings with no screen name.
            StatTracker.trackClickEvent(null, mContext.getString(R.string.event_post_view), params);
        }
    }

    public static final class BannerTracker {

        @StringRes
        private final static int categoryId = R.string.category_banner;
        private final Context mContext;

        public BannerTracker(Context context) {
            mContext = context.getApplicationContext();
        }

        public void trackShow(long bannerId) {
            trackAction(R.string.action_banner_impression, bannerId);
        }

        public void trackClick(long bannerId) {
            trackAction(R.string.action_banner_tap, bannerId);
        }

        private void trackAction(@StringRes int actionId, long bannerId) {
            // The resource-id overload drops the event if actionId is 0; the banner id becomes the
            // label.
            StatTracker.trackEvent(null, R.string.category_banner,
                    actionId, String.valueOf(bannerId));
        }
    }


    /**
     * Steps of the legacy welcome flow (pages, login, registration, guest status, city, password
     * restore), all under the welcome category; the label carries the detail.
     */
    public static final class WelcomeTracker {

        public enum PregnancyStatus {
            PLANNING, PREGNANT, MOM
        }

        /**
         * PlanNING and PREGNANT map by name and MOTHER maps to MOM; a null stage, or any stage
         * without a case, gives null.
         */
        public static PregnancyStatus convertPregnancyStage(PregnancyStage stage) {
            if (stage == null) return null;
            switch (stage) {
                case PLANNING:
                    return PregnancyStatus.PLANNING;
                case PREGNANT:
                    return PregnancyStatus.PREGNANT;
                case MOTHER:
                    return PregnancyStatus.MOM;
            }
            return null;
        }

        public static void trackNext(Context context, String screenName) {
            track(R.string.action_welcome_next, screenName);
        }

        public static void trackExistingUser(Context context) {
            track(R.string.action_welcome_existing_user, null);
        }

        public static void trackNewUser(Context context) {
            track(R.string.action_welcome_new_user, null);
        }

        public static void trackUnreg(Context context) {
            track(R.string.action_welcome_unreg, null);
        }

        public static void trackUnregStatus(Context context, PregnancyStatus status) {
            track(R.string.action_welcome_unreg_status, label(status));
        }

        public static void trackCity(Context context, String cityName) {
            track(R.string.action_welcome_city, cityName);
        }

        public static void trackLicense(Context context) {
            track(R.string.action_welcome_license, null);
        }

        public static void trackAuthOk(Context context, String regType) {
            track(R.string.action_welcome_auth_ok, regType);
        }

        public static void trackAuthError(Context context, String regType, int code) {
            // The label joins the registration type and the code with a space, so type "x" and
            // code 401 give "x 401".
            track(R.string.action_welcome_auth_error, regType + " " + code);
        }

        public static void trackRegistrationOk(Context context, String regType, PregnancyStatus status) {
            track(R.string.action_welcome_registration_ok, regType + " " + label(status));
        }

        public static void trackRegistrationError(Context context, String regType, int code) {
            track(R.string.action_welcome_registration_error, regType + " " + code);
        }

        public static void trackPostregStatusOk(Context context, PregnancyStatus status) {
            track(R.string.action_welcome_postreg_status_ok, label(status));
        }

        public static void trackPostregStatusError(Context context, int code) {
            track(R.string.action_welcome_postreg_status_error, String.valueOf(code));
        }

        public static void trackPostregAddPhoto(Context context) {
            track(R.string.action_welcome_postreg_add_photo, null);
        }

        public static void trackRestorePasswordSuccess(Context context) {
            track(R.string.action_welcome_restore_password, "ok");
        }

        public static void trackRestorePasswordError(Context context, int code) {
            track(R.string.action_welcome_restore_password, String.valueOf(code));
        }

        private static String label(PregnancyStatus status) {
            // Gives the lowercase constant name, so PREGNANT becomes "pregnant", and null becomes
            // an empty string.
            return status == null ? "" : status.name().toLowerCase(Locale.US);
        }

        private static void track(@StringRes int actionId, String label) {
            // A null label becomes an empty string and the screen name is always null; the Context
            // parameters of the public methods are never used here.
            StatTracker.trackEvent(null, R.string.category_welcome, actionId, label == null ? "" : label);
        }
    }

}
