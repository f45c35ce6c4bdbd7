/*
 * Drives the popup of predefined feed filters. onCreateView builds the item list and stores it in
 * the popup cache, and every position-based query afterwards (count, title, icon, view type) reads
 * from that cache. Whether an item is checked comes from comparing its id with the id held in the
 * filter cache. A click stores the tapped item's id, tells the view to refresh and close, then
 * sends a tracking map describing the selection to the library listener. Each view and library
 * call is skipped when its weak reference is empty.
 */
package org.alrirex.livebroadcast.view.presenter;

import android.app.Application;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.alrirex.livebroadcast.ILibLivebroadcastListener;
import org.alrirex.livebroadcast.INavigatorLivebroadcast;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeedFilter;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeedFilterPopupList;
import org.alrirex.livebroadcast.model.feed.FeedFilterPopupEnum;
import org.alrirex.livebroadcast.model.feed.FilterPopupItem;
import org.alrirex.livebroadcast.model.feed.ModelFeedFilterType;
import org.alrirex.livebroadcast.view.presenter.callback.IPresenterFeedFilterPopupListener;
import org.alrirex.livebroadcast.view.utils.IHelperFilterItemsType;

public class PresenterFeedFilterPopup implements IPresenterFeedFilterPopup {

    private WeakReference<IPresenterFeedFilterPopupListener> refListener;
    private final ICacheFeedFilterPopupList cacheFeedFilterPopup;
    private final IHelperFilterItemsType helperFilterItemsType;
    private final ICacheFeedFilter cacheFeedFilter;
    private final ModelFeedFilterType model;
    private final WeakReference<Application> refApp;
    private final WeakReference<ILibLivebroadcastListener> refLibListener;
    private final INavigatorLivebroadcast navigator;

    public PresenterFeedFilterPopup(ICacheFeedFilterPopupList cacheFeedFilterPopup,
                                    IHelperFilterItemsType helperFilterItemsType,
                                    ICacheFeedFilter cacheFeedFilter,
                                    ModelFeedFilterType model,
                                    WeakReference<Application> refApp,
                                    WeakReference<ILibLivebroadcastListener> refLibListener,
                                    INavigatorLivebroadcast navigator) {

        this.cacheFeedFilterPopup = cacheFeedFilterPopup;
        this.helperFilterItemsType = helperFilterItemsType;
        this.cacheFeedFilter = cacheFeedFilter;
        this.model = model;
        this.refApp = refApp;
        this.refLibListener = refLibListener;
        this.navigator = navigator;
    }

    @Override
    public int getItemsNum() {
        // Reflects the list last stored by onCreateView.
        return cacheFeedFilterPopup.getItemsNum();
    }

    @Override
    public void setListener(IPresenterFeedFilterPopupListener listener) {
        refListener = new WeakReference<>(listener);
    }

    @Override
    public void onCreateView() {
        // Items are added in a fixed order, with two of them conditional. With no user and no city
        // the list is ALL, PHOTO, CUSTOM (3 items); with both present it is ALL, FRIENDS, CITY,
        // PHOTO, CUSTOM (5 items).
        ArrayList<FilterPopupItem> filterPopupItems = new ArrayList<>();
        filterPopupItems.add(helperFilterItemsType.getItem(FeedFilterPopupEnum.TYPE_ALL));
        if (isUserAuthed()) { // has user
            filterPopupItems.add(helperFilterItemsType.getItem(FeedFilterPopupEnum.TYPE_FRIENDS));
        }
        if (isCityExist()) { // has user city
            filterPopupItems.add(helperFilterItemsType.getItem(FeedFilterPopupEnum.TYPE_CITY));
        }
        filterPopupItems.add(helperFilterItemsType.getItem(FeedFilterPopupEnum.TYPE_PHOTO));
        filterPopupItems.add(helperFilterItemsType.getItem(FeedFilterPopupEnum.TYPE_CUSTOM));

        cacheFeedFilterPopup.setData(filterPopupItems);
    }

    private boolean isCityExist() {
        // A city id of 0 counts as no city, and a missing library listener also hides the city
        // item.
        return refLibListener != null
                && refLibListener.get() != null
                && refLibListener.get().requestUserCityId() != 0;
    }

    private boolean isUserAuthed() {
        // Without a library listener the user is treated as not signed in, so the friends item is
        // left out.
        if (refLibListener != null && refLibListener.get() != null) {
            return refLibListener.get().isUserExist();
        }
        return false;
    }

    @Override
    public void onClick(int position) {
        // The position is translated to an item id through the popup cache, and that id is what
        // isChecked later compares against.
        cacheFeedFilter.setSelectedId(cacheFeedFilterPopup.getItemId(position));
        notifyViewUpdateData();
        notifyViewFinish();
        // Tracking runs after setSelectedId, so the selection checks in getFilterValue see the new
        // choice.
        trackingFilter();
    }

    private void trackingFilter() {
        if (refLibListener == null || refLibListener.get() == null) {
            return;
        }
        refLibListener.get().trackFeedFilter(getFilterValue());
    }

    private HashMap<String, String> getFilterValue() {
        HashMap<String, String> map = new HashMap<>();
        // The checks run in the order all, city, friends, photo, and any selection matching none
        // of them is reported as "custom".
        map.put("FILTERNAME",
                cacheFeedFilterPopup.isSelectedFilterAll()
                        ? "all"
                        : cacheFeedFilterPopup.isSelectedFilterCity()
                        ? "usercity"
                        : cacheFeedFilterPopup.isSelectedFilterFriends()
                        ? "userfriends"
                        : cacheFeedFilterPopup.isSelectedFilterPhoto()
                        ? "photo"
                        : "custom");

        // For a custom selection the map gains four more entries. For example, post value 2,
        // status 1, city 0 and mobile off give CUSTOM_TYPE "2", CUSTOM_STATUS "1", CUSTOM_CITY "0"
        // and CUSTOM_MOBILE "all".
        if (!cacheFeedFilterPopup.isSelectedFilterCustom()) {
            // selected filter predefined, tracking of filter params is not needed
            return map;
        }

        // filter kind ids: 1 - post type, 2 - status
        map.put("CUSTOM_TYPE",
                String.valueOf(cacheFeedFilter.getFilterValue(model.FILTER_TYPE_POST)));
        map.put("CUSTOM_STATUS",
                String.valueOf(cacheFeedFilter.getFilterValue(model.FILTER_TYPE_STATUS)));
        map.put("CUSTOM_CITY",
                String.valueOf(cacheFeedFilter.getCityId()));
        map.put("CUSTOM_MOBILE",
                cacheFeedFilter.isFilterMobile() ? "mobile" : "all");

        return map;
    }

    private void notifyViewFinish() {
        if (refListener == null || refListener.get() == null) {
            return;
        }

        refListener.get().finishView();
    }

    private void notifyViewUpdateData() {
        if (refListener == null || refListener.get() == null) {
            return;
        }

        refListener.get().updateData();
    }

    // state

    @Override
    public boolean isChecked(int position) {
        // Checked means the item id at this position equals the selection stored in the filter
        // cache.
        return cacheFeedFilter.isSelected(cacheFeedFilterPopup.getItemId(position));
    }

    @Override
    public String getTitle(int position) {
        String titleStr = cacheFeedFilterPopup.getItemTitle(position);
        // A null title becomes an empty string, so the view is never handed null.
        return titleStr == null ? "" : titleStr;
    }

    @Override
    public int getIconDrawableRes(int position) {
        return cacheFeedFilterPopup.getItemDrawableRes(position);
    }

    @Override
    public int getItemViewType(int position) {
        return cacheFeedFilterPopup.getItemType(position);
    }

    @Override
    public boolean isItem(int position) {
        // Answered by the helper from the position alone, not by looking at the cached item list.
        return helperFilterItemsType.isItem(position);
    }

    @Override
    public boolean isItemCustom(int position) {
        return helperFilterItemsType.isItemCustom(position);
    }
}
