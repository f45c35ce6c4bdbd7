/*
 * Renders one post as a RecyclerView row: an author header, a content area each subclass fills, a
 * footer with likes, comments, bookmark and date, and a preview of up to three comments. The
 * constructor inflates the subclass layout into flContent and sends row clicks to whatever
 * presenter mPresenter holds when the click happens. setPresenter clears old comment rows, stores
 * the presenter and binds it, and onRecycled unbinds it. The show methods redraw parts of the row.
 * Clicks inside comment previews reach the presenter through MovementMethodCustom, and avatar taps
 * through onAvatarClicked.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.post

import android.text.Html
import android.text.Spanned
import android.text.method.MovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.calvedex.baby_ru.R
import com.calvedex.baby_ru.app.Config
import com.calvedex.baby_ru.model.CommentObject
import com.calvedex.baby_ru.model.PostObject
import com.calvedex.baby_ru.util.CustomLinkMovementMethodForComment
import com.calvedex.baby_ru.util.ImageLoader
import com.calvedex.baby_ru.util.MessageDisplay
import com.calvedex.baby_ru.util.URLImageParser
import com.calvedex.baby_ru.util.Utils
import com.calvedex.baby_ru.view.utils.PostViewUtils


import org.alrirex.model.CityObject
import org.alrirex.model.UserObject

import ru.dranofen.madmixadapter.ItemPresenter
import ru.dranofen.madmixadapter.ItemView

/**
 * Subclasses supply the content layout that fills the flContent slot and render the post body into
 * it. The presenter must be set before any click or recycle reaches this holder.
 */
// K2 checks the Java presenter's bound (VH extends this class) before it knows this class: a false bound error
@Suppress("UPPER_BOUND_VIOLATED")
abstract class PostBaseViewHolder(
        view: View,
        private val mImageLoader: ImageLoader
) : RecyclerView.ViewHolder(view), PostContract.View, ItemView<PostPresenter<PostBaseViewHolder>> {

    /**
     * Replaced on every setPresenter call, so one holder serves many posts over its life.
     */
    lateinit var mPresenter: PostPresenter<PostBaseViewHolder>
    /**
     * Each view is looked up on first use and cached; the !! makes a missing id throw at that
     * first use, which for the views touched in init means during construction.
     */
    private val mCommentsContainer by lazy { view.findViewById<LinearLayout>(R.id.layout_postComments)!! }
    private val mCountLikeText by lazy { view.findViewById<TextView>(R.id.text_likes)!! }
    private val mCountCommentText by lazy { view.findViewById<TextView>(R.id.text_comments)!! }
    private val mDateText by lazy { view.findViewById<TextView>(R.id.text_date)!! }
    private val ivBookmark by lazy { view.findViewById<ImageView>(R.id.ivBookmark)!! }
    private val mAvatarImageView by lazy { view.findViewById<ImageView>(R.id.img_avatar)!! }
    private val mNameTextView by lazy { view.findViewById<TextView>(R.id.text_name)!! }
    private val mStatusTextView by lazy { view.findViewById<TextView>(R.id.text_pregnancy)!! }
    private val mLocationTextView by lazy { view.findViewById<TextView>(R.id.text_geo)!! }

    /**
     * Initialisers and init blocks run in textual order, so movementMethod at the bottom is still
     * unset here and must not be used in this block.
     */
    init {
        // getContentId runs before the subclass constructor body, so an override must return a
        // constant and not read subclass fields.
        addContentView(view)
        view.setOnClickListener { mPresenter.onPostClicked() }
        mAvatarImageView.setOnClickListener { onAvatarClicked(null, mAvatarImageView, true) }
        mCountLikeText.setOnClickListener { mPresenter.onLikeClicked() }
        mCountCommentText.setOnClickListener { mPresenter.onCommentsCountClicked() }
        ivBookmark.setOnClickListener { mPresenter.onBookmarkClicked() }
        view.findViewById<View>(R.id.image_more)!!.setOnClickListener { mPresenter.onActionsClicked() }
    }

    /**
     * If the row has no flContent view, nothing is inflated and the content area stays empty.
     */
    private fun addContentView(view: View) {
        (view.findViewById<View>(R.id.flContent) as ViewGroup?)?.let {
            LayoutInflater.from(view.context).inflate(getContentId(), it, true)
        }
    }

    override fun setPresenter(presenter: PostPresenter<PostBaseViewHolder>) {
        // Drops preview rows left from the post this recycled holder showed before.
        resetComments()
        mPresenter = presenter
        // called as ItemPresenter's bind: for PostPresenter's own bind(VH) the Kotlin compiler writes
        // the bound's class without its package (NoClassDefFoundError: PostBaseViewHolder at run time)
        (mPresenter as ItemPresenter<PostBaseViewHolder, PostObject>).bind(this)
    }

    override fun onRecycled() {
        mPresenter.unbind()
    }

    override fun onAttached() {
    }

    override fun onDetached() {
    }

    @LayoutRes
    abstract fun getContentId(): Int

    private fun resetComments() {
        mCommentsContainer.removeAllViews()
    }

    /**
     * Draws the header first, then the subclass body, then the footer, each from the given post
     * only.
     */
    override fun showPost(post: PostObject) {
        showAuthor(post)
        showPostContent(post)
        showFooter(post)
    }

    abstract fun showPostContent(post: PostObject)

    private fun showFooter(post: PostObject) {
        showLiked(post.isLiked, post.like_qty)
        showBookmarked(post.is_bookmarked)
        // The comment icon is selected only when comment_qty is above zero: 0 gives an unselected
        // icon and the text 0, while 4 gives a selected icon and 4.
        PostViewUtils.setViewSelected(
                post.comment_qty > 0,
                mCountCommentText,
                R.drawable.ic_chat_bubble_black_24dp
        )
        mCountCommentText.text = post.comment_qty.toString()
        mDateText.text = Utils.getDate(itemView.context, post.created, Config.dateFormat)
    }

    private fun showAuthor(post: PostObject) {
        // With no author the header views are left as the previous bind set them.
        val user = post.user ?: return
        with(user) {
            mNameTextView.text = Utils.getUserName(firstname, secondname, name)
            mImageLoader
                    .placeholder(R.drawable.profile_avatar_holder)
                    .loadAvatar(avatar_90x90, mAvatarImageView)
            val city: CityObject? = user.city
            if (city != null) {
                mLocationTextView.visibility = View.VISIBLE
                mLocationTextView.text = city.name
            } else {
                // INVISIBLE rather than GONE keeps the location line's space, so header height is
                // the same with or without a city.
                mLocationTextView.visibility = View.INVISIBLE
            }
            // Inside with, this is the author UserObject, not the holder.
            mStatusTextView.text = Utils.getPregnancyText(itemView.context, this)
        }
    }

    override fun showComments(comments: List<CommentObject>) {
        // Clearing first makes repeated calls replace the previews instead of appending to them.
        mCommentsContainer.removeAllViews()
        // only the first three comments are previewed
        val number = Math.min(comments.size, 3)
        // With five comments, number is 3, rows are built for indices 0 to 2, and only index 2
        // gets isLast true; an empty list leaves the container empty.
        for (i in 0 until number) {
            val comment = comments[i]
            val view = LayoutInflater.from(mCommentsContainer.context)
                    .inflate(
                            R.layout.item_comment_sub_item_post,
                            mCommentsContainer,
                            false
                    )
            PostCommentViewHolder(
                    view
            ).init(
                    comment,
                    i == number - 1
            )
            mCommentsContainer.addView(view)
        }
    }


    override fun showLiked(liked: Boolean, likesCount: Int) {
        PostViewUtils.setViewSelected(
                liked,
                mCountLikeText,
                R.drawable.ic_favorite_black_24dp
        )
        mCountLikeText.text = likesCount.toString()
    }

    fun showBookmarked(bookmarked: Boolean) {
        PostViewUtils.setViewSelected(
                bookmarked,
                ivBookmark,
                R.drawable.ic_bookmark_black_24dp
        )
    }

    override fun showError(message: String) {
        MessageDisplay.snackbar(itemView).error(message)
    }

    /**
     * The author avatar passes a null user with isAuthor true, while comment avatars pass their
     * comment's user with false.
     */
    private fun onAvatarClicked(
            user: UserObject?,
            sharedAnimationView: View,
            isAuthor: Boolean
    ) {
        mPresenter.onAvatarClicked(user, sharedAnimationView, isAuthor)
    }

    /**
     * Its fields shadow the outer header fields of the same names, so in this class those names
     * mean views in the comment row.
     */
    private inner class PostCommentViewHolder(view: View) {
        private val mAvatarImageView = view.findViewById<View>(R.id.img_avatar) as ImageView
        private val mNameTextView = view.findViewById<View>(R.id.text_name) as TextView
        private val mContentTextView = view.findViewById<View>(R.id.text_content) as TextView
        private val vDivider: View = view.findViewById(R.id.divider)!!

        fun init(commentObject: CommentObject, isLast: Boolean) {
            val user = commentObject.user
            // Unlike the author avatar, a failed load here also shows the placeholder.
            mImageLoader
                    .placeholder(R.drawable.profile_avatar_holder)
                    .errorPlaceholder(R.drawable.profile_avatar_holder)
                    .loadAvatar(user.avatar_90x90, mAvatarImageView)
            mAvatarImageView.setOnClickListener {
                onAvatarClicked(
                        user, it, false
                )
            }
            mNameTextView.text = Utils.getUserName(user.firstname, user.secondname, user.name)
            val p = URLImageParser(mContentTextView)
            // A null text throws here. Paragraph tags are stripped so Html.fromHtml does not wrap
            // the preview in paragraph breaks.
            val htmlText = commentObject.text!!.replace("<p>", "").replace("</p>", "")
            val htmlSpan = Html.fromHtml(htmlText, p, null)
            mContentTextView.linksClickable = true

            // Gets the comment and the outer listener, whose callbacks send link clicks and plain
            // text clicks on this comment to the presenter.
            mContentTextView.movementMethod = CustomLinkMovementMethodForComment(
                    commentObject,
                    movementMethod
            )
            mContentTextView.text = htmlSpan
            // Only the final preview row hides its divider.
            vDivider.visibility = if (isLast) View.GONE else View.VISIBLE
        }
    }

    /**
     * Both callbacks read mPresenter when they fire, so one instance keeps working after the
     * holder is rebound.
     */
    private inner class MovementMethodCustom :
            CustomLinkMovementMethodForComment.ClickListener {
        override fun onLinkClick(
                url: String,
                commentObject: CommentObject
        ) {
            mPresenter.onCommentLinkClicked(url, commentObject)
        }

        override fun onTextClick(commentObject: CommentObject) {
            mPresenter.onCommentTextClicked(commentObject)
        }
    }

    /**
     * Shared by all comment rows of this holder; it is first read in showComments, after
     * construction, so declaring it below the init block is enough.
     */
    private val movementMethod = MovementMethodCustom()
}
