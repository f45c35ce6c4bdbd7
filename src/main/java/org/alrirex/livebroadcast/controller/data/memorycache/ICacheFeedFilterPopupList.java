/*
 * Declares the feed filter popup list: position lookups for title, icon, item type and filter
 * enum; checks for which of five filter kinds is selected; and setData to replace the list.
 */
package org.alrirex.livebroadcast.controller.data.memorycache;

import java.util.ArrayList;

import org.alrirex.livebroadcast.model.feed.FeedFilterPopupEnum;
import org.alrirex.livebroadcast.model.feed.FilterPopupItem;

public interface ICacheFeedFilterPopupList {

    int getItemsNum();
    String getItemTitle(int position);

    int getItemDrawableRes(int position);
    int getItemType(int position);

    boolean isSelectedFilterAll();
    boolean isSelectedFilterFriends();

    boolean isSelectedFilterCity();
    boolean isSelectedFilterPhoto();
    boolean isSelectedFilterCustom();
    FeedFilterPopupEnum getItemId(int position);
    void setData(ArrayList<FilterPopupItem> data);

}
