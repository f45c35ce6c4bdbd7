/*
 * Names the cache files that CacheStorage reads and writes; each constant's string is the file
 * name inside the app's files directory, so two constants with the same string would share one
 * file.
 */
package org.alrirex.storage;

@SuppressWarnings("unused")
public enum FileEnum {
    CACHE_AUTH("cache_auth"),
    INTERSTITIAL_AD("cache_interstitial_ad"),
    FILE_CHAT_LIST("cache_chat_list"),
    CACHE_TOKEN("token_254"),
    RATE_DIALOG("rate_dialog"),
    FILE_FEED_FILTER("feed_filter"),
    ADS_FULLSCREEN("full_screen"),
    ADS_FULLSCREEN_IMAGE("full_screen_video"),
    ADS_FULLSCREEN_VIDEO("full_screen_image");

    private final String filename;

    FileEnum(String filename) {
        this.filename = filename;
    }

    public String getFilename() {
        return filename;
    }
}
