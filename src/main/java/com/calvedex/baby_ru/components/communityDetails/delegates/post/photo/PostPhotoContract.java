/*
 * Declares the two sides of a photo post: the view shows a list of photos, and the presenter
 * handles a tap on the photo at a given index.
 */
package com.calvedex.baby_ru.components.communityDetails.delegates.post.photo;

import com.calvedex.baby_ru.model.PhotoObject;

import java.util.List;

interface PostPhotoContract {

    interface View {

        void showPhotos(List<PhotoObject> photoObjs);

    }

    interface Presenter {

        void onPhotoClicked(int position);

    }
}
