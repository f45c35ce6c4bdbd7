/*
 * Immutable carrier for the avatar URL the create-post row shows; the URL may be null, which the
 * view handles with a placeholder.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.createpost;

public class CreatePostModel {

    private final String avatarUrl;

    public CreatePostModel(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

}
