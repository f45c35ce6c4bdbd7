/*
 * Adds a read-only id, image and title to BasePhotoObject and declares Serializable itself. No
 * setter exists, so the class never assigns these fields.
 */
package com.calvedex.baby_ru.model;

import java.io.Serializable;

/**
 * A photo of a calendar period.
 */
public class CalendarPhotoObject extends BasePhotoObject implements Serializable {

    private long id;
    private String image;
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
