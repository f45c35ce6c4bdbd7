/*
 * Presents the rows of a menu page and routes taps on them to navigation and analytics. The row
 * list is built in initData, first from onCreateView and again after logout. Which rows appear
 * depends on whether Config reports a current user: the header, friends and logout rows are added
 * only when signed in. Until the list exists, the getters fall back to the item type, empty text,
 * a zero image and a zero count. Clicks look up each row's item type, send a tracking event for
 * some of them and call the injected navigator.
 */
package com.calvedex.baby_ru.view.presenter;

import android.view.View;

import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.model.MoreItem;
import com.calvedex.baby_ru.model.MoreItemHeader;
import com.calvedex.baby_ru.model.PageMoreItemType;
import com.calvedex.baby_ru.view.INavigator;
import com.calvedex.baby_ru.view.presenter.callback.IPresenterAdapterPageMoreListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import ru.babyk.android.R;

public class PresenterAdapterPageMore implements IPresenterAdapterPageMore {

    /**
     * View type ids; TYPE_ITEM is also returned for any position while the row list has not been
     * built.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ITEM = 2;

    @Inject
    INavigator navigator;

    /**
     * Null until onCreateView runs initData, and every getter that reads rows checks for that
     * case.
     */
    private ArrayList<MoreItem> data;
    private WeakReference<IPresenterAdapterPageMoreListener> refListener;

    public PresenterAdapterPageMore() {
        BabyApplication.getComponent().inject(this);
    }

    private void initData() {
        // A new list replaces the old one, so calling this again rebuilds the rows for the current
        // sign-in state.
        data = new ArrayList<MoreItem>();
        // Signed in gives nine rows: the header, friends, the six shared rows and logout. Signed
        // out gives only the six shared rows.
        if (Config.getCurrentUser() != null) {
            data.add(new MoreItemHeader());
        }

        if (Config.getCurrentUser() != null) {
            data.add(new MoreItem(R.string.my_friends, R.drawable.ic_friends_list_40dp, PageMoreItemType.FRIENDS, true));
        }

        data.add(new MoreItem(com.calvedex.baby_ru.R.string.friends_search, com.calvedex.baby_ru.R.drawable.ic_search_40dp, PageMoreItemType.FRIENDS_SEARCH));
        data.add(new MoreItem(com.calvedex.baby_ru.R.string.communities, com.calvedex.baby_ru.R.drawable.ic_community_40dp, PageMoreItemType.COMMUNITIES, true));
        data.add(new MoreItem(com.calvedex.baby_ru.R.string.baby_journal, com.calvedex.baby_ru.R.drawable.ic_baby_journal_40dp, PageMoreItemType.BABY_JOURNAL));
        data.add(new MoreItem(com.calvedex.baby_ru.R.string.rate_app, com.calvedex.baby_ru.R.drawable.ic_app_rate_40dp, PageMoreItemType.APP_RATE, true));
        data.add(new MoreItem(com.calvedex.baby_ru.R.string.user_agreement, com.calvedex.baby_ru.R.drawable.ic_terms_40dp, PageMoreItemType.AGREEMENT));
        data.add(new MoreItem(com.calvedex.baby_ru.R.string.about, com.calvedex.baby_ru.R.drawable.ic_info_40dp, PageMoreItemType.ABOUT));

        if (Config.getCurrentUser() != null) {
            data.add(new MoreItem(com.calvedex.baby_ru.R.string.logout, com.calvedex.baby_ru.R.drawable.ic_exit_40dp, PageMoreItemType.LOGOUT));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With no list yet, every position reports TYPE_ITEM; otherwise the position must lie from
        // 0 to size minus one, or ArrayList.get throws.
        return data == null ? TYPE_ITEM : data.get(position).getType();
    }

    @Override
    public int getItemsNum() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getText(int position) {
        // Returns a string resource id, not text, and uses the empty string resource before the
        // list exists.
        return data == null ? com.calvedex.baby_ru.R.string.empty : data.get(position).getTextRes();
    }

    @Override
    public int isDividerVisible(int position) {
        // Returns an Android visibility constant: VISIBLE only for a header row, and GONE for
        // other rows or when the list is missing.
        return data != null && data.get(position).isHeader() ? View.VISIBLE : View.GONE;
    }

    @Override
    public String getUsername() {
        // Reads Config on every call, so the name follows sign-in changes without rebuilding the
        // rows.
        return Config.getCurrentUser() == null ? "" : Config.getCurrentUser().getName();
    }

    @Override
    public void onClickHeader() {
        // The event's label key and value are both resolved from string resources at call time.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put(BabyApplication.getInstance().getString(com.calvedex.baby_ru.R.string.event_label), BabyApplication.getInstance().getString(com.calvedex.baby_ru.R.string.event_bottom_menu_profile));
        StatTracker.trackYandex(com.calvedex.baby_ru.R.string.event_bottom_menu_screen, params);

        navigator.navigateProfile();
    }

    @Override
    public void onClickItem(int position) {
        // Taps before onCreateView are ignored.
        if (data == null) return;
        // BABY_JOURNAL, ABOUT, HISTORY, MOMS_AROUND and COMMUNITIES send a tracking event before
        // navigating. The other cases navigate or log out without an event, and types not listed
        // here do nothing.
        switch (data.get(position).getItemType()) {
            case BABY_JOURNAL:
                trackTab(com.calvedex.baby_ru.R.string.event_bottom_menu_baby_journal);
                navigator.navigateBabyJournal();
                break;
            case LOGOUT:
                // The rows are rebuilt right after logout, so if Config then has no current user,
                // the header, friends and logout rows are dropped.
                navigator.logout();
                initData();
                break;
            case ABOUT:
                trackTab(com.calvedex.baby_ru.R.string.event_bottom_menu_about);
                navigator.navigateAbout();
                break;
            case HISTORY:
                trackTab(com.calvedex.baby_ru.R.string.event_bottom_menu_history);
                navigator.navigateHistory();
                break;
            case MOMS_AROUND:
                trackTab(com.calvedex.baby_ru.R.string.event_bottom_menu_map);
                navigator.navigateMap();
                break;
            case APP_RATE:
                navigator.navigateAppRate();
                break;
            case AGREEMENT:
                navigator.navigateAgreement();
                break;
            case FRIENDS:
                navigator.navigateFriendsOnline();
                break;
            case FRIENDS_SEARCH:
                navigator.navigateFriends();
                break;
            case COMMUNITIES:
                trackTab(com.calvedex.baby_ru.R.string.event_bottom_menu_community);
                navigator.navigateCommunities();
                break;
        }
    }

    private void trackTab(int tab) {
        // Sends the same event as onClickHeader, using the tab's string resource as the label
        // value.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put(BabyApplication.getInstance().getString(com.calvedex.baby_ru.R.string.event_label), BabyApplication.getInstance().getString(tab));
        StatTracker.trackYandex(com.calvedex.baby_ru.R.string.event_bottom_menu_screen, params);
    }

    @Override
    public String getUserAvatar() {
        // Returns the current user's avatar string, or an empty string when no user is signed in.
        return Config.getCurrentUser() == null ? "" : Config.getCurrentUser().getAvatar_90x90();
    }

    @Override
    public int getImage(int position) {
        // Zero is not a valid Android resource id; here it stands for no image before the list
        // exists.
        return data == null ? 0 : data.get(position).getDrawableRes();
    }

    @Override
    public void setListener(IPresenterAdapterPageMoreListener listener) {
        refListener = new WeakReference<IPresenterAdapterPageMoreListener>(listener);
    }

    @Override
    public void onCreateView() {
        // Rows are rebuilt each time the view is created, so they pick up the current sign-in
        // state.
        initData();
    }
}
