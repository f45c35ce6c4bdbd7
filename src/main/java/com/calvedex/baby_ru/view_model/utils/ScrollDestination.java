/*
 * Holds one scroll target in a single int: either a post id or one of three negative sentinels
 * meaning bottom, top or no value; setters overwrite id and queries compare it with the sentinels.
 */
package com.calvedex.baby_ru.view_model.utils;

public class ScrollDestination {

    public static final int ID_NO_VALUE = -3;
    public static final int ID_POSITION_BOTTOM = -2;
    public static final int ID_POSITION_TOP = -1;
    /**
     * Defaults to 0, so a fresh instance reports a post id until reset; setDestinationPostId(-2)
     * acts like setDestinationBottom.
     */
    public int id;

    public ScrollDestination() {}

    public boolean isDestinationPostId() {
        return !isDestinationBottom() && !isDestinationTop() && !isDestinationNoValue();
    }

    public int getId() {
        return id;
    }

    public boolean isDestinationBottom() {
        return id == ID_POSITION_BOTTOM;
    }

    public boolean isDestinationNoValue() {
        return id == ID_NO_VALUE;
    }

    public boolean isDestinationTop() {
        return id == ID_POSITION_TOP;
    }

    public void resetDestinationPosition() {
        this.id = ID_NO_VALUE;
    }

    public void setDestinationBottom() {
        this.id = ID_POSITION_BOTTOM;
    }

    public void setDestinationPostId(int id) {
        this.id = id;
    }

    public void setDestinationTop() {
        this.id = ID_POSITION_TOP;
    }
}
