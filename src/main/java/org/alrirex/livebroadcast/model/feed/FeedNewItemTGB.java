/*
 * FeedItem subtype holding a banner-style entry: photos, colours, body, title, link and picture
 * URLs. The SerializedName annotations bind the camelCase fields to snake_case JSON keys for Gson.
 * Apart from getPhoto, the getters return the stored values unchanged.
 */
package org.alrirex.livebroadcast.model.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedNewItemTGB extends FeedItem {

    /**
     * Kept as a list even though only its first element is ever exposed.
     */
    private List<String > photo;

    @SerializedName("background_color")
    private String backgroundColor;
    private String body;
    @SerializedName("click_pic")
    private String clickPicture;
    @SerializedName("font_color")
    private String fontColor;
    @SerializedName("show_pic")
    private List<String> showPicture;
    private String title;
    private String url;

    /**
     * Returns the first photo, or null when the list is absent or empty.
     */
    public String getPhoto() {
        if (photo != null && !photo.isEmpty()) {
            return photo.get(0);
        }
        return null;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBody() {
        return body;
    }

    public String getClickPicture() {
        return clickPicture;
    }

    public String getFontColor() {
        return fontColor;
    }

    public List<String> getShowPicture() {
        return showPicture;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
