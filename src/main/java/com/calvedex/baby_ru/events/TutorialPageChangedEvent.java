package com.calvedex.baby_ru.events;

/**
 * событие - изменилась страница туториала
 */

public class TutorialPageChangedEvent {
}
