/*
 * Read-only payload of a user notification: an id, a title, an owner id, a comment id and a parent
 * comment id. It has no setters, so any field never filled reads as null or 0.
 */
package org.alrirex.notifications.model;

class NotificationData {
    private long id;
    private String title;
    private long user_id;
    private long comment_id;
    private long comment_parent_id;

    public long getCommentParentid() {
        return comment_parent_id;
    }

    public long getComment_id() {
        return comment_id;
    }

    public long getId() {
        return id;
    }

    public long getOwnerId() {
        return user_id;
    }

    public String getTitle() {
        return title;
    }
}
