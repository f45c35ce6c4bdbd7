package com.calvedex.baby_ru.model;

import java.io.Serializable;

/**
 * An additional block of a calendar period; the description is HTML.
 */
public class CalendarAdditionalObject implements Serializable {

    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
