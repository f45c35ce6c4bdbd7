/*
 * Holds the entries shown in a feed filter popup and answers position-based lookups for each
 * entry's title, icon, type and filter id, plus which filter kind is currently selected. The
 * selection is not stored here. Each check reads the selected id from the injected
 * ICacheFeedFilter and looks for the first entry whose filter type matches it. A missing list or
 * an out-of-range position gives null or 0 instead of throwing.
 */
package org.alrirex.livebroadcast.controller.data.memorycache;

import java.util.ArrayList;

import javax.inject.Inject;

import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.model.feed.FeedFilterPopupEnum;
import org.alrirex.livebroadcast.model.feed.FilterPopupItem;

public class CacheFeedFilterPopupList implements ICacheFeedFilterPopupList {

    /**
     * Null until setData is called; every reader treats null as an empty list.
     */
    private ArrayList<FilterPopupItem> data;
    /**
     * Package-visible so the generated members injector can assign it; getSelectedItem needs it
     * before any isSelectedFilter call.
     */
    @Inject
    ICacheFeedFilter cacheFeedFilter;

    public CacheFeedFilterPopupList() {
        // Injection runs inside the constructor, so a plain new instance already has its
        // dependencies requested from the library component.
        LibLivebroadcast.getComponent().inject(this);
    }

    @Override
    public int getItemsNum() {
        return data == null? 0 : data.size();
    }

    @Override
    public String getItemTitle(int position) {
        FilterPopupItem item = getItem(position);
        return item == null? null : item.getTitle();
    }

    private FilterPopupItem getItem(int position) {
        // For a three-item list, position 3 or -1 gives null, and callers turn that null into null
        // or 0.
        return data == null || position < 0 || position >= data.size()? null : data.get(position);
    }

    @Override
    public int getItemDrawableRes(int position) {
        FilterPopupItem item = getItem(position);
        return item == null? 0 : item.getDrawableRes();
    }

    @Override
    public int getItemType(int position) {
        FilterPopupItem item = getItem(position);
        return item == null? 0 : item.getTypeItem();
    }

    private FilterPopupItem getSelectedItem() {
        if (data == null)
            return null;

        for (FilterPopupItem item: data) {
            // Compares enum constants with ==, and calls getSelectedItemId once per entry; if
            // several entries share a filter type, the first one wins.
            if (item.getTypeFilter() == cacheFeedFilter.getSelectedItemId())
                return item;
        }

        return null;
    }

    @Override
    public boolean isSelectedFilterAll() {
        FilterPopupItem item = getSelectedItem();
        // True only when the selected id is TYPE_ALL and the list holds an entry of that type; the
        // four checks below follow the same pattern for their own kind.
        return item != null && item.getTypeFilter() == FeedFilterPopupEnum.TYPE_ALL;
    }

    @Override
    public boolean isSelectedFilterFriends() {
        FilterPopupItem item = getSelectedItem();
        return item != null && item.getTypeFilter() == FeedFilterPopupEnum.TYPE_FRIENDS;
    }

    @Override
    public boolean isSelectedFilterCity() {
        FilterPopupItem item = getSelectedItem();
        return item != null && item.getTypeFilter() == FeedFilterPopupEnum.TYPE_CITY;
    }

    @Override
    public boolean isSelectedFilterPhoto() {
        FilterPopupItem item = getSelectedItem();
        return item != null && item.getTypeFilter() == FeedFilterPopupEnum.TYPE_PHOTO;
    }

    @Override
    public boolean isSelectedFilterCustom() {
        FilterPopupItem item = getSelectedItem();
        return item != null && item.getTypeFilter() == FeedFilterPopupEnum.TYPE_CUSTOM;
    }

    @Override
    public FeedFilterPopupEnum getItemId(int position) {
        // Uses the same bounds rule as getItem, but returns the entry's filter enum, with null
        // meaning no entry.
        return (data == null || position < 0 || position >= data.size())? null : data.get(position).getTypeFilter();
    }

    @Override
    public void setData(ArrayList<FilterPopupItem> data) {
        // Stores the caller's list reference without copying it, so later changes to that list
        // show up here; passing null makes the list read as empty.
        this.data = data;
    }
}
