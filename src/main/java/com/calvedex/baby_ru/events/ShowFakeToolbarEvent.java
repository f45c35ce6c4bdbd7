package com.calvedex.baby_ru.events;

/**
 * Shows or hides the profile tab's fake toolbar; only the tab at the current position acts.
 */
public class ShowFakeToolbarEvent {

    private boolean isShow;
    private int currentPosition;

    public boolean isShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
