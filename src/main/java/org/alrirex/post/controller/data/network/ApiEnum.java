/*
 * Maps each server operation to the string sent as the "action" form field. Every IApiPost call
 * posts to the same path, so this value tells the server which operation to run.
 */
package org.alrirex.post.controller.data.network;

public enum ApiEnum {

    REQUEST_POST("posts_getpost"),
    REQUEST_POST_COMMENTS("comments_get"),
    REQUEST_COMMENT_ADD("comments_add"),
    REQUEST_COMMENT_ANSWERS("comments_branch_get"),
    REQUEST_COMMENT_LIKE("comments_rate"),
    REQUEST_COMMENT_UNLIKE("comments_remove_rate"),
    REQUEST_COMMENT_EDIT("comments_edit"),
    REQUEST_POST_DELETE("posts_deletepost");

    private final String action;

    ApiEnum(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
