package com.calvedex.baby_ru.events;

/**
 * Показать экран авторизации
 */

public class ShowLoginEvent {
}
