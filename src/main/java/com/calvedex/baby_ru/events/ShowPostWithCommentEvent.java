/*
 * Pairs a post with a comment id, both final; the id is stored unchecked, so any long value,
 * including 0, reaches the receiver.
 */
package com.calvedex.baby_ru.events;

import com.calvedex.baby_ru.model.PostObject;

/**
 * Событие - показать пост и перейти к указанному комментарию
 */
public class ShowPostWithCommentEvent {
    private final PostObject mPost;
    private final long mCommentId;

    public ShowPostWithCommentEvent(PostObject post, long commentId) {
        mPost = post;
        mCommentId = commentId;
    }

    public long getCommentId() {
        return mCommentId;
    }

    public PostObject getPost() {
        return mPost;
    }
}
