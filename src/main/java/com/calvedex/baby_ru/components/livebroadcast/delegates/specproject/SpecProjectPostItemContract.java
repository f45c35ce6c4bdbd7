/*
 * Defines the two sides of a special-project post row: the view renders the post and its image,
 * shows errors and exposes the avatar view, while the presenter reacts to the open, avatar and
 * image clicks that the view forwards to it.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.specproject;

import com.calvedex.baby_ru.model.PostObject;

import java.util.List;

public interface SpecProjectPostItemContract {

    interface View {

        void renderPost(PostObject post);

        void showImage(PostObject post);

        void showError(String error);

        android.view.View getAvatarView();

    }

    interface Presenter {

        void onGoClicked();

        void onAvatarClicked();

        void onImageClicked(int index, List<String> imageUrls);

    }

}
