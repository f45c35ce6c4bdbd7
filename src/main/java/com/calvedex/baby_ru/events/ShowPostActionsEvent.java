/*
 * Pairs a post with one of the three Type values MY, OTHER or UNAUTH, both final and returned as
 * given.
 */
package com.calvedex.baby_ru.events;

import com.calvedex.baby_ru.model.PostObject;

/**
 * Событие - показать меню действий с постом
 */
public class ShowPostActionsEvent {
    private final PostObject mPost;
    private final Type mType;

    public ShowPostActionsEvent(PostObject post, Type type) {
        mPost = post;
        mType = type;
    }

    public PostObject getPost() {
        return mPost;
    }

    public Type getType() {
        return mType;
    }

    /**
     * Code that switches on Type has to handle all three constants.
     */
    public enum Type {
        MY, OTHER, UNAUTH
    }
}
