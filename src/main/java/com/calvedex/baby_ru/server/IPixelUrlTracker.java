/*
 * Contract that accepts URLs to track, either as one string or as a list.
 */
package com.calvedex.baby_ru.server;

import java.util.List;

public interface IPixelUrlTracker {
    void trackUrls(List<String> urls);
    void trackUrl(String url);
}
