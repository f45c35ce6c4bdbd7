/*
 * Two interfaces that connect a promo post's presenter, which receives click callbacks, with its
 * view, which renders the post, image and errors.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.promo;

import com.calvedex.baby_ru.model.PostObject;

import java.util.List;

class PromoPostItemContract {
    interface Presenter {
        void onItemClicked();

        void onImageClicked(int position, List<String> urls);
    }

    interface View {
        void renderPost(PostObject postObject);

        void showError(String message);

        void showImage(PostObject object);
    }
}
