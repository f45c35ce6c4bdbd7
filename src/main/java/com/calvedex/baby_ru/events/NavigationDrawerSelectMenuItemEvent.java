/*
 * Holds a position as a plain int, 0 on a new instance. Nothing checks its range.
 */
package com.calvedex.baby_ru.events;

/**
 * Выбор пункта левого меню
 */
public class NavigationDrawerSelectMenuItemEvent {
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
