package com.calvedex.baby_ru.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A photo of a calendar week.
 */
public class CalendarPhotoObject implements Serializable {

    @SerializedName("id")
    private long id;
    @SerializedName("image")
    private String image;
    @SerializedName("title")
    private String title;

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
