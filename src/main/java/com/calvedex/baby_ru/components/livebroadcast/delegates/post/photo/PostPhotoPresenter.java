/*
 * Presents a photo post. On bind it fills the base post view, copies each photo's URL into a list
 * and hands the photos to the view. On a photo tap it posts a ShowPhotoEvent on the default
 * EventBus carrying those URLs and the tapped index.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.post.photo;

import com.calvedex.baby_ru.components.livebroadcast.CommentLinkHandler;
import com.calvedex.baby_ru.components.livebroadcast.delegates.post.PostPresenter;
import com.calvedex.baby_ru.events.ShowPhotoEvent;
import com.calvedex.baby_ru.model.PhotoObject;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.usecase.post.LikePostInteractor;
import com.calvedex.baby_ru.usecase.post.UnlikePostInteractor;
import com.calvedex.baby_ru.usecase.track.TrackLikeInteractor;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.alrirex.model.UserObject;

public class PostPhotoPresenter extends PostPresenter<PostPhotoViewHolder> implements PostPhotoContract.Presenter{

    /**
     * Filled in bind in the same order as the model's images, so a tap position indexes straight
     * into it.
     */
    private final List<String> mPhotoUrls = new ArrayList<>();

    public PostPhotoPresenter(PostObject postModel,
            boolean showComments,
            UserObject currentUser,
            LikePostInteractor likePostInteractor,
            UnlikePostInteractor unlikePostInteractor,
            TrackLikeInteractor trackLikeInteractor,
            CommentLinkHandler commentLinkHandler
    ) {
        super(postModel, showComments, currentUser, likePostInteractor, unlikePostInteractor,
                trackLikeInteractor, commentLinkHandler);
    }

    @Override
    public void bind(PostPhotoViewHolder view) {
        super.bind(view);
        // Cleared before the early returns, so a rebind with no view or no images keeps no URLs
        // from an earlier post.
        mPhotoUrls.clear();
        if (mView == null) return;
        List<PhotoObject> photos = mModel.getImages();
        if (photos == null || photos.isEmpty()) return;
        for (PhotoObject photo : photos) {
            mPhotoUrls.add(photo.getUrl());
        }
        mView.showPhotos(photos);
    }

    @Override
    public void onPhotoClicked(int photoPosition) {
        // If bind found no view or no images, the URL list is empty and the event carries no URLs
        // for the given position.
        EventBus.getDefault().post(new ShowPhotoEvent(mPhotoUrls, photoPosition));
    }
}
