/*
 * Hosts the app's main screen: a five-tab bottom bar and a content area that shows one page
 * fragment at a time. The static start overloads build a task-clearing intent that may carry a
 * data uri, extras or push notification data. onCreate injects dependencies, wires the bar and
 * requests notification counts, and onStart picks the first page from the intent once per
 * instance. Pages opened here are built in navigateTo and shown through setContent, which records
 * the current page, highlights its tab, refreshes the badges and swaps the fragment into the
 * content view. Badge counts come from a shared notification cache whose listener re-renders them
 * when it updates.
 */
package com.calvedex.baby_ru.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.controllers.ControllerFirebaseAnalytics;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheNotificationsNum;
import com.calvedex.baby_ru.controllers.data.memorycache.listener.ICacheNotificationsNumListener;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryFeedNotifications;
import com.calvedex.baby_ru.events.EventNavigation;
import com.calvedex.baby_ru.model.MenuItemMeta;
import com.calvedex.baby_ru.model.NotificationInfo;
import com.calvedex.baby_ru.navigation_drawer.NavigationItem;
import com.calvedex.baby_ru.view.ActivityBase;
import com.calvedex.baby_ru.view.INavigator;
import com.calvedex.baby_ru.view.fragment.FragmentPageBase;
import com.calvedex.baby_ru.view.fragment.FragmentPageCalendar;
import com.calvedex.baby_ru.view.fragment.FragmentPageCommunities;
import com.calvedex.baby_ru.view.fragment.FragmentPageDialogs;
import com.calvedex.baby_ru.view.fragment.FragmentPageFindFriends;
import com.calvedex.baby_ru.view.fragment.FragmentPageFriends;
import com.calvedex.baby_ru.view.fragment.FragmentPageHistory;
import com.calvedex.baby_ru.view.fragment.FragmentPageLivebroadcast;
import com.calvedex.baby_ru.view.fragment.FragmentPageMap;
import com.calvedex.baby_ru.view.fragment.FragmentPageMore;
import com.calvedex.baby_ru.view.fragment.FragmentPageNotifications;
import com.calvedex.baby_ru.view.fragment.FragmentPageSettings;
import com.calvedex.baby_ru.view.utils.DeepLinkHelper;
import com.calvedex.baby_ru.view.utils.FragmentTransactionHelper;
import com.calvedex.baby_ru.view.utils.IHelperAdsFullScreen;
import com.calvedex.baby_ru.view.utils.IHelperDialogRate;
import com.calvedex.baby_ru.view.utils.NotificationConverter;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class ActivityPageMain extends ActivityBase implements View.OnClickListener {

    /**
     * Intent extra keys read by navigatePush. They tell a push that names an in-app page apart
     * from one that is first handed to NotificationConverter.tryNavigate.
     */
    public final static String ARG_PAGE_MENU = "ARG_PAGE_MENU";
    public final static String ARG_PAGE_EXTERNAL = "ARG_PAGE_EXTERNAL";

    /**
     * Highest count a badge shows exactly; larger counts render with a plus, so 12 becomes "9+"
     * while 9 stays "9".
     */
    private static final int MAX_NOTIFICATION_NUM = 9;

    /**
     * Page currently shown in the content view. It is null until the first navigateTo that reaches
     * setContent, which is why getMenuItem and the cache listener check it.
     */
    private FragmentPageBase fragment;

    private TextView tvNotificationChat;
    private TextView tvNotificationFeed;
    /**
     * The five bottom-bar entries, with navigation types LIVE, HISTORY, DIALOGS, CALENDAR and MORE
     * in that order. initBottomBar fills it once, and it is read on every tab selection and click.
     */
    private ArrayList<MenuItemMeta> listMenu;

    @Inject
    INavigator navigator;

    @Inject
    NotificationConverter notificationConverter;

    @Inject
    DeepLinkHelper deepLinkHelper;

    @Inject
    IRepositoryFeedNotifications repositoryFeedNotifications;

    @Inject
    ICacheNotificationsNum cacheNotificationsNum;

    /**
     * Holds the listener registered with the cache in onCreate, so the activity keeps a reference
     * to that same object.
     */
    private ListenerCacheNotifications listenerCacheNotifications;

    @Inject
    IHelperAdsFullScreen helperAdsFullScreen;

    @Inject
    IHelperDialogRate helperDialogRate;

    /**
     * Set once the launching intent has been acted on, so later onStart calls, such as after
     * returning from another screen, don't replay the push or deep link.
     */
    private boolean intentNavigated;

    /**
     * Start activity
     *
     * @param context
     */
    public static void start(Context context) {

        // Starts with no extras and no data uri.
        ActivityPageMain.start(context, null, null);
    }


    /**
     * Start activity with the given data uri
     *
     * @param context
     */
    public static void start(Context context, Uri data) {

        ActivityPageMain.start(context, null, data);
    }

    /**
     * Start activity with the given extras and data uri
     *
     * @param context
     */
    public static void start(Context context, Bundle arg, Uri data) {

        Intent intent = new Intent(context, ActivityPageMain.class);
        if (data != null) {
            intent.setData(data);
        }
        if (arg != null) {
            intent.putExtras(arg);
        }

        // NEW_TASK with CLEAR_TASK clears any existing task for this activity before it starts, so
        // the new instance becomes the root of an otherwise empty task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }


    /**
     * Start activity from notification & send analytics
     *
     * @param context
     */
    public static void start(Context context, NotificationInfo notificationInfo) {

        // Logs the push-open with the notification type and user id, passing an empty string when
        // the id is null or empty. The push data is then turned into extras for the normal start
        // path.
        StatTracker.trackEvent(ActivityBase.class.getSimpleName(),
                context.getString(R.string.event_push_received),
                notificationInfo.getType(),
                TextUtils.isEmpty(notificationInfo.getUserId()) ? "" : notificationInfo.getUserId());

        ControllerFirebaseAnalytics.getInstance().logEventPushOpen(notificationInfo);
        ActivityPageMain.start(context, NotificationConverter.getBundle(notificationInfo), null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come first, because the cache, helpers and repository used in the next
        // lines are null until then.
        BabyApplication.getComponent().inject(this);
        // Registered before checkNotifications requests counts, so an update from that request can
        // reach the badges; the listener does nothing until a page is set.
        cacheNotificationsNum.addListener(this.listenerCacheNotifications = new ListenerCacheNotifications());

        setContentView(R.layout.activity_fragment);

        // initBottomBar looks up its views with findViewById, so it has to run after
        // setContentView.
        initBottomBar();
        intentNavigated = false;
        helperAdsFullScreen.load();
        helperDialogRate.init();
        checkNotifications();

    }

    /**
     * Binds each tab's icon and subtitle views to its active and inactive icons and its navigation
     * type, then makes the activity the click listener for every entry. onClick maps the clicked
     * view back to its entry.
     */
    private void initBottomBar() {
        tvNotificationChat = findViewById(R.id.tvNotificationChat);
        tvNotificationFeed = findViewById(R.id.tvNotificationFeed);

        listMenu = new ArrayList<>();

        listMenu.add(new MenuItemMeta(
                findViewById(R.id.ivMenuFeed),
                findViewById(R.id.tvSubtitleFeed),
                R.drawable.ic_menu_feed_active_32dp,
                R.drawable.ic_menu_feed_32dp,
                NavigationItem.LIVE_ITEM_TYPE));
        listMenu.add(new MenuItemMeta(
                findViewById(R.id.ivMenuCommunity),
                findViewById(R.id.tvSubtitleCommunity),
                R.drawable.ic_menu_history_active_32dp,
                R.drawable.ic_menu_history_32dp,
                NavigationItem.HISTORY_ITEM_TYPE));
        listMenu.add(new MenuItemMeta(
                findViewById(R.id.ivMenuChat),
                findViewById(R.id.tvSubtitleChat),
                R.drawable.ic_menu_chat_active_32dp,
                R.drawable.ic_menu_chat_32dp,
                NavigationItem.DIALOGS_ITEM_TYPE));
        listMenu.add(new MenuItemMeta(
                findViewById(R.id.ivMenuCalendar),
                findViewById(R.id.tvSubtitleCalendar),
                R.drawable.ic_menu_calendar_active_32dp,
                R.drawable.ic_menu_calendar_32dp,
                NavigationItem.CALENDAR_ITEM_TYPE));
        listMenu.add(new MenuItemMeta(
                findViewById(R.id.ivMenuMore),
                findViewById(R.id.tvSubtitleMore),
                R.drawable.ic_menu_more_active_32dp,
                R.drawable.ic_menu_more_32dp,
                NavigationItem.MORE_ITEM_TYPE));

        for (MenuItemMeta item : listMenu) {
            item.setOnClickListener(this);
        }
    }

    private void checkNotifications() {

        repositoryFeedNotifications.request();
    }

    /**
     * Navigate to selected screen
     */
    private void initNavigate() {

        // Chooses the first page in this priority order: push, then deep link, then pending event,
        // then the feed. On a repeated onStart the intent is skipped, and the feed opens only if
        // no page has been set yet.
        if (intentNavigated) {
            if (fragment == null) {
                navigateTo(new EventNavigation(NavigationItem.LIVE_ITEM_TYPE));
            }
            return;
        } else {
            intentNavigated = true;
        }

        //check if came from push
        if (getIntent() != null && getIntent().getBooleanExtra("ARG_FROM_PUSH", false)) {

            navigatePush();
            return;
        }

        // tryResolve returning true means the intent's link was handled, so the default feed is
        // not opened.
        if (deepLinkHelper.tryResolve(this, getIntent())) {
            return;
        }

        // a page asked for by the screen that started this one opens in onResume instead of the feed
        if (pendingEvent != null) {
            return;
        }

        navigateTo(new EventNavigation(NavigationItem.LIVE_ITEM_TYPE));
    }

    /**
     * Navigate from PUSH
     */
    private void navigatePush() {

        // A push naming an in-app page opens that page. One marked external is first offered to
        // tryNavigate. The notifications page opens if tryNavigate declines or if the push carries
        // neither extra.
        if (getIntent().hasExtra(ARG_PAGE_MENU)) {
            navigateTo(NotificationConverter.getEventNavigation(getIntent()));
        } else if (getIntent().hasExtra(ARG_PAGE_EXTERNAL)) {
            if (notificationConverter.tryNavigate(this, getIntent())) {
                return;
            }
            navigateTo(new EventNavigation(NavigationItem.NOTIFICATIONS_ITEM_TYPE));
        } else {
            navigateTo(new EventNavigation(NavigationItem.NOTIFICATIONS_ITEM_TYPE));
        }

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first; intentNavigated limits the intent handling to
        // the first call.
        initNavigate();
    }

    /**
     * Returns the current page's navigation type, or UNDEFINED_ITEM_TYPE before any page is shown,
     * which keeps onBackPressed's comparisons from touching a null fragment.
     */
    public int getMenuItem() {
        if (fragment == null) {
            return NavigationItem.UNDEFINED_ITEM_TYPE;
        }
        return fragment.getMenuItem();
    }

    private void setContent(FragmentPageBase _fragment) {
        setContent(_fragment, false);
    }

    /**
     * The page is recorded and its tab highlighted before the fragment transaction. Feed, more,
     * dialogs, history, calendar and interesting chats pass true and go through selectScreen; map,
     * notifications, find friends, communities, friends and settings use replace.
     */
    private void setContent(FragmentPageBase _fragment, boolean withParentSave) {

        fragment = _fragment;
        setSelectedTab(fragment.getMenuItem());
        if (withParentSave)
            FragmentTransactionHelper.selectScreen(getSupportFragmentManager(), R.id.contentViewPage, fragment);
        else
            FragmentTransactionHelper.replace(getSupportFragmentManager(), R.id.contentViewPage, fragment);

    }


    private void setSelectedTab(int item) {

        // the notifications page highlights the feed tab
        if (item == NavigationItem.NOTIFICATIONS_ITEM_TYPE) {
            item = NavigationItem.LIVE_ITEM_TYPE;
        }
        // Badges are refreshed with the mapped type, so showing notifications also hides the feed
        // badge.
        updateNotifications(item);

        for (MenuItemMeta meta : listMenu) {
            meta.setSelected(item);
        }
    }

    /**
     * Renders both capped counts. A badge is hidden when its count is zero or below, or when its
     * own tab is the selected one. For example, with 3 unread messages the chat badge shows "3"
     * unless item is DIALOGS_ITEM_TYPE. The counts are read from the cache again for the
     * visibility check.
     */
    private void updateNotifications(int item) {
        int chatCount = getNotificationChat();
        int feedCount = getNotificationFeed();

        tvNotificationChat.setText(chatCount > MAX_NOTIFICATION_NUM
                ? MAX_NOTIFICATION_NUM + "+"
                : String.valueOf(chatCount));
        tvNotificationFeed.setText(feedCount > MAX_NOTIFICATION_NUM
                ? MAX_NOTIFICATION_NUM + "+"
                : String.valueOf(feedCount));

        tvNotificationChat.setVisibility(item == NavigationItem.DIALOGS_ITEM_TYPE
                || getNotificationChat() <= 0 ? View.GONE : View.VISIBLE);
        tvNotificationFeed.setVisibility(item == NavigationItem.LIVE_ITEM_TYPE
                || getNotificationFeed() <= 0 ? View.GONE : View.VISIBLE);
    }

    private int getNotificationChat() {
        return cacheNotificationsNum.getMessages();
    }

    private int getNotificationFeed() {
        return cacheNotificationsNum.getEvents();
    }

    @Override
    public void onBackPressed() {

        // Ignores presses once the activity is finishing, so no navigation starts on a closing
        // screen.
        if (isFinishing()) {
            return;
        }
        // Types 8, 6, 11, 5 and 101 (pages the More page opens) return to the More page. History (4)
        // also goes there, and notifications (7) goes back to the feed.
        if (getMenuItem() == NavigationItem.SETTINGS_ITEM_TYPE
                || getMenuItem() == NavigationItem.FIND_FRIENDS_ITEM_TYPE
                || getMenuItem() == NavigationItem.FRIENDS || getMenuItem() == NavigationItem.COMMUNITY_ITEM_TYPE || getMenuItem() == NavigationItem.MOMS_AROUND_ITEM_TYPE) {
            navigateTo(new EventNavigation(NavigationItem.MORE_ITEM_TYPE));
        } else if (getMenuItem() == NavigationItem.HISTORY_ITEM_TYPE) {
            navigateTo(new EventNavigation(NavigationItem.MORE_ITEM_TYPE));
        } else if (getMenuItem() == NavigationItem.NOTIFICATIONS_ITEM_TYPE) {
            navigateTo(new EventNavigation(NavigationItem.LIVE_ITEM_TYPE));
        } else if (isFromNotification()) {
            checkNotificationBackNavigation();
        } else {
            // Feed, dialogs, calendar and more end here when the screen was not opened from a
            // notification.
            finishView();
        }

    }

    /**
     * Back from a screen opened by a notification goes to the notifications page through onEvent
     * rather than navigateTo. The activity finishes only when that page is already current.
     */
    private void checkNotificationBackNavigation() {
        if (getMenuItem() != NavigationItem.NOTIFICATIONS_ITEM_TYPE) {
            onEvent(new EventNavigation(NavigationItem.NOTIFICATIONS_ITEM_TYPE));
        } else {
            finishView();
        }
    }

    /**
     * The method performs navigation to the selected resource
     *
     * @param event transition event with parameters
     */
    public void navigateTo(EventNavigation event) {

        // Each case builds a new fragment, passing the event's bundle to the pages that take one
        // (map, dialogs, calendar). A type with no case leaves the current page unchanged.
        switch (event.getItemType()) {

            case NavigationItem.LIVE_ITEM_TYPE:

                setContent(new FragmentPageLivebroadcast(), true);
                break;

            case NavigationItem.MOMS_AROUND_ITEM_TYPE:

                StatTracker.trackEvent(FragmentPageMap.class.getSimpleName(),
                        R.string.category_main_menu, R.string.action_moms_around);
                setContent(FragmentPageMap.newInstance(event.getBundle()));
                break;

            case NavigationItem.MORE_ITEM_TYPE:

                setContent(new FragmentPageMore(), true);
                break;

            case NavigationItem.NOTIFICATIONS_ITEM_TYPE:

                setContent(new FragmentPageNotifications());
                break;

            case NavigationItem.FIND_FRIENDS_ITEM_TYPE:

                setContent(new FragmentPageFindFriends());
                break;

            case NavigationItem.COMMUNITY_ITEM_TYPE:

                setContent(new FragmentPageCommunities());
                break;

            case NavigationItem.FRIENDS:

                setContent(new FragmentPageFriends());
                break;

            case NavigationItem.SETTINGS_ITEM_TYPE:

                setContent(new FragmentPageSettings());
                break;
            case NavigationItem.DIALOGS_ITEM_TYPE:

                setContent(FragmentPageDialogs.getIntance(event.getBundle()), true);
                break;

            case NavigationItem.HISTORY_ITEM_TYPE:

                setContent(new FragmentPageHistory(), true);
                break;

            case NavigationItem.CALENDAR_ITEM_TYPE:

                setContent(FragmentPageCalendar.newInstance(event.getBundle()), true);
                break;

            case NavigationItem.CHATS_INTERESTING_ITEM_TYPE:

                // Reuses the dialogs page, but with FragmentPageDialogs' own fixed bundle instead
                // of the event's.
                setContent(FragmentPageDialogs.getIntance(FragmentPageDialogs.getBundleChatInteresting()), true);
                break;

            case NavigationItem.URL_ITEM_TYPE:

                // A URL event without a "url" entry is dropped silently. With one, the event is
                // tracked and the navigator opens the link without changing the current page or
                // tab.
                if (event.getBundle() == null || !event.getBundle().containsKey("url")) {
                    return;
                }
                StatTracker.trackEvent(getClass().getSimpleName(),
                        R.string.category_main_menu,
                        R.string.action_browser_special,
                        event.getBundle().getString("url"));
                navigator.openUrl(event.getBundle().getString("url"));

                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Every entry whose view matches is handled: its label is tracked before navigating.
        // Tapping the current tab again builds a fresh fragment for it.
        for (MenuItemMeta meta : listMenu) {

            if (meta.isViewClick(view)) {
                HashMap<String, Object> map = new HashMap<>();
                map.put(getString(R.string.event_label), getString(getTrackingCategory(meta)));
                StatTracker.trackYandex(R.string.event_bottom_menu_screen, map);
                navigateTo(new EventNavigation(meta.getNavigateType()));
            }

        }
    }

    /**
     * Maps a tab's navigation type to the string resource used as its tracking label, and returns
     * 0 for a type that is not one of the five.
     */
    private int getTrackingCategory(MenuItemMeta meta) {
        if (meta.getNavigateType() == NavigationItem.LIVE_ITEM_TYPE) {
            return R.string.event_bottom_menu_feed;
        } else if (meta.getNavigateType() == NavigationItem.HISTORY_ITEM_TYPE) {
            return R.string.event_bottom_menu_history;
        } else if (meta.getNavigateType() == NavigationItem.DIALOGS_ITEM_TYPE) {
            return R.string.event_bottom_menu_dialogs;
        } else if (meta.getNavigateType() == NavigationItem.CALENDAR_ITEM_TYPE) {
            return R.string.event_bottom_menu_calendar;
        } else if (meta.getNavigateType() == NavigationItem.MORE_ITEM_TYPE) {
            return R.string.event_bottom_menu_more;
        } else {
            return 0;
        }
    }

    @Override
    protected int getContainerLayout() {
        return R.layout.act_base_with_menu;
    }

    /**
     * Re-renders the badges for the current page whenever the cache reports new counts, and
     * returns early before the first page exists. It passes the fragment's own type, without the
     * notifications-to-feed mapping that setSelectedTab applies.
     */
    private class ListenerCacheNotifications implements ICacheNotificationsNumListener {

        @Override
        public void onUpdate() {
            if (fragment == null) {
                return;
            }
            updateNotifications(fragment.getMenuItem());
        }
    }
}
