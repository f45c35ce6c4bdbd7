/*
 * Immutable visibility message that BabyApplication.onEvent reads to update visibility and connect
 * or disconnect the chat socket.
 */
package com.calvedex.baby_ru.app;

class EventAppVisibilityChanged {
    private final boolean isVisible;

    public EventAppVisibilityChanged(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public boolean isVisible() {
        return isVisible;
    }
}
