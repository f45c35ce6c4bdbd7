/*
 * Pairs a PostObject with a new-post flag; both are set only by the constructor, which stores the
 * given reference, and there are no setters.
 */
package com.calvedex.baby_ru.events;

import com.calvedex.baby_ru.model.PostObject;

public class PostEditorAddEvent {
    private PostObject mPostObject;
    private boolean isNewPost;

    public PostEditorAddEvent(PostObject post, boolean new_post) {
        mPostObject = post;
        isNewPost = new_post;
    }

    public PostObject getPost() {
        return mPostObject;
    }

    public boolean getIsNewPost() {
        return isNewPost;
    }
}
