/*
 * Banner feed item carrying a system number and a map of string parameters.
 */
package org.alrirex.livebroadcast.model.feed;

import java.util.HashMap;

public final class FeedItemBanner extends FeedItem {

    private int system;
    private PostPlaceholder placeholder;
    private HashMap<String, String> params;

    public FeedItemBanner() {
    }


    public String getBannerId() {
        // Returns the "id" entry of params, or null when params is absent or has no such key; a
        // key mapped to null also yields null.
        return params != null && params.containsKey("id")? params.get("id") :  null;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public int getSystem() {
        return system;
    }

    private final class PostPlaceholder {

        private int id;
        private int user_id;
        private String title;
        private String message;

        private PostPlaceholder() {
        }


    }
}
