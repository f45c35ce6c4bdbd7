/*
 * Binds a text post to its row: the title, the body rendered from HTML, a label showing the text
 * goes on, and a line naming the post's community. showPostContent fills all of these. Subclasses
 * in this package add their own views through the custom content stub and may switch the label
 * through showReadFullText. Taps on the community line go to the presenter.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.post

import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.TextView

import com.calvedex.baby_ru.R
import com.calvedex.baby_ru.model.PostObject
import com.calvedex.baby_ru.util.ImageLoader
import com.calvedex.baby_ru.util.Utils

open class PostViewHolder<P : PostPresenter<*>> constructor(
    view: View,
    imageLoader: ImageLoader
) : PostBaseViewHolder(view, imageLoader), View.OnClickListener {

    protected val mCustomContentViewStub: ViewStub = view.findViewById(R.id.viewStub_customPostContent)!!
    private val mTitleTextView = view.findViewById<View>(R.id.textView_postTitle) as TextView
    private val mContentTextView = view.findViewById<View>(R.id.text_content) as TextView
    private val mReadFullTextView: TextView = view.findViewById(R.id.textView_readFullPost)!!
    private val tvCommunityLink: TextView = view.findViewById(R.id.tvCommunityLink)!!

    init {
        tvCommunityLink.setOnClickListener(this)
    }

    override fun showPostContent(post: PostObject) {
        mTitleTextView.text = post.title
        val text = post.text
        // The raw text passes through both Utils helpers before HTML parsing, while the label
        // below is decided from the unmodified text.
        val preparedText = Utils.removeImgTags(Utils.conversionLinksTags(text))

        val content: Spanned? = if (TextUtils.isEmpty(preparedText)) {
            null
        } else {
            Html.fromHtml(preparedText)
        }
        // Empty or null content becomes an empty string, so a reused row never keeps the body of
        // an earlier post.
        mContentTextView.text = if (TextUtils.isEmpty(content)) "" else content
        showReadFullText(Utils.isLastElementOfStringElipsis(text))
        setTextCommunityFrom(post)
    }

    private fun setTextCommunityFrom(post: PostObject) {
        // Visibility is set before the early return, so a post without a community hides a label
        // left visible by an earlier post.
        tvCommunityLink.visibility = if (post.community != null) View.VISIBLE else View.GONE
        if (post.community == null) return
        tvCommunityLink.text = String.format(
            itemView.resources.getString(R.string.format_post_from_community),
            post.community?.community_title ?: ""
        )
    }

    protected fun showReadFullText(visible: Boolean) {
        mReadFullTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun getContentId(): Int = R.layout.view_post_content

    override fun onClick(v: View) {
        if (v.id == R.id.tvCommunityLink) {
            mPresenter.onClickCommunityLink(itemView.context)
        }
    }
}
