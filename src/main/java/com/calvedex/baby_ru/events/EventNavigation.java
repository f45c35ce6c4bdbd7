/*
 * Pairs a navigation item type with an optional Bundle; the one-argument constructor leaves the
 * bundle null, so getBundle can return null.
 */
package com.calvedex.baby_ru.events;

import android.os.Bundle;

public class EventNavigation {
    private Bundle bundle;
    private int itemType;

    public EventNavigation(int type) {
        itemType = type;
    }

    public EventNavigation(int type, Bundle b) {
        this(type);
        bundle = b;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public int getItemType() {
        return itemType;
    }
}
