/*
 * Feed item for an ad banner: the ad system is an integer code checked by the isX predicates, and
 * the banner's settings sit in a string map with its id under "id". An optional PostPlaceholder is
 * held alongside.
 */
package com.calvedex.baby_ru.model;

import java.util.Map;

public class PostObjectBanner extends PostObjectBase {

    private static final String TYPE_BANNER = "banner";

    /**
     * Ad system codes compared against system; the Yandex code is package-private so
     * PostObjectBannerYandex can reach it. Codes 3 and 4 match none of the predicates.
     */
    private static final int BANNER_TYPE_ADFOX = 0;
    private static final int BANNER_TYPE_DFP = 1;
    static final int BANNER_TYPE_YANDEX = 2;
    private static final int BANNER_TYPE_WEBVIEW = 5;

    private int system;
    private Map<String, String> params;
    private PostPlaceholder placeholder;

    /**
     * Null-safe check against "banner"; isBanner runs the same test on the inherited type field.
     */
    public static boolean isType(String type){
        return type != null && type.equals(TYPE_BANNER);
    }

    public boolean isBanner() {
        return type.equals(TYPE_BANNER);
    }

    public String getBannerId() {
        return params != null && params.containsKey("id") ? params.get("id") : null;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public PostPlaceholder getPlaceholder() {
        return placeholder;
    }

    public boolean isAdfox(){
        return system == BANNER_TYPE_ADFOX;
    }

    public boolean isDFP(){
        return system == BANNER_TYPE_DFP;
    }

    public boolean isWebView(){
        return system == BANNER_TYPE_WEBVIEW;
    }

    public boolean isYandex() {
        return system == BANNER_TYPE_YANDEX;
    }
}
