package com.calvedex.baby_ru.util;

import android.net.Uri;

/**
 * Tells links apart by their kind: store pages and plain web pages.
 */
public class UrlHelper {

    /** A store link: the market scheme or a store web page. */
    public static boolean isMarketUrl(String url) {
        return url != null && (url.startsWith("market://") || url.contains("play.google.com/store"));
    }

    /** An http or https link. */
    public static boolean isWebUrl(String url) {
        if (url == null) return false;
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
