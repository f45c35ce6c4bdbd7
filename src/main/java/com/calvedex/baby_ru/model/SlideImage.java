/*
 * Adds a background image, given per screen density as an ImageDensity, to the common slide type
 * and address.
 */
package com.calvedex.baby_ru.model;

import com.google.gson.annotations.SerializedName;

import org.alrirex.appshareddata.model.ImageDensity;

/**
 * An image slide of a carousel.
 */
public class SlideImage extends SlideBase {

    @SerializedName("background")
    private ImageDensity background;

    public ImageDensity getBackground() {
        return background;
    }
}
