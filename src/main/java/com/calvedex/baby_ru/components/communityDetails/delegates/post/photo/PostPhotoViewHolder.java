/*
 * View holder for photo posts: it fills the content slot of the generic post container with a
 * photo layout and turns taps on single images into presenter calls that carry the tapped index.
 */
package com.calvedex.baby_ru.components.communityDetails.delegates.post.photo;

import android.view.View;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.components.communityDetails.delegates.post.PostViewHolder;
import com.calvedex.baby_ru.model.PhotoObject;
import com.calvedex.baby_ru.util.ImageLoader;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.PhotoLayout;

import java.util.List;

import timber.log.Timber;

public class PostPhotoViewHolder extends PostViewHolder<PostPhotoPresenter> implements PostPhotoContract.View {

    public PostPhotoViewHolder(View itemView, ImageLoader imageLoader) {
        super(itemView, imageLoader);
        // The resource is set before inflate so the stub expands into the photo sub-layout, whose
        // root is cast to the photo layout.
        mCustomContentViewStub.setLayoutResource(R.layout.item_post_photo_sub);
        mPhotoLayout = (PhotoLayout) mCustomContentViewStub.inflate();
    }

    private final PhotoLayout mPhotoLayout;

    @Override
    public void showPhotos(List<PhotoObject> photoObjs) {
        // Logs only the number of photos, not their URLs.
        Timber.d("fillImagePost: urls = %d", photoObjs.size());
        mPhotoLayout.setVisibility(View.VISIBLE);
        // Each image view is expected to carry its position as an Integer tag. Any other tag is
        // reported as an exception instead of passed on, and a tap with no presenter is dropped.
        mPhotoLayout.setImageClickListener(view -> {
            Object tag = view.getTag();
            if (!(tag instanceof Integer)) {
                Utils.trackBabyRuException("Photo tag is not integer");
            } else if (mPresenter != null) {
                mPresenter.onPhotoClicked((int) tag);
            }
        });
        mPhotoLayout.setPhotos(photoObjs);

    }
}
