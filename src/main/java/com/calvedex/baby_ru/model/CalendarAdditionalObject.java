package com.calvedex.baby_ru.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An extra block of a calendar week; the description is HTML.
 */
public class CalendarAdditionalObject implements Serializable {

    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }
}
