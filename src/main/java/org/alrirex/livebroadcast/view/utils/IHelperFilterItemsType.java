/*
 * Maps feed filter choices to popup items and tells the two popup row type codes apart.
 */
package org.alrirex.livebroadcast.view.utils;

import org.alrirex.livebroadcast.model.feed.FeedFilterPopupEnum;
import org.alrirex.livebroadcast.model.feed.FilterPopupItem;

public interface IHelperFilterItemsType {

    FilterPopupItem getItem(FeedFilterPopupEnum typeData);

    boolean isItem(int type);

    boolean isItemCustom(int type);
}
