/*
 * Pairs a title resource id with an integer filter type; neither field has a setter.
 */
package org.alrirex.livebroadcast.model.feed;

public class FilterItem {
    private int titleRes;
    private int type;

    public FilterItem(int titleRes, int type) {
        this.titleRes = titleRes;
        this.type = type;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getType() {
        return type;
    }
}
