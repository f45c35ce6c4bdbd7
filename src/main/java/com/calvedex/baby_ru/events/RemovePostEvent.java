/*
 * Carries the PostObject to remove; it is null until setPostObject is called, since no constructor
 * sets it.
 */
package com.calvedex.baby_ru.events;

import com.calvedex.baby_ru.model.PostObject;

public class RemovePostEvent {
    private PostObject postObject;

    public PostObject getPostObject() {
        return postObject;
    }

    public void setPostObject(PostObject postObject) {
        this.postObject = postObject;
    }
}
