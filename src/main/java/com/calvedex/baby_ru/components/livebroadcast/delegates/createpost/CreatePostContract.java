/*
 * Pairs a view that shows an avatar with a presenter that starts a plain or photo post.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.createpost;

public interface CreatePostContract {

    interface View {

        void showAvatar(String url);

    }

    interface Presenter {

        void addPost();

        void addPhotoPost();

    }

}
