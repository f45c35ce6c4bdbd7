/*
 * Carries one integer text resource id, final in practice, set only by the constructor.
 */
package com.calvedex.baby_ru.events;

/**
 * Событие - показать снэк бар
 */
public class ShowSnackEvent {
    private int textId; //R.string.***

    public ShowSnackEvent(int textId) {
        this.textId = textId;
    }

    public int getTextId() {
        return textId;
    }
}
