/*
 * Holds two flags, enabled and dark, each false until its setter is called.
 */
package com.calvedex.baby_ru.events;

public class CommunityFilterEnabledEvent {
    private boolean enabled;
    private boolean dark;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDark(boolean dark) {
        this.dark = dark;
    }
}
