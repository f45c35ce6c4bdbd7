/*
 * Holds a list of photo URLs and a position, both final and set by the constructor.
 */
package com.calvedex.baby_ru.events;

import java.util.List;

/**
 * Событие - показать фото
 */
public class ShowPhotoEvent {
    private final List<String> mPhotoUrls;
    private final int mPosition;

    public ShowPhotoEvent(List<String> photoUrls, int position) {
        mPhotoUrls = photoUrls;
        // Position is not checked against the list size, so a value outside 0 to size minus 1
        // reaches the receiver as is.
        mPosition = position;
    }

    public List<String> getPhotoUrls() {
        return mPhotoUrls;
    }

    public int getPosition() {
        return mPosition;
    }
}
