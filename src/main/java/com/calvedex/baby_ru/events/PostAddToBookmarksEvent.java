/*
 * Holds one post id as a long, 0 until setPostId is called.
 */
package com.calvedex.baby_ru.events;

public class PostAddToBookmarksEvent {                                              // добавил пост в закладки
    private long postId;

    public long getPostId() {
        return postId;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }
}
