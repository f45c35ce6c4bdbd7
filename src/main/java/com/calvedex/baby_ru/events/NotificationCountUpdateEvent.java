/*
 * Holds one mutable flag, false after construction until setIsRemoved changes it; no other state.
 */
package com.calvedex.baby_ru.events;

public class NotificationCountUpdateEvent {
    private boolean isRemoved;
    public NotificationCountUpdateEvent(){
    }
    public boolean isRemoved() {
        return isRemoved;
    }

    public void setIsRemoved(boolean isRemoved) {
        this.isRemoved = isRemoved;
    }
}
