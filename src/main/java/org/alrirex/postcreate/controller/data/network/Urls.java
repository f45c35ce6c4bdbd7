/*
 * Maps each post operation to the value sent in the action field of every request.
 */
package org.alrirex.postcreate.controller.data.network;

public enum Urls {
    POST_BACKGROUNDS("posts_getCardBackgrounds"),
    POST_CREATE("posts_addpost"),
    POST_GET("posts_getpost"),
    POST_EDIT("posts_editpost");

    private final String action;

    Urls(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }
}
