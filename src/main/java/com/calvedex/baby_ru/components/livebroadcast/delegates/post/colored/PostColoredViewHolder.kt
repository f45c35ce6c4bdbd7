/*
 * Shows a colored post by handing all binding to a PostColoredViewHelper, which is set up on the
 * row view once in the constructor and also supplies the content layout id. showPostContent casts
 * the post to PostObjectColored, so any other post type throws ClassCastException.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.post.colored

import android.view.View

import com.calvedex.baby_ru.components.livebroadcast.delegates.post.PostBaseViewHolder
import com.calvedex.baby_ru.model.PostObject
import com.calvedex.baby_ru.model.PostObjectColored
import com.calvedex.baby_ru.util.ImageLoader
import com.calvedex.baby_ru.view.utils.PostColoredViewHelper

class PostColoredViewHolder(view: View, loader: ImageLoader) : PostBaseViewHolder(view, loader) {

    private val postColoredViewHelper: PostColoredViewHelper =
        PostColoredViewHelper.itemList()

    init {
        postColoredViewHelper.init(view)
    }

    override fun getContentId(): Int {
        return PostColoredViewHelper.getLayoutId()
    }

    override fun showPostContent(post: PostObject) {
        postColoredViewHelper.setContent(itemView.context, (post as PostObjectColored))
    }

}
