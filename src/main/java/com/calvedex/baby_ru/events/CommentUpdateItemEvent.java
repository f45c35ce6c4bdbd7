/*
 * Carries a comment id and a liked flag, both set through setters. A new instance holds id 0 and
 * liked false.
 */
package com.calvedex.baby_ru.events;

public class CommentUpdateItemEvent {                                              // комментарий изменился (лайк)
    private long id;
    private boolean liked;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }
}
