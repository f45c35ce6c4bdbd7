package com.calvedex.baby_ru.events;

/**
 * Событие обновления информации о ребенке
 */

public class ChildUpdatedEvent {

}
