/*
 * Presenter for a photo post that adds picture handling to the shared post behavior. On bind it
 * passes the model's images to the view and keeps their URLs. A tap on photo N publishes those
 * URLs, with index N, on the default event bus.
 */
package com.calvedex.baby_ru.components.communityDetails.delegates.post.photo;

import com.calvedex.baby_ru.components.communityDetails.delegates.post.PostPresenter;
import com.calvedex.baby_ru.components.livebroadcast.CommentLinkHandler;
import com.calvedex.baby_ru.events.ShowPhotoEvent;
import com.calvedex.baby_ru.model.PhotoObject;
import com.calvedex.baby_ru.model.PostObject;
import org.alrirex.model.UserObject;
import com.calvedex.baby_ru.usecase.post.LikePostInteractor;
import com.calvedex.baby_ru.usecase.post.UnlikePostInteractor;
import com.calvedex.baby_ru.usecase.track.TrackLikeInteractor;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PostPhotoPresenter extends PostPresenter<PostPhotoViewHolder> implements PostPhotoContract.Presenter {

    /**
     * Kept in the same order as the model's images, so a tapped index points to the matching URL.
     */
    private final List<String> mPhotoUrls = new ArrayList<>();

    public PostPhotoPresenter(PostObject model, boolean showComments, UserObject currentUser,
                              LikePostInteractor likePost, UnlikePostInteractor unlikePost,
                              TrackLikeInteractor trackLike, CommentLinkHandler commentLinkHandler) {
        super(model, showComments, currentUser, likePost, unlikePost, trackLike, commentLinkHandler);
    }


    @Override
    public void bind(PostPhotoViewHolder view) {
        super.bind(view);
        // Cleared on every bind so that binding the same presenter again does not add the URLs a
        // second time.
        mPhotoUrls.clear();
        if (mView != null) {
            // URLs are collected only when a view is present and the image list is non-empty.
            List<PhotoObject> photoObjects = mModel.getImages();
            if (photoObjects != null && !photoObjects.isEmpty()) {
                for (PhotoObject photoObj : photoObjects) {
                    mPhotoUrls.add(photoObj.getUrl());
                }
                mView.showPhotos(photoObjects);
            }
        }
    }

    @Override
    public void onPhotoClicked(int position) {
        // Example: with images a and b bound, a tap on the second sends URLs [a, b] with position
        // 1. If bind found no view or no images, the list sent is empty.
        EventBus.getDefault().post(new ShowPhotoEvent(mPhotoUrls, position));
    }

}
