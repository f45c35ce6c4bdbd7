/*
 * Holds one enabled flag, false on a new instance until setEnabled is called.
 */
package com.calvedex.baby_ru.events;

public class LiveBroadcastFilterEnabledEvent {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
