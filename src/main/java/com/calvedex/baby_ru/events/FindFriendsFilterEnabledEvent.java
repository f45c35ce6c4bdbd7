package com.calvedex.baby_ru.events;

/**
 * Posted when the friends search filter changes: enabled is false when every field holds its default.
 */
public class FindFriendsFilterEnabledEvent {
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
