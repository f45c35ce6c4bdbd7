/*
 * Declares the feed filter state: a selected popup filter kind, a mobile flag, a chosen city with
 * its title, and integer filter values set per type.
 */
package org.alrirex.livebroadcast.controller.data.memorycache;

import org.alrirex.livebroadcast.model.feed.FeedFilterPopupEnum;

public interface ICacheFeedFilter {

    /**
     * getFilterValue reads back the values stored here, keyed by type.
     */
    void setData(int type, int filter);
    void resetData();

    FeedFilterPopupEnum getSelectedItemId();
    void setSelectedId(FeedFilterPopupEnum typeId);

    boolean isFilterMobile();
    void setFilterMobile(boolean filterMobile);

    int getFilterValue(int type);

    boolean isSelected(FeedFilterPopupEnum selected);

    void setCity(long cityId, String title);
    long getCityId();
    String getFilterCityTitle();

}
