/*
 * Carries one visibility flag, set once by the constructor and read through isVisible.
 */
package com.calvedex.baby_ru.events;

/**
 * событие открытия правой вкладки журнала
 */

public class TabJournalVisibleEvent {
    private final boolean mVisible;

    public TabJournalVisibleEvent(boolean visible) {
        mVisible = visible;
    }

    public boolean isVisible() {
        return mVisible;
    }
}
