/*
 * Serializable description of a colored card background: id, text color, watermark, an advertising
 * flag and density-specific background images.
 */
package org.alrirex.postcreate.model;

import android.content.Context;

import java.io.Serializable;

import org.alrirex.appshareddata.model.ImageDensity;

public class PostObjectColoredMeta implements Serializable {

    private int id;
    private String color;
    private PostObjectColoredBannerMeta watermark;
    private int is_advertisment;
    private ImageDensity background_urls;
    // local
    private boolean isDefault;

    /**
     * Builds the placeholder entry. Only isDefault is set, so id is 0 and getImageUrl returns
     * null.
     */
    static PostObjectColoredMeta getDefaultView() {
        PostObjectColoredMeta view = new PostObjectColoredMeta();
        view.isDefault = true;
        return view;
    }

    public String getImageUrl(Context context) {
        return background_urls == null ? null : background_urls.getImageUri(context);
    }

    public int getId() {
        return id;
    }

    public String getTextColor() {
        return color;
    }

    public boolean isAd() {
        // Only the value 1 counts as an ad; 0 or 2 both give false.
        return is_advertisment == 1;
    }

    public PostObjectColoredBannerMeta getWatermark() {
        return watermark;
    }

    public boolean isDefault() {
        return isDefault;
    }

}
