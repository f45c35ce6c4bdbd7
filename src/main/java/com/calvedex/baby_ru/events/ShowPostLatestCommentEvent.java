package com.calvedex.baby_ru.events;

import com.calvedex.baby_ru.model.PostObject;

/**
 * Событие - показать пост и перейти к последнему добавленному комментарию
 */
public class ShowPostLatestCommentEvent {
    /**
     * Fixed at construction; the post is stored by reference, not copied.
     */
    private final PostObject mPost;
    public ShowPostLatestCommentEvent(PostObject post) {
        mPost = post;
    }

    public PostObject getPost() {
        return mPost;
    }
}
