package com.calvedex.baby_ru.events;

/**
 * Событие скрытия туториала
 */

public class TutorialHiddenEvent {
}
