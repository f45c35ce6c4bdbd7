package com.calvedex.baby_ru.navDrawler;

/**
 * One row of the drawer menu.
 */
public class NavigationItem {
    private String mText;

    public NavigationItem(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
