/*
 * Feed panel item of type "ad_panel" that carries a background, a title and a URL, exposed only
 * through getters.
 */
package com.calvedex.baby_ru.model;

import java.io.Serializable;

public class PostObjectBannerCompose extends PostObjectBase implements Serializable {

    private static final String TYPE = "ad_panel";

    private String background;
    private String title;
    private String url;

    /**
     * The argument must be non-null, since equals is called on it.
     */
    public static boolean isType(String type) {
        return type.equals(TYPE);
    }

    public String getBackground() {
        return background;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
