/*
 * Carries one integer maxY, which is 0 until setMaxY runs.
 */
package com.calvedex.baby_ru.events;

public class ProfileScrollableSetMaxYEvent {
    private int maxY;

    public int getMaxY() {
        return maxY;
    }

    public void setMaxY(int maxY) {
        this.maxY = maxY;
    }
}
