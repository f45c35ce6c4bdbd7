/*
 * Wraps one PostObject, final and assigned only by the constructor.
 */
package com.calvedex.baby_ru.events;

import com.calvedex.baby_ru.model.PostObject;

public class ShowPostEvent {
    private final PostObject mPost;
    public ShowPostEvent(PostObject post) {
        mPost = post;
    }

    public PostObject getPost() {
        return mPost;
    }
}
