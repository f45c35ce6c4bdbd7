/*
 * Promo feed item with a title, body, link, photos, panel and button texts, colors, a user and a
 * user subtitle. Fields are read only through getters. The @SerializedName annotations tie
 * snake_case JSON keys such as btn_panel to the camelCase fields for Gson.
 */
package org.alrirex.livebroadcast.model.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.alrirex.model.User;

public class FeedItemNewPromo extends FeedItem {

    private String title;
    private String body;
    private String url;
    /**
     * getPhoto uses only the first entry; the full list has no getter.
     */
    private List<String> photo;

    @SerializedName("show_pic")
    private List<String> showPicture;

    @SerializedName("btn_panel")
    private String btnPanelText;

    @SerializedName("btn_promo")
    private String btnPanelPromoText;

    @SerializedName("click_pic")
    private String clickPicture;

    @SerializedName("text_panel")
    private String panelText;

    @SerializedName("name_panel")
    private String panelName;

    @SerializedName("color_promo")
    private String promoColor;

    @SerializedName("color_panel")
    private String panelColor;

    @SerializedName("user_subname")
    private String userSubName;

    /**
     * This User comes from org.alrirex.model, not from a nested class as in the other feed items.
     */
    private User user;

    public FeedItemNewPromo() {
    }

    public String getPhoto() {
        // A null list and an empty list both give null, so callers need only one null check.
        if (photo == null || photo.isEmpty()) {
            return null;
        }
        return photo.get(0);
    }

    public String getBody() {
        return body;
    }

    public String getBtnPanelPromoText() {
        return btnPanelPromoText;
    }

    public String getBtnPanelText() {
        return btnPanelText;
    }

    public String getClickPicture() {
        return clickPicture;
    }

    public String getPanelColor() {
        return panelColor;
    }

    public String getPanelName() {
        return panelName;
    }

    public String getPanelText() {
        return panelText;
    }

    public String getPromoColor() {
        return promoColor;
    }

    public List<String> getShowPicture() {
        // Returned as stored, so it may be null, and changes made through it reach this item.
        return showPicture;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public User getUser() {
        return user;
    }

    public String getUserSubName() {
        return userSubName;
    }
}
