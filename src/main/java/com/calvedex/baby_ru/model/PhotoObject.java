package com.calvedex.baby_ru.model;

import java.io.Serializable;

/**
 * A photo of a post: its address and size in pixels.
 */
public class PhotoObject extends BasePhotoObject implements Serializable {

    private String title;
    private String url;
    private int width;
    private int height;

    public PhotoObject(String title, String url, int width, int height) {
        this.title = title;
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Width to height; 1 when the size is not known.
     */
    public float getRatio() {
        return width > 0 && height > 0 ? (float) width / height : 1f;
    }
}
