package com.calvedex.baby_ru.events;

/**
 * Обновление левого меню
 */
public class NavigationDrawerUpdateEvent {
}
