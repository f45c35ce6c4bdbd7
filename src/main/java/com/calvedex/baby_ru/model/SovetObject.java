/*
 * Holds one calendar advice as a single settable text, serializable with the objects that carry
 * it.
 */
package com.calvedex.baby_ru.model;

import java.io.Serializable;

/**
 * An advice of the calendar.
 */
public class SovetObject implements Serializable {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
