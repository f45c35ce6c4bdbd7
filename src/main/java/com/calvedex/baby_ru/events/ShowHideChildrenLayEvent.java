package com.calvedex.baby_ru.events;

/**
 * Shows the profile's children panel at a point of the window, or hides it (at once when fast).
 */
public class ShowHideChildrenLayEvent {

    private boolean isShow;
    private int[] coords;
    private boolean fastHide;

    public boolean isShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public int[] getCoords() {
        return coords;
    }

    public void setCoords(int[] coords) {
        this.coords = coords;
    }

    public boolean isFastHide() {
        return fastHide;
    }
}
