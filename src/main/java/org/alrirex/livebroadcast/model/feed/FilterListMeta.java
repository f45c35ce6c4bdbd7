/*
 * Groups a list of FilterItem entries under a type and a title resource id.
 */
package org.alrirex.livebroadcast.model.feed;

import java.util.ArrayList;

public class FilterListMeta {
    private int titleRes;
    private final int type;
    private final ArrayList<FilterItem> items;

    /**
     * Note the argument order: type comes before titleRes, the reverse of FilterItem's
     * constructor.
     */
    public FilterListMeta(int type, int titleRes, ArrayList<FilterItem> items) {
        this.type = type;
        this.items = items;
        this.titleRes = titleRes;
    }

    /**
     * Returns the list passed to the constructor, not a copy.
     */
    public ArrayList<FilterItem> getItems() {
        return items;
    }

    public  int getTitleRes() {
        return titleRes;
    }

    public int getType() {
        return type;
    }
}
