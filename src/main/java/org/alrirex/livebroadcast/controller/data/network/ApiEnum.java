/*
 * Maps each API operation to the string sent in the form field named action. Every request goes to
 * the same endpoint path, so this value alone selects the operation on the server.
 */
package org.alrirex.livebroadcast.controller.data.network;

public enum ApiEnum {

    FEED("user_livebroadcast"),
    SEARCH("posts_search"),
    BOOKMARK_ADD("bookmark_bookmark"),
    BOOKMARK_REMOVE("bookmark_unbookmark"),
    LIKE_ADD("posts_dolike"),
    LIKE_REMOVE("posts_unlike"),
    SEARCH_POPULAR("posts_getsearchpopular"),
    STORY_WATCHED("user_storywatched");

    private final String action;

    ApiEnum(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
