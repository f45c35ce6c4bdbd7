/*
 * Carries only a post id, taken from the constructor's local post id and final afterwards.
 */
package com.calvedex.baby_ru.events;

public class PostRemoveFromBookmarksEvent {                                         // удаил из закладок пост

    private final long id;

    public PostRemoveFromBookmarksEvent(long mPostLocalId) {
        id = mPostLocalId;
    }

    public long getId() {
        return id;
    }
}
