/*
 * Carries one PostObject, final, set by the constructor and returned by getPost as given.
 */
package com.calvedex.baby_ru.events;

import com.calvedex.baby_ru.model.PostObject;

/**
 * Событие - закладка поста
 */
public class ShowPostBookmarkEvent {
    private final PostObject post;

    public ShowPostBookmarkEvent(PostObject post) {
        this.post = post;
    }

    public PostObject getPost() {
        return post;
    }
}
