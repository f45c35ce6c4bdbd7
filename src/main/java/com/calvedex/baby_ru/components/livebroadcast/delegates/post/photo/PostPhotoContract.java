/*
 * Pairs a view that shows a post's photos with a presenter that reacts to a tap by photo position.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.post.photo;

import com.calvedex.baby_ru.model.PhotoObject;

import java.util.List;

interface PostPhotoContract {
    interface View {
        void showPhotos(List<PhotoObject> photos);
    }
    interface Presenter {
        void onPhotoClicked(int photoPosition);
    }
}
