/*
 * Post shown as a colored card of type "card", reading its text color, background image,
 * background id, watermark and ad flag from card_data. Every getter tolerates a missing card_data
 * by returning null, 0 or false.
 */
package com.calvedex.baby_ru.model;

import com.calvedex.baby_ru.app.BabyApplication;

import java.io.Serializable;

import org.alrirex.postcreate.model.PostObjectColoredBannerMeta;
import org.alrirex.postcreate.model.PostObjectColoredMeta;

public class PostObjectColored extends PostObject implements Serializable {

    private static final String TYPE_COLORED = "card";

    /**
     * Length limits for the card's body and title text; nothing in this class checks them.
     */
    public static final int LENGTH_MAX_COLORED_POST_BODY = 128;
    public static final int LENGTH_MAX_COLORED_POST_TITLE = 32;

    private PostObjectColoredMeta card_data;

    public static boolean isType(String type) {
        return TYPE_COLORED.equals(type);
    }

    public String getTextColor(){
        return card_data == null ? null : card_data.getTextColor();
    }

    public String getBackgroundUrl(){
        // Uses the application instance as the context for building the image URL.
        return card_data == null ? null : card_data.getImageUrl(BabyApplication.getInstance());
    }

    public int getBackgroundId(){
        return card_data == null ? 0 : card_data.getId();
    }

    public PostObjectColoredBannerMeta getBannerMeta(){
        return card_data == null ? null : card_data.getWatermark();
    }

    public boolean isAd(){
        return card_data != null && card_data.isAd();
    }

    /**
     * Joins the background id and the post id, e.g. background 7 and post 42 give "7_42"; with no
     * card_data the first part is 0.
     */
    public String getLabelTracking(){
        return String.format("%d_%d", getBackgroundId(), getId());
    }
}
