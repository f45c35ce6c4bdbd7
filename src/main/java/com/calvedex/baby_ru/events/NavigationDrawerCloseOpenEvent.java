package com.calvedex.baby_ru.events;

/**
 * Открытие левого меню
 */
public class NavigationDrawerCloseOpenEvent {
}
