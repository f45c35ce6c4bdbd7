package com.calvedex.baby_ru.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A slide of a carousel; its numeric type tells a user slide from an image slide.
 */
public abstract class SlideBase implements Serializable {

    @SerializedName("type")
    protected int type;
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
