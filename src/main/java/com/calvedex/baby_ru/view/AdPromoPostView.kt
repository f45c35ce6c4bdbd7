/*
 * Shows a promotional ad post in a feed, reusing the ordinary post layout. setPostObject fills in
 * the author, title, HTML text and a background photo carousel, and hides the likes, votes, geo
 * and date that other posts show. It also stores the post, its show and click pixel URLs and its
 * promo URL in fields that the constructor's click handlers read later. Binding fires the show
 * pixels and an impression through AdPostTracker, and opening the post or the promo link fires the
 * click pixel first. Comment rows, when built, send link taps to in-app screens by reference type,
 * or else to the navigator.
 */
package com.calvedex.baby_ru.view

import android.content.Context
import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvedex.baby_ru.AbstractActivityNoMenu
import com.calvedex.baby_ru.R
import com.calvedex.baby_ru.analytics.AdPostTracker
import com.calvedex.baby_ru.app.BabyApplication
import com.calvedex.baby_ru.app.Config
import com.calvedex.baby_ru.model.CommentObject
import com.calvedex.baby_ru.model.PhotoObject
import com.calvedex.baby_ru.model.PostObject
import com.calvedex.baby_ru.model.ReferenceObject
import com.calvedex.baby_ru.server.IPixelUrlTracker
import com.calvedex.baby_ru.util.CustomLinkMovementMethodForComment
import com.calvedex.baby_ru.util.URLImageParser
import com.calvedex.baby_ru.util.Utils
import com.calvedex.baby_ru.view.utils.PhotoListHelper
import java.io.Serializable
import javax.inject.Inject
import org.alrirex.dotsindicator.ViewDotsIndicator
import org.alrirex.model.UserObject

class AdPromoPostView : FrameLayout {

    /**
     * Filled by the inject call at the start of the constructor, so every listener set up
     * afterwards can rely on it.
     */
    @Inject
    lateinit var navigator: INavigator
    @Inject
    lateinit var mPixelUrlTracker: IPixelUrlTracker

    /**
     * Each view is looked up on first access, which must come after the inflate in the
     * constructor. mAvatarImageView is nullable and is passed to loadRoundedImage as it is.
     */
    private val mUserNameTextView: TextView by lazy { findViewById<TextView>(R.id.text_name) }
    private val mAvatarImageView: ImageView? by lazy { findViewById<ImageView>(R.id.img_avatar) }
    private val mPregnancyStatusTextView: TextView by lazy { findViewById<TextView>(R.id.text_pregnancy) }
    private val mGeoPositionTextView: TextView by lazy { findViewById<TextView>(R.id.text_geo) }
    private val mPostTitleTextView: TextView by lazy { findViewById<TextView>(R.id.text_title) }
    private val mFooterLayout: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.lay_footer) }
    private val mVotesLayout: LinearLayout by lazy { findViewById<LinearLayout>(R.id.container_votes) }
    private val mPostTextTextView: TextView by lazy { findViewById<TextView>(R.id.text_content) }
    private val mReadMoreTextView: TextView by lazy { findViewById<TextView>(R.id.text_read_more) }
    private val rvPhotos: RecyclerView by lazy { findViewById<RecyclerView>(R.id.photoLayout_photos) }
    private val flIndicator: ViewDotsIndicator by lazy { findViewById<ViewDotsIndicator>(R.id.flIndicator) }
    private val mLikesCountTextView: TextView by lazy { findViewById<TextView>(R.id.text_likes) }
    private val mCommentsCountTextView: TextView by lazy { findViewById<TextView>(R.id.text_comments) }
    private val mPostDateTextView: TextView by lazy { findViewById<TextView>(R.id.text_date) }
    private val mCommentsContainer: LinearLayout by lazy { findViewById<LinearLayout>(R.id.lay_comments) }

    private val photoListHelper: PhotoListHelper by lazy { PhotoListHelper(rvPhotos, flIndicator) }

    /**
     * Holds state from the last successful setPostObject call. The click handlers read these
     * fields when tapped, not when they are created.
     */
    private var mPostObject: PostObject? = null
    private var mShowTrackingUrl: List<String>? = null
    private var mClickTrackingUrl: String? = null
    private var mPromoUrl: String? = null
    /**
     * One PROMO-type tracker per view instance, reused for every post bound to it.
     */
    private val mPromoPostTracker = AdPostTracker(AdPostTracker.Type.PROMO)

    constructor(context: Context) : super(context) {
        BabyApplication.getComponent().inject(this)
        View.inflate(context, R.layout.item_post, this)

        // Tapping the whole item opens the post screen only when a post is bound and its url is
        // non-empty. The check looks at url, but the navigation itself uses id and user_id.
        findViewById<View>(R.id.container_item)?.setOnClickListener {
            val post = mPostObject ?: return@setOnClickListener
            val url = post.url
            if (Utils.isNullOrEmpty(url)) return@setOnClickListener
            startPostActivity(post)
        }

        // Tapping the comment count goes through startBrowser, so it does nothing for an empty
        // promo URL and otherwise fires the click pixel before opening the link.
        findViewById<View>(R.id.text_comments)?.setOnClickListener { startBrowser(mPromoUrl) }
    }

    fun setPostObject(adPromoPostObject: PostObject?) {
        // A null post, or a post without a user, hides the view and returns before any field is
        // updated.
        if (adPromoPostObject == null || adPromoPostObject.user == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        mPostObject = adPromoPostObject
        val userObject = adPromoPostObject.user
        val firstname = userObject.firstname
        val secondname = userObject.secondname
        val name = userObject.name
        val postText = adPromoPostObject.text
        val postTitle = adPromoPostObject.title
        mShowTrackingUrl = adPromoPostObject.showPic
        mClickTrackingUrl = adPromoPostObject.clickPick
        mPromoUrl = adPromoPostObject.url
        val commentsCount = adPromoPostObject.comment_qty

        mUserNameTextView.text = Utils.getUserName(firstname, secondname, name)


        Utils.loadRoundedImage(context, mAvatarImageView, userObject.avatar_90x90, R.drawable.profile_avatar_holder)

        mPostTitleTextView.text = postTitle
        // Links are converted before HTML parsing. Empty text sets an empty string, so a reused
        // view does not show the previous post's body.
        if (!TextUtils.isEmpty(postText)) {
            val urlConversion = Utils.conversionLinksTags(postText)
            mPostTextTextView.text = Html.fromHtml(urlConversion)
        } else {
            mPostTextTextView.text = ""
        }


        // Read more is decided from the raw post text, not from the converted HTML.
        if (Utils.isLastElementOfStringElipsis(postText))
            mReadMoreTextView.visibility = View.VISIBLE
        else
            mReadMoreTextView.visibility = View.GONE


        // Likes and votes use GONE and take no space. Geo and date use INVISIBLE, so they keep
        // their space in the layout.
        mLikesCountTextView.visibility = View.GONE
        mVotesLayout.visibility = View.GONE
        mPregnancyStatusTextView.text = "ПРОМО"
        mGeoPositionTextView.visibility = INVISIBLE
        mPostDateTextView.visibility = INVISIBLE


        // If getAdBackground returns null, fillImage returns early and the carousel is left as it
        // was.
        val photoObject = adPromoPostObject.getAdBackground(context)
        fillImage(photoObject)

        // Comments are passed as disabled here, so the footer and comment rows stay hidden for
        // promo posts.
        fillCommentsBlockIfNeeded(false, commentsCount)

        // Show pixels and the impression fire on every call, so binding the same post twice
        // reports it twice.
        mPixelUrlTracker.trackUrls(mShowTrackingUrl)

        mPromoPostTracker.trackImpression(adPromoPostObject.getId(), "AdPromoPostView")
    }

    /**
     * Clears old rows first. When enabled, it shows the count and builds rows whose taps open the
     * promo URL. When disabled, the count becomes INVISIBLE and the container and footer become
     * GONE.
     */
    private fun fillCommentsBlockIfNeeded(isCommentsEnabled: Boolean, commentsCount: Int) {
        mCommentsContainer.removeAllViews()
        mFooterLayout.visibility = View.VISIBLE

        if (isCommentsEnabled) {
            mCommentsCountTextView.text = commentsCount.toString()

            fillCommentsBlock(mCommentsContainer, mPostTextTextView, mPostObject, View.OnClickListener { startBrowser(mPromoUrl) })
        } else {
            mCommentsCountTextView.visibility = View.INVISIBLE
            mCommentsContainer.visibility = View.GONE
            mFooterLayout.visibility = View.GONE
        }
    }


    /**
     * Builds one row per comment, capped at three, so five comments give three rows. Because the
     * container is cleared first, a null post, a null array or an empty array leaves it empty.
     * Each row gets the commenter's avatar, their name and the comment HTML, with images loaded by
     * a URLImageParser tied to contentText.
     */
    fun fillCommentsBlock(
        commentsContainer: LinearLayout?,
        contentText: TextView?,
        postObject: PostObject?,
        commentClickListener: View.OnClickListener?
    ) {
        commentsContainer?.removeAllViews()
        val commentsArray = postObject?.comments_array ?: return

        if (commentsArray.isEmpty())
            return

        val count = commentsArray.size

        for (i in 0 until count) {
            // at most three comments are shown
            if (i == 3) break
            val commentObject = commentsArray[i]

            val view = View.inflate(context, R.layout.item_comment_sub_item_post, null)
            val avatarImg = view.findViewById<View>(R.id.img_avatar) as ImageView
            val nameText = view.findViewById<View>(R.id.text_name) as TextView
            val commentText = view.findViewById<View>(R.id.text_content) as TextView
            view.findViewById<View>(R.id.divider)

            Utils.loadRoundedImage(context, avatarImg, commentObject.user.avatar_90x90, R.drawable.profile_avatar_holder)
            nameText.text = Utils.getUserName(commentObject.user.firstname, commentObject.user.secondname, commentObject.user.name)

            val gt = URLImageParser(contentText)
            // Strips the paragraph tags so that fromHtml adds no paragraph spacing. Null text is
            // treated as empty.
            val commentHtml = (commentObject.text ?: "").replace(Regex("<p>"), "").replace(Regex("</p>"), "")
            val spanned = Html.fromHtml(commentHtml, gt, null)
            commentText.linksClickable = true
            commentText.movementMethod =
                CustomLinkMovementMethodForComment(
                    commentObject,
                    object : CustomLinkMovementMethodForComment.ClickListener {
                        // The link is first matched against the comment's references. Only an
                        // unmatched URL goes to navigator.openUrl.
                        override fun onLinkClick(url: String, commentObject: CommentObject) {
                            if (!openReference(url, commentObject)) {
                                navigator.openUrl(url)
                            }
                        }

                        // A tap on the comment text outside any link opens the parent post.
                        override fun onTextClick(commentObject: CommentObject) {
                            openPost(
                                postObject.id,
                                postObject.user_id,
                                commentObject.id
                            )
                        }
                    })
            commentText.text = spanned

            avatarImg.setOnClickListener {
                // The current user's own avatar opens ProfileActivity. Any other avatar needs the
                // context to be an AbstractActivityNoMenu for the cast and the launch.
                if (Config.getCurrentUser() != null && Config.getCurrentUser().id == commentObject.user.id) {
                    val intent = Intent(context, ProfileActivity::class.java)
                    context.startActivity(intent)
                } else {
                    val abstractPost = context as AbstractActivityNoMenu?
                    if (abstractPost != null) {
                        AnketaActivity.launch(abstractPost, avatarImg, commentObject.user)
                    }
                }
            }

            commentsContainer?.addView(view)
            // With a listener, a row tap uses it (here, opening the promo URL). Without one, a row
            // tap opens the parent post.
            if (commentClickListener == null) {
                view.setOnClickListener {
                    openPost(
                        postObject.id,
                        postObject.user_id,
                        commentObject.id
                    )
                }
            } else {
                view.setOnClickListener(commentClickListener)
            }
        }
    }

    /**
     * Navigates by post id and author id.
     */
    private fun openPost(postId: Long, userId: Long, commentId: Long) {
        navigator.navigatePost(postId, userId)
    }

    /**
     * Looks for the first non-null reference whose link equals the tapped URL exactly. It returns
     * true once that reference is handled, and false when the array is null or nothing matches, so
     * the caller can fall back to a plain URL.
     */
    private fun openReference(url: String, commentObjectParam: CommentObject): Boolean {
        commentObjectParam.reference_array?.let {
            for (i in it.indices) {
                val referenceObject = it[i]
                if (referenceObject != null && referenceObject.link == url) {
                    openReferenceByType(referenceObject)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Handles the types user, post and community. Any other type opens nothing, but openReference
     * still reports the link as handled.
     */
    private fun openReferenceByType(referenceObject: ReferenceObject) {
        when (referenceObject.type) {
            "user" -> {
                val userObject = UserObject()
                userObject.id = referenceObject.id.toLong()
                startUserActivity(userObject)
            }
            "post" -> {
                val postObject = PostObject()
                postObject.id = referenceObject.id.toLong()
                val userObject = UserObject()
                // For a post reference, ext_id supplies the author id, which is set as both the
                // user object and user_id.
                userObject.id = referenceObject.ext_id.toLong()
                postObject.user = userObject
                postObject.user_id = userObject.id
                // This goes through startPostActivity, so a referenced post opened from a comment
                // also fires the ad's click pixel.
                startPostActivity(postObject)
            }
            "community" -> {
                val intent = Intent(context, CommunityDetailsActivity::class.java)
                intent.putExtra("community", referenceObject.id.toLong())
                context.startActivity(intent)
            }
        }
    }

    private fun startUserActivity(userObject: UserObject) {
        // Uses the same own-profile check as the avatar tap. Other users go to AnketaActivity,
        // with the user serialized under "user".
        if (Config.getCurrentUser() != null && Config.getCurrentUser().id == userObject.id) {
            val intent = Intent(context, ProfileActivity::class.java)
            context.startActivity(intent)
        } else {
            val intent = Intent(context, AnketaActivity::class.java)
            intent.putExtra("user", userObject as Serializable)
            context.startActivity(intent)
        }
    }

    private fun fillImage(photoObject: PhotoObject?) {
        if (photoObject == null) return
        photoListHelper.setData(photoObject.url) { pos, urls ->
            startFillImageActivity(pos, urls)
        }
    }

    /**
     * Opens only when a post is bound, passing the carousel's URL list and the tapped index.
     */
    private fun startFillImageActivity(pos: Int, urls: ArrayList<String>) {
        if (mPostObject != null) {
            val intent = Intent(context, FillImageActivity::class.java)
            intent.putStringArrayListExtra("urls", urls)
            intent.putExtra("position", pos)
            context.startActivity(intent)
        }
    }

    private fun startBrowser(url: String?) {
        // Returns before tracking, so the click pixel fires only when a URL is actually opened.
        if (Utils.isNullOrEmpty(url)) return
        mPixelUrlTracker.trackUrl(mClickTrackingUrl)
        navigator.openUrl(url)
    }

    private fun startPostActivity(post: PostObject) {
        // The click pixel fires before every post navigation, including whole-item taps.
        mPixelUrlTracker.trackUrl(mClickTrackingUrl)
        navigator.navigatePost(post.id, post.user_id)
    }

}
