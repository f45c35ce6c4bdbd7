package com.calvedex.baby_ru.events;

/**
 * Title of the profile's current tab, and whether its add button shows.
 */
public class ProfileSetTitleEvent {

    private String title;
    private boolean show;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
