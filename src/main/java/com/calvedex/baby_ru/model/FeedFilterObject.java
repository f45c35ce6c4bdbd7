/*
 * Serializable holder for a title, an icon resource id and a filter type code. The TYPE_ constants
 * give the codes 0 to 7, but setFilterType and the constructors accept any int. The two-argument
 * constructor leaves filterType at 0.
 */
package com.calvedex.baby_ru.model;

import java.io.Serializable;

public class FeedFilterObject implements Serializable {

    /**
     * Codes kept in filterType; a value of 0 is read the same as TYPE_LIVE.
     */
    public static final int TYPE_LIVE = 0;
    public static final int TYPE_ALL_POSTS = 1;
    public static final int TYPE_FRIEND = 2;
    public static final int TYPE_CITY = 3;
    public static final int TYPE_PHOTO = 4;
    public static final int TYPE_CUSTOM_FILTER = 5;
    public static final int TYPE_SECTION = 6;
    public static final int TYPE_COMMUNITY = 7;

    private String title;
    private int iconResId;
    private int filterType;

    /**
     * filterType stays at the int default 0 here, equal to TYPE_LIVE.
     */
    public FeedFilterObject(String title, int iconResId) {
        this.title = title;
        this.iconResId = iconResId;
    }

    /**
     * Sets title and icon through the two-argument constructor, then overwrites filterType.
     */
    public FeedFilterObject(String title, int iconRedId, @FilterType int filterType) {
        this(title, iconRedId);
        this.filterType = filterType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public @interface FilterType {
    }

}
