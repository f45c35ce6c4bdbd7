/*
 * A photo post row. On construction it inflates a photo list layout into the inherited content
 * stub and wraps the resulting views in a PhotoListHelper. showPhotos passes the photos to that
 * helper with this holder as click listener, and a tap is forwarded to the presenter by position.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.post.photo

import android.view.View

import com.calvedex.baby_ru.R
import com.calvedex.baby_ru.components.livebroadcast.delegates.post.PostViewHolder
import com.calvedex.baby_ru.model.PhotoObject
import com.calvedex.baby_ru.util.ImageLoader
import com.calvedex.baby_ru.view.utils.OnImageClickListener
import com.calvedex.baby_ru.view.utils.PhotoListHelper

class PostPhotoViewHolder constructor(
    view: View,
    imageLoader: ImageLoader,
) : PostViewHolder<PostPhotoPresenter>(view, imageLoader), PostPhotoContract.View,
    OnImageClickListener {

    private val photoListHelper: PhotoListHelper

    init {
        mCustomContentViewStub.layoutResource = R.layout.view_photo_list_post
        mCustomContentViewStub.inflate()
        // the photo views only exist after the stub has been inflated
        photoListHelper = PhotoListHelper(
            view.findViewById(R.id.photoLayout_photos),
            view.findViewById(R.id.flIndicator)
        )
    }

    override fun showPhotos(photoObjs: List<PhotoObject>) {
        photoListHelper.setData(photoObjs, this)
    }

    /**
     * Only the position reaches the presenter; the url list from the helper is not used.
     */
    override fun onImageClick(position: Int, urls: ArrayList<String>) {
        (mPresenter as PostPhotoPresenter).onPhotoClicked(position)
    }
}
