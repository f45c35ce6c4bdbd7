package com.calvedex.baby_ru.model;

import java.io.Serializable;

/**
 * A photo of a gallery.
 */
public class GalleryPhotoObject implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }
}
