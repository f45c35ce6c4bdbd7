/*
 * Holds one visible flag, false until setVisible is called.
 */
package com.calvedex.baby_ru.events;

public class NotificationCountToolbarSetVisibleEvent {
    private boolean visible;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
