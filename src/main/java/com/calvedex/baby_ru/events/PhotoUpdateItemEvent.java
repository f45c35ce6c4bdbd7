/*
 * Carries an updated ImageObject plus a flag telling whether the update came from a like.
 */
package com.calvedex.baby_ru.events;

import com.calvedex.baby_ru.model.ImageObject;

public class PhotoUpdateItemEvent {                                   // событие обновления списка
    private ImageObject imageObject;
    /**
     * The constructor leaves this false; only setIsLikeEvent(true), called after construction,
     * marks a like update.
     */
    private boolean isLikeEvent;

    public PhotoUpdateItemEvent(ImageObject imageObject) {
        this.imageObject = imageObject;
    }

    public ImageObject getImageObject() {
        return imageObject;
    }

    public boolean isLikeEvent() {
        return isLikeEvent;
    }

    public void setIsLikeEvent(boolean isLikeEvent) {
        this.isLikeEvent = isLikeEvent;
    }
}
