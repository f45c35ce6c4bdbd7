package com.calvedex.baby_ru.components.livebroadcast.delegates.promo;

import com.calvedex.baby_ru.model.PostObject;

/**
 * Posted when a promo item is clicked, and carries the post that subscribers should open.
 */
public class ShowPromoEvent {
    private final PostObject post;

    public ShowPromoEvent(PostObject post) {
        this.post = post;
    }

    public PostObject getPost() {
        return post;
    }
}
