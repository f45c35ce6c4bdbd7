/*
 * Resolves deep link URLs to in-app navigation. tryResolve records every non-empty URL with
 * StatTracker, then runs a fixed sequence of substring and pattern checks and acts on the first
 * one that matches. Chat links go to the chat library or the dialogs page, post links go to the
 * listener, and section links are posted to EventBus as EventNavigation events. The order of the
 * checks matters because most are loose substring matches. Static helpers build babyru links for
 * post creation, chats, friends, calendar and notifications.
 */
package com.calvedex.baby_ru.view.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.events.EventNavigation;
import com.calvedex.baby_ru.navigation_drawer.NavigationItem;
import com.calvedex.baby_ru.view.CommunityDetailsActivity;
import com.calvedex.baby_ru.view.fragment.FragmentPageCalendar;
import com.calvedex.baby_ru.view.fragment.FragmentPageDialogs;
import com.calvedex.baby_ru.view.utils.callback.IDeepLinkHelperListener;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.alrirex.chat.ChatLib;

public class DeepLinkHelper {

    private final static String SCHEME_POST = "post";
    private final static String SCHEME_CALENDAR = "mycalendar";
    private final static String SCHEME_FRIENDS = "friends";
    private final static String SCHEME_NOTIFICATIONS = "notifications";
    /**
     * Matched as a plain substring anywhere in the URL, so any URL containing "messenger" is
     * routed as a chat link before every other check.
     */
    private final static CharSequence SCHEME_CHAT = "messenger";

    private final static CharSequence SCHEME_CHAT_INTERESTING = "interesting";
    private final static CharSequence SCHEME_NEW = "new";

    /**
     * Weak so the helper does not keep its listener alive; post navigation is skipped once the
     * listener is gone.
     */
    private WeakReference<IDeepLinkHelperListener> refListener;

    private final ChatLib chatLib;

    public DeepLinkHelper(ChatLib chatLib) {
        this.chatLib = chatLib;
    }

    /**
     * Returns the two captured numbers, swapped when userPostOrder is false, or null when the
     * whole string does not match; "x/blogs/post/12-345" with true gives {12, 345}.
     */
    private static long[] getIdsFromIntentData(Pattern pattern, String intentString, boolean userPostOrder) {

        Matcher matcher = pattern.matcher(intentString);

        if (matcher.matches()) {
            return new long[]{
                    Long.parseLong(matcher.group(userPostOrder ? 1 : 2)),
                    Long.parseLong(matcher.group(userPostOrder ? 2 : 1))
            };
        }

        return null;
    }

    private static long getChatId(String link) {

        long result = 0;

        int indexChatScheme = TextUtils.indexOf(link, SCHEME_CHAT);
        if (indexChatScheme == -1) {
            return result;
        }

        String substring = link.substring(TextUtils.indexOf(link, SCHEME_CHAT) + SCHEME_CHAT.length());
        substring = substring.replace("/", "");

        if (TextUtils.isEmpty(substring)) {
            return result;
        }

        try {
            result = Long.parseLong(substring);
        } catch (NumberFormatException ignore) {
        }
        return result;
    }

    private static boolean isFragmentCalendar(String link) {
        return link.contains(SCHEME_CALENDAR);
    }

    private static boolean isFragmentCommunities(String link) {
        return link.contains("communities");
    }

    private static Pattern sPostPattern = Pattern.compile("^.*/blogs/post/(\\d+)-(\\d+).*$");
    /**
     * The forum pattern needs a slash after the post id: ".../community/view/7/forum/post/99/"
     * matches and yields {99, 7}, but the same link without the trailing slash does not.
     */
    private static Pattern sForumPattern = Pattern.compile("^.*/community/view/(\\d+)/forum/post/(\\d+)/.*$");

    private boolean checkPost(String link) {

        // Links containing "webview" are passed on to the later checks even when they look like
        // posts.
        if (link == null || (!link.contains("/blogs/post/") && !link.contains("/forum/post/")) || link.contains("webview")) {
            return false;
        }

        long[] postIds = getIdsFromIntentData(sPostPattern, link, true);

        if (postIds == null) {
            postIds = getIdsFromIntentData(sForumPattern, link, false);
        }

        if (postIds == null || postIds.length < 2) {
            return false;
        }

        if (refListener != null && refListener.get() != null) {
            refListener.get().navigatePost(postIds[0], postIds[1]);
        }

        return true;
    }

    public static boolean isMapFragment(Uri deepLink) {

        return deepLink != null
                && TextUtils.equals(deepLink.getAuthority(), "campaigns")
                && deepLink.getPath().replaceAll("^/+", "").equals("CAMPAIGN_SERVICE_MOMS_AROUND");
    }

    public static Uri getLinkPostCreate() {
        return Uri.parse("babyru://post/" + SCHEME_NEW);
    }

    public static Uri getLinkChats() {
        return Uri.parse("babyru://" + SCHEME_CHAT + "/" + SCHEME_CHAT_INTERESTING);
    }

    public static Uri getLinkFriends() {
        return Uri.parse("babyru://" + SCHEME_FRIENDS);
    }

    public static Uri getLinkCalendar() {
        return Uri.parse("babyru://" + SCHEME_CALENDAR);
    }

    public static Uri getLinkNotifications() {
        return Uri.parse("babyru://" + SCHEME_NOTIFICATIONS);
    }

    public boolean tryResolve(Context context, Intent intent) {

        if (intent == null || intent.getData() == null) {
            return false;
        }

        return tryResolve(context, intent.getData().toString());
    }

    public boolean tryResolve(Context context, String url) {

        if (TextUtils.isEmpty(url)) {
            return false;
        }

        // Logged before resolution, so unresolved links are tracked too.
        StatTracker.trackDeeplink(url);

        // Chat links are reported as handled whatever navigateChat then does.
        if (url.contains(SCHEME_CHAT)) {
            navigateChat(context, url);
            return true;
        }

        /**
         * Trying to navigate to communities detail activity,
         * making and launching INTENT.
         * If we fail creating INTENT, returning FALSE.
         */
        if (CommunityDetailsActivity.start(context, url)) {
            return true;
        }

        // blog or forum post link
        if (checkPost(url)) {
            return true;
        }

        // babyru://mycalendar/?week=17
        if (isFragmentCalendar(url)) {
            // The whole URL goes to FragmentPageCalendar.getBundle, which builds the page
            // arguments from it.
            EventBus.getDefault().post(new EventNavigation(NavigationItem.CALENDAR_ITEM_TYPE, FragmentPageCalendar.getBundle(url)));
            return true;
        }

        // babyru://communities
        if (isFragmentCommunities(url)) {
            EventBus.getDefault().post(new EventNavigation(NavigationItem.COMMUNITY_ITEM_TYPE));
            return true;
        }

        // Like checkPost, the link counts as handled even when no listener remains.
        if (url.contains("post") && url.contains(SCHEME_NEW)) {
            // Reached only after the blog and forum check has declined the link.
            IDeepLinkHelperListener listener = refListener != null ? refListener.get() : null;
            if (listener != null) {
                listener.navigatePostCreate();
            }
            return true;
        }

        // babyru://friends
        if (url.contains(SCHEME_FRIENDS)) {
            EventBus.getDefault().post(new EventNavigation(NavigationItem.FIND_FRIENDS_ITEM_TYPE));
            return true;
        }

        // Only an exact campaigns link reaches the map page; a URL that passes none of the checks
        // returns false.
        if (isMapFragment(Uri.parse(url))) {
            // navigate maps page
            EventBus.getDefault().post(new EventNavigation(NavigationItem.MOMS_AROUND_ITEM_TYPE));
            return true;
        }

        // not resolved
        return false;
    }

    private void navigateChat(Context context, String url) {
        if (url.contains(SCHEME_NEW)) {
            chatLib.with(context, Config.getAppAccessToken()).openChatCreate();
            return;
        }

        if (url.contains(SCHEME_CHAT_INTERESTING)) {
            Bundle bundle = FragmentPageDialogs.getBundleChatInteresting();
            EventNavigation event = new EventNavigation(NavigationItem.DIALOGS_ITEM_TYPE, bundle);
            EventBus.getDefault().post(event);
            return;
        }

        // A zero id, meaning the link held no usable id, opens the dialogs list instead of a group
        // chat.
        long chatIdFromUrl = getChatId(url);
        if (chatIdFromUrl == 0) {
            EventBus.getDefault().post(new EventNavigation(NavigationItem.DIALOGS_ITEM_TYPE));
        } else {
            chatLib.with(context, Config.getAppAccessToken()).openGroupChat(chatIdFromUrl);
        }
    }

    public void setListener(IDeepLinkHelperListener iDeepLinkHelperListener) {
        this.refListener = new WeakReference<>(iDeepLinkHelperListener);
    }
}
