/*
 * Immutable popup entry holding an icon resource, a display title string, a toolbar title
 * resource, an item type and a FeedFilterPopupEnum value.
 */
package org.alrirex.livebroadcast.model.feed;

public final class FilterPopupItem {
    private final int drawableRes;
    private final String title;
    private final int typeItem;
    private final int titleToolbarRes;
    private final  FeedFilterPopupEnum typeFilter;

    /**
     * The arguments are assigned to fields in a different order from the one they are declared in;
     * the title is a String, while the toolbar title is a resource id.
     */
    public FilterPopupItem(int typeItem, String title, int titleToolbarRes, int drawableRes, FeedFilterPopupEnum typeFilter) {
        this.typeItem = typeItem;
        this.typeFilter = typeFilter;
        this.title = title;
        this.titleToolbarRes = titleToolbarRes;
        this.drawableRes = drawableRes;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleToolbarRes() {
        return titleToolbarRes;
    }

    public FeedFilterPopupEnum getTypeFilter() {
        return typeFilter;
    }

    public int getTypeItem() {
        return typeItem;
    }
}
