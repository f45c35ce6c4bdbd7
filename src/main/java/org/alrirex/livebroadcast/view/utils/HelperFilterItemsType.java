/*
 * Builds the popup entry for each feed filter choice. Each entry pairs a label read from the
 * Application's string resources with a toolbar title resource, an icon and the enum value, and
 * carries a row type code that isItem and isItemCustom test. TYPE_CUSTOM alone gets the custom row
 * type; the other four choices share the plain one.
 */
package org.alrirex.livebroadcast.view.utils;

import android.app.Application;

import java.lang.ref.WeakReference;

import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.model.feed.FeedFilterPopupEnum;
import org.alrirex.livebroadcast.model.feed.FilterPopupItem;

public class HelperFilterItemsType implements IHelperFilterItemsType {

    /**
     * Row type codes stored in each FilterPopupItem; getItem produces only these two values.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_ITEM_CUSTOM = 2;

    /**
     * Held weakly; every getItem branch reads it, so the Application must still be reachable when
     * an item is built.
     */
    private final WeakReference<Application> refApp;

    public HelperFilterItemsType(WeakReference<Application> refApp){

        this.refApp = refApp;
    }

    @Override
    public FilterPopupItem getItem(FeedFilterPopupEnum typeData) {

        // The enum is compared by identity, so a null argument matches no branch.
        if (typeData == FeedFilterPopupEnum.TYPE_ALL){

            return new FilterPopupItem(
                    TYPE_ITEM,
                    refApp.get().getString(R.string.filter_popup_all),
                    R.string.feed_toolbar_title_all,
                    R.drawable.ic_feed_filter_all_40dp,
                    FeedFilterPopupEnum.TYPE_ALL);

        } else if (typeData == FeedFilterPopupEnum.TYPE_FRIENDS){

            return new FilterPopupItem(
                        TYPE_ITEM,
                        refApp.get().getString(R.string.filter_popup_friends),
                        R.string.feed_toolbar_title_friends,
                        R.drawable.ic_feed_filter_friends_40dp,
                        FeedFilterPopupEnum.TYPE_FRIENDS);

        } else if (typeData == FeedFilterPopupEnum.TYPE_CITY){

            return new FilterPopupItem(
                        TYPE_ITEM,
                        refApp.get().getString(R.string.filter_popup_city),
                        R.string.feed_toolbar_title_city,
                        R.drawable.ic_feed_filter_city_40dp,
                        FeedFilterPopupEnum.TYPE_CITY);

        } else if (typeData == FeedFilterPopupEnum.TYPE_PHOTO){

            return new FilterPopupItem(
                        TYPE_ITEM,
                        refApp.get().getString(R.string.filter_popup_photo),
                        R.string.feed_toolbar_title_photo,
                        R.drawable.ic_feed_filter_photo_40dp,
                        FeedFilterPopupEnum.TYPE_PHOTO);

        } else if (typeData == FeedFilterPopupEnum.TYPE_CUSTOM){

            // This is the only branch that uses TYPE_ITEM_CUSTOM, so isItemCustom is true only for
            // the type of the item built here.
            return new FilterPopupItem(
                        TYPE_ITEM_CUSTOM,
                        refApp.get().getString(R.string.filter_popup_custom),
                        R.string.feed_toolbar_title_custom,
                        R.drawable.ic_feed_filter_custom_40dp,
                        FeedFilterPopupEnum.TYPE_CUSTOM);
        }

        // Reached for null or for any enum value that has no branch above.
        return null;
    }

    @Override
    public boolean isItem(int type){

        return type == TYPE_ITEM;
    }

    @Override
    public boolean isItemCustom(int type){

        return type == TYPE_ITEM_CUSTOM;
    }
}
