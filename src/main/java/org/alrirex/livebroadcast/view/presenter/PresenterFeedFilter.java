/*
 * Drives the feed filter settings screen, whose fields are mobile-only, post type, status and
 * city. It builds two fixed option lists, post type and status. When the user opens one, it loads
 * that list and the stored value into the list cache, then asks the view to show the list screen.
 * Choices made there return through ListenerCacheFilterList, and a picked city returns through
 * ListenerRequestCity. Each writes into the filter cache and then redraws all four fields with
 * updateView. Every view call goes through a weak reference and is dropped when no view is
 * attached.
 */
package org.alrirex.livebroadcast.view.presenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.alrirex.livebroadcast.ILibLivebroadcastListener;
import org.alrirex.livebroadcast.INavigatorLivebroadcast;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeedFilter;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeedFilterList;
import org.alrirex.livebroadcast.controller.data.memorycache.callback.ICacheFeedFilterListListener;
import org.alrirex.livebroadcast.model.feed.FilterItem;
import org.alrirex.livebroadcast.model.feed.FilterListMeta;
import org.alrirex.livebroadcast.model.feed.ModelFeedFilterType;
import org.alrirex.livebroadcast.view.presenter.callback.IPresenterFeedFilterListener;
import org.alrirex.livebroadcast.view.utils.IRequestCityListener;

public class PresenterFeedFilter implements IPresenterFeedFilter {

    /**
     * Null until setListener is called, so every notify method checks both for null and for a
     * collected view and then silently does nothing.
     */
    private WeakReference<IPresenterFeedFilterListener> refListener;
    private final INavigatorLivebroadcast navigator;
    private final ICacheFeedFilterList cacheFeedFilterList;
    private final ICacheFeedFilter cacheFeedFilter;
    private final ModelFeedFilterType model;
    private final WeakReference<ILibLivebroadcastListener> refLibListener;
    /**
     * Registered with the list cache in the constructor, so selections made on the list screen
     * come back here through onSelectChanged.
     */
    private final ListenerCacheFilterList listenerCacheFilterList;
    /**
     * Built once in the constructor and handed to the list cache each time the matching filter is
     * opened.
     */
    private final FilterListMeta filterDataPostType;
    private final FilterListMeta filterDataStatus;
    private final IRequestCityListener listenerRequestCity;

    public PresenterFeedFilter(INavigatorLivebroadcast navigator,
                               ICacheFeedFilterList cacheFeedFilterList,
                               ICacheFeedFilter cacheFeedFilter,
                               ModelFeedFilterType model,
                               WeakReference<ILibLivebroadcastListener> refLibListener) {

        this.navigator = navigator;
        this.cacheFeedFilterList = cacheFeedFilterList;
        this.cacheFeedFilter = cacheFeedFilter;
        this.model = model;
        this.refLibListener = refLibListener;

        listenerCacheFilterList = new ListenerCacheFilterList();
        // Registration happens before any onClickFilter call, so the first selection on the list
        // screen already reaches this presenter.
        this.cacheFeedFilterList.setListener(listenerCacheFilterList);

        // filter kind ids: 1 - post type, 2 - status
        {
            // Item order is the display order on the list screen, and each item pairs a string
            // resource with the filter value stored in the cache.
            ArrayList<FilterItem> filterItems = new ArrayList<>();
            filterItems.add(new FilterItem(R.string.feed_post_type_all, ModelFeedFilterType.FilterType.TYPE_POST_ALL.getValue()));
            filterItems.add(new FilterItem(R.string.feed_post_type_text, ModelFeedFilterType.FilterType.TYPE_POST_TEXT.getValue()));
            filterItems.add(new FilterItem(R.string.feed_post_type_photo, ModelFeedFilterType.FilterType.TYPE_POST_PHOTO.getValue()));
            // The kind id model.FILTER_TYPE_POST travels with the list, so the list cache can
            // report which kind a selection belongs to via getType.
            filterDataPostType = new FilterListMeta(model.FILTER_TYPE_POST, R.string.filter_title_post_type, filterItems);
        }

        {
            ArrayList<FilterItem> filterItems = new ArrayList<>();
            filterItems.add(new FilterItem(R.string.feed_filter_status_all, ModelFeedFilterType.FilterStatus.TYPE_STATUS_ALL.getValue()));
            filterItems.add(new FilterItem(R.string.feed_filter_status_planning, ModelFeedFilterType.FilterStatus.TYPE_STATUS_PLANNING.getValue()));
            filterItems.add(new FilterItem(R.string.feed_filter_status_pregnant, ModelFeedFilterType.FilterStatus.TYPE_STATUS_PREGNANT.getValue()));
            filterItems.add(new FilterItem(R.string.feed_filter_status_mother, ModelFeedFilterType.FilterStatus.TYPE_STATUS_MOTHER.getValue()));
            filterDataStatus = new FilterListMeta(model.FILTER_TYPE_STATUS, R.string.filter_title_status, filterItems);
        }
        // One instance is reused for every requestCity call.
        listenerRequestCity = new ListenerRequestCity();
    }

    @Override
    public void setListener(IPresenterFeedFilterListener listener) {
        // Replaces any earlier view, which then stops receiving notifications.
        refListener = new WeakReference<>(listener);
    }

    // callbacks

    @Override
    public void onClickCancel() {
        // Closing needs no save step, because list and city selections are written into the filter
        // cache as soon as they are made.
        notifyViewFinish();
    }

    @Override
    public void onClickConfirm() {
        notifyViewFinish();
    }

    @Override
    public void onClickFilterPostType() {
        // The data is set before the list screen is shown, so that screen can read both the option
        // list and the currently stored value to mark as selected.
        cacheFeedFilterList.setData(filterDataPostType, cacheFeedFilter.getFilterValue(model.FILTER_TYPE_POST));
        notifyViewShowFilterList();
    }

    private void notifyViewShowFilterList() {
        if (refListener == null || refListener.get() == null) {
            return;
        }

        refListener.get().showFilterList();
    }

    @Override
    public void onClickFilterStatus() {
        cacheFeedFilterList.setData(filterDataStatus, cacheFeedFilter.getFilterValue(model.FILTER_TYPE_STATUS));
        notifyViewShowFilterList();
    }

    @Override
    public void onClickFilterCity() {
        requestCity();
    }

    private void requestCity() {
        // When the host library listener is gone, tapping the city field does nothing.
        if (refLibListener == null || refLibListener.get() == null) {
            return;
        }
        refLibListener.get().requestCity(listenerRequestCity);
    }

    @Override
    public void onClickFilterMobile() {
        // After toggling, the value is read back from the cache rather than negated locally, so
        // the view shows exactly what the cache holds.
        cacheFeedFilter.setFilterMobile(!cacheFeedFilter.isFilterMobile());
        notifyViewFilterMobile(cacheFeedFilter.isFilterMobile());
    }

    private void notifyViewFilterMobile(boolean isFilterMobile) {
        if (refListener == null || refListener.get() == null) {
            return;
        }

        refListener.get().setFilterMobile(isFilterMobile);
    }

    @Override
    public void onClickReset() {
        // The view closes right after the reset, so no updateView refresh is sent.
        cacheFeedFilter.resetData();
        notifyViewFinish();
    }

    // state

    @Override
    public void onViewCreate() {
        updateView();
    }

    /**
     * Called on view creation and after every list or city selection, it pushes all four fields
     * from the filter cache to the view.
     */
    private void updateView() {
        notifyViewFilterMobile(cacheFeedFilter.isFilterMobile());
        // If the stored post value equals TYPE_POST_PHOTO's value, getFilterTitleRes returns
        // R.string.feed_post_type_photo, which the view shows as the field text.
        notifyViewFilterPostType(getFilterTitleRes(cacheFeedFilter.getFilterValue(model.FILTER_TYPE_POST), filterDataPostType));
        notifyViewFilterStatus(getFilterTitleRes(cacheFeedFilter.getFilterValue(model.FILTER_TYPE_STATUS), filterDataStatus));
        notifyViewFilterCity(cacheFeedFilter.getFilterCityTitle());
    }

    private void notifyViewFilterCity(String filterCityTitle) {
        if (refListener == null || refListener.get() == null) {
            return;
        }
        refListener.get().setFilterCity(filterCityTitle);
    }

    private void notifyViewFilterStatus(int titleRes) {
        if (refListener == null || refListener.get() == null) {
            return;
        }
        refListener.get().setFilterStatus(titleRes);
    }

    private void notifyViewFilterPostType(int titleRes) {
        if (refListener == null || refListener.get() == null) {
            return;
        }
        refListener.get().setFilterPostType(titleRes);
    }

    // state

    private int getFilterTitleRes(int filterValue, FilterListMeta filterListMeta) {
        // Returns 0 when the meta or its items are null or no item has the stored value, and that
        // 0 is passed on to the view unchanged.
        if (filterListMeta != null && filterListMeta.getItems() != null) {
            for (FilterItem filterItem : filterListMeta.getItems()) {
                // The first item with a matching value wins.
                if (filterItem.getType() == filterValue) {
                    return filterItem.getTitleRes();
                }
            }
        }
        return 0;
    }

    private void notifyViewFinish() {
        if (refListener == null || refListener.get() == null) {
            return;
        }
        refListener.get().finishView();
    }

    private class ListenerCacheFilterList implements ICacheFeedFilterListListener {

        @Override
        public void onSelectChanged() {
            // The kind id comes from the FilterListMeta given to setData, so a post-type choice is
            // stored under FILTER_TYPE_POST and a status choice under FILTER_TYPE_STATUS.
            cacheFeedFilter.setData(cacheFeedFilterList.getType(), cacheFeedFilterList.getSelectedItem());
            updateView();
        }
    }

    private class ListenerRequestCity implements IRequestCityListener {

        @Override
        public void onSelect(long cityId, String cityTitle) {
            // The id and title are stored together, and updateView then shows the title through
            // setFilterCity.
            cacheFeedFilter.setCity(cityId, cityTitle);
            updateView();
        }
    }
}
