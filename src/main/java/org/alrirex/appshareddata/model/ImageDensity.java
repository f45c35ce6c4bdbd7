/*
 * Holds one image URL per screen scale, filled by Gson from the JSON keys x1 to x4, and picks the
 * URL that matches the device's density; being Serializable, instances can go through Java
 * serialization.
 */
package org.alrirex.appshareddata.model;

import android.content.Context;
import android.util.DisplayMetrics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageDensity implements Serializable {

    @SerializedName("x1")
    private String mdpi;

    @SerializedName("x1.5")
    private String hdpi;

    @SerializedName("x2")
    private String xhdpi;

    @SerializedName("x3")
    private String xxhdpi;

    @SerializedName("x4")
    private String xxxhdpi;

    public String getImageUri(Context context) {
        int density = context.getResources().getDisplayMetrics().densityDpi;
        String uri;
        // Only exact matches to the four named density buckets get their own entry; any other
        // densityDpi, such as low density or an in-between value, falls through to the x1 URL. The
        // chosen field is null if the JSON lacked that key.
        switch (density) {
            case DisplayMetrics.DENSITY_XXXHIGH:
                uri = xxxhdpi;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                uri = hdpi;
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                uri = xxhdpi;
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                uri = xhdpi;
                break;
            default:
                uri = mdpi;
                break;
        }
        return uri;
    }

    public String getMdpi() {
        return mdpi;
    }
}
