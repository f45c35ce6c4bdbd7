/*
 * One row of a "more" menu, holding a string resource id, a drawable resource id and the
 * PageMoreItemType it stands for; getType tells plain rows (2) from the MoreItemHeader subclass
 * (1).
 */
package com.calvedex.baby_ru.model;

public class MoreItem {

    private PageMoreItemType itemType;

    private int stringRes;
    private int drawableRes;
    private boolean isHeader;

    /**
     * Package-private so MoreItemHeader can extend this class; it leaves both resource ids at 0,
     * itemType null and isHeader false.
     */
    MoreItem(){

    }

    public MoreItem(int stringRes, int drawableRes, PageMoreItemType itemType){
        this(stringRes, drawableRes, itemType, false);
    }

    public MoreItem(int stringRes, int drawableRes, PageMoreItemType itemType, boolean isHeader) {
        this.stringRes = stringRes;
        this.drawableRes = drawableRes;
        this.itemType = itemType;
        this.isHeader = isHeader;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public PageMoreItemType getItemType() {
        return itemType;
    }

    public int getTextRes() {
        return stringRes;
    }

    public int getType() {
        return 2;
    }

    public boolean isHeader() {
        return isHeader;
    }
}
