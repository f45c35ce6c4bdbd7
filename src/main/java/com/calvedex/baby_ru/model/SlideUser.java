/*
 * Adds the user's title, distance text, id and picture to a carousel slide; isType lets a reader
 * check a raw type number before treating a slide as a user slide.
 */
package com.calvedex.baby_ru.model;

import com.google.gson.annotations.SerializedName;

import org.alrirex.appshareddata.model.ImageDensity;

/**
 * A user slide of a carousel: who, how far away, and their picture.
 */
public class SlideUser extends SlideBase {

    private static final int TYPE_USER = 2;

    @SerializedName("title")
    private String title;
    @SerializedName("distance")
    private String distance;
    @SerializedName("user_id")
    private int user_id;
    @SerializedName("user_image")
    private ImageDensity user_image;

    /**
     * Only the value 2 matches; for example, isType(2) is true and isType(1) is false.
     */
    public static boolean isType(int type) {
        return type == TYPE_USER;
    }

    public String getTitle() {
        return title;
    }

    public String getDistance() {
        return distance;
    }

    public int getUser_id() {
        return user_id;
    }

    public ImageDensity getUser_image() {
        return user_image;
    }
}
