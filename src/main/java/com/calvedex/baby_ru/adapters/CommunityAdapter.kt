/*
 * Shows a list of communities in a RecyclerView, placing the user's own communities ahead of the
 * general list, and lets the user open a community or join and leave it. Binding fills each row's
 * text and avatar, sets the join button's background, and stores the row position in the item
 * view's tag for a shared click listener. The join button routes to joinCommunity or
 * leaveCommunity. These call the repository asynchronously and, on success, update the item's
 * joined flag and the button. The fromProfile flag selects the row layout and whether a
 * description is shown.
 */
package com.calvedex.baby_ru.adapters

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calvedex.baby_ru.R
import com.calvedex.baby_ru.analytics.TrackUtils
import com.calvedex.baby_ru.app.Config
import com.calvedex.baby_ru.model.CommunityObject
import com.calvedex.baby_ru.server.Repository
import com.calvedex.baby_ru.server.ServerRepoFactory
import com.calvedex.baby_ru.server.interfaces.IBooleanObject
import com.calvedex.baby_ru.util.MessageDisplay
import com.calvedex.baby_ru.util.Utils
import com.calvedex.baby_ru.util.Validators
import com.calvedex.baby_ru.view.CommunityDetailsActivity

class CommunityAdapter(private val mContext: Context,
    list: List<CommunityObject>, userList: List<CommunityObject>, private val fromProfile: Boolean) : RecyclerView.Adapter<CommunityAdapter.ViewHolder>() {

    private val mRepository: Repository = ServerRepoFactory.getInstance().repository
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)
    private val mItems: MutableList<CommunityObject> = ArrayList()
    /**
     * Reads the position from the tag that onBindViewHolder stores on the item view, so the cast
     * to Int depends on that binding having run.
     */
    private val onItemClickListener = View.OnClickListener { view ->
        val position = view.tag as Int
        val id = mItems[position].id

        CommunityDetailsActivity.start(mContext, id)
    }
    /**
     * Copy of userList taken at construction; init uses it only to check whether any user
     * communities were given.
     */
    private val mItemsMy: MutableList<CommunityObject>

    /**
     * The user's communities are added before the general list. For example, 2 user items and 3
     * others give 5 rows, with positions 0 and 1 being the user's.
     */
    init {
        mItemsMy = ArrayList(userList)
        if (!mItemsMy.isEmpty()) {
            mItems.addAll(userList)
        }
        mItems.addAll(list)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ViewHolder {
        // Profile screens use item_community; other screens use item_communities, which carries a
        // description view.
        val view = inflater.inflate(if (!fromProfile) R.layout.item_communities else R.layout.item_community, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.mNameText?.text = mItems[position].title
        viewHolder.mUserCountText?.text = mItems[position].users_count.toString()
        viewHolder.mPostCountText?.text = mItems[position].posts_count.toString()

        // An invalid image URL falls back to the placeholder, which also replaces any image left
        // from a recycled row.
        if (Validators.isValidUrl(mItems[position].image)) {
            Utils.loadRoundedImage(mContext, viewHolder.mAvatarImage, mItems[position].image,
                    R.drawable.community_holder)
        } else {
            viewHolder.mAvatarImage?.setImageResource(R.drawable.community_holder)
        }

        // The description is filled only outside the profile and only when the layout has that
        // view; empty text becomes a blank string, not HTML.
        if (!fromProfile && viewHolder.mDescriptionText != null) {
            viewHolder.mDescriptionText?.text = if (!TextUtils.isEmpty(mItems[position].text))
                Html.fromHtml(mItems[position].text) else ""
        }

        setImageDrawableForJoinBtn(viewHolder.mJoinStatusButton, mItems[position].isJoined)

        // Taps are ignored when there is no current user. Otherwise the current joined flag
        // decides whether to leave or join.
        viewHolder.mJoinStatusButton?.setOnClickListener {
            if (Config.getCurrentUser() != null) {
                if (mItems[position].isJoined) {
                    leaveCommunity(position, viewHolder.mJoinStatusButton, viewHolder.mJoinProgress)
                } else {
                    joinCommunity(position, viewHolder.mJoinStatusButton, viewHolder.mJoinProgress)
                }
            }
        }

        viewHolder.itemView.tag = position
        viewHolder.itemView.setOnClickListener(onItemClickListener)
    }

    /**
     * Shows the progress view, then asks the repository to join. When result is called, the item
     * is marked joined and the button redrawn. On error, the progress view is hidden and a dialog
     * is shown, and the flag is left unchanged.
     */
    fun joinCommunity(position: Int, joinBtn: View?, progress: View?) {
        val community = mItems[position]
        progress?.visibility = View.VISIBLE
        mRepository.joinCommunity(community.id, object : IBooleanObject {
            override fun result(aBoolean: Boolean) {
                mItems[position].setIsJoined(true)
                progress?.visibility = View.INVISIBLE
                setImageDrawableForJoinBtn(joinBtn, mItems[position].isJoined)
                TrackUtils.followUnfollowCommunityTrack(mContext, "CommunityAdapter", true)
            }

            override fun error(msg: String, errorCode: Int) {
                progress?.visibility = View.INVISIBLE
                MessageDisplay.dialog(mContext).error(msg)
            }
        })
    }

    /**
     * Mirrors joinCommunity. When result is called, the item is marked not joined and the button
     * redrawn.
     */
    fun leaveCommunity(position: Int, joinBtn: View?, progress: View?) {
        val community = mItems[position]
        progress?.visibility = View.VISIBLE
        mRepository.leaveCommunity(community.id, object : IBooleanObject {
            override fun result(aBoolean: Boolean) {
                mItems[position].setIsJoined(false)
                progress?.visibility = View.INVISIBLE
                setImageDrawableForJoinBtn(joinBtn, mItems[position].isJoined)
                TrackUtils.followUnfollowCommunityTrack(mContext, "CommunityAdapter", false)
            }

            override fun error(msg: String, errorCode: Int) {
                progress?.visibility = View.INVISIBLE
                MessageDisplay.dialog(mContext).error(msg)
            }
        })
    }

    /**
     * Joined items get the deactive drawable, and items not joined get the active one, so the
     * button shows the available action.
     */
    private fun setImageDrawableForJoinBtn(btnJoin: View?, isJoined: Boolean) {
        btnJoin?.setBackgroundResource(if (isJoined) R.drawable.add_to_community_deactive else R.drawable.add_to_community_active)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * Each view is looked up once on first access and is null when the inflated layout lacks that
     * id, which is why every use is null-safe.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mAvatarImage: ImageView? by lazy { itemView.findViewById<View>(R.id.img_avatar) as ImageView? }
        val mJoinStatusButton: Button? by lazy { itemView.findViewById<View>(R.id.btn_joinstatus) as Button? }
        val mNameText: TextView? by lazy { itemView.findViewById<View>(R.id.text_name) as TextView? }
        val mUserCountText: TextView? by lazy { itemView.findViewById<View>(R.id.text_count_users) as TextView? }
        val mPostCountText: TextView? by lazy { itemView.findViewById<View>(R.id.text_count_posts) as TextView? }
        val mJoinProgress: ProgressBar? by lazy { itemView.findViewById<View>(R.id.progress_join) as ProgressBar? }
        val mDescriptionText: TextView? by lazy { itemView.findViewById<View>(R.id.text_description) as TextView? }
    }
}
