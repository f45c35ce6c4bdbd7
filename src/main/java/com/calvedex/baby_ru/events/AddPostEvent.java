/*
 * Flags whether an added post is a photo; type starts at 0, so isPostPhoto is false until
 * setPostPhoto runs.
 */
package com.calvedex.baby_ru.events;

public class AddPostEvent {

    private final static int TYPE_PHOTO = 1;
    private int type;

    public boolean isPostPhoto() {
        return type == TYPE_PHOTO;
    }

    public void setPostPhoto() {
        type = TYPE_PHOTO;
    }
}
