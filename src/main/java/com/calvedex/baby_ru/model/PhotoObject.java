package com.calvedex.baby_ru.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A photo of a post: its address and size.
 */
public class PhotoObject extends BasePhotoObject implements Serializable {

    @SerializedName("url")
    private String url;
    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;
    private String title;

    public String getUrl() {
        return url;
    }

    public PhotoObject(String title, String url, int width, int height) {
        this.title = title;
        this.url = url;
        this.width = width;
        this.height = height;
    }

    /**
     * Width to height.
     */
    public float getRatio() {
        return (float) width / height;
    }
}
