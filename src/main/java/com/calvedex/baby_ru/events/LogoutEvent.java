package com.calvedex.baby_ru.events;

/**
 * Logout event
 */

public class LogoutEvent {
}
