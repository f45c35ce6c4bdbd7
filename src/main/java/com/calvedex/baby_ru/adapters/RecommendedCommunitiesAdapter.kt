/*
 * Shows a list of recommended communities followed by one final "more" button row. The constructor
 * copies the given list, takes the shared repository and gets its navigator injected. Binding
 * fills each community row, opens community details on a row tap, and sends a join or leave
 * request on a button tap. While a request is running, the row's progress view is shown; a
 * successful reply updates the item's joined flag and the button background. The last row closes
 * the hosting activity and posts a navigation event to the community section.
 */
package com.calvedex.baby_ru.adapters

import android.content.Context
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
import com.calvedex.baby_ru.app.BabyApplication
import com.calvedex.baby_ru.app.Config
import com.calvedex.baby_ru.events.EventNavigation
import com.calvedex.baby_ru.model.CommunityObject
import com.calvedex.baby_ru.server.Repository
import com.calvedex.baby_ru.server.ServerRepoFactory
import com.calvedex.baby_ru.server.interfaces.IBooleanObject
import com.calvedex.baby_ru.util.MessageDisplay
import com.calvedex.baby_ru.util.Utils
import com.calvedex.baby_ru.util.Validators
import com.calvedex.baby_ru.view.ActivityBase
import com.calvedex.baby_ru.view.CommunityDetailsActivity
import com.calvedex.baby_ru.view.INavigator
import com.calvedex.baby_ru.navigation_drawer.NavigationItem

import de.greenrobot.event.EventBus

import javax.inject.Inject

/**
 * Row positions below the number of communities map to list items, and the single extra position
 * maps to the button row.
 */
class RecommendedCommunitiesAdapter(private val context: Context, list: List<CommunityObject>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reads the row index from the item view's tag, which onBindViewHolder sets before attaching
     * this listener.
     */
    private val onItemClickListener = View.OnClickListener({ view ->
        val position = view.tag as Int
        val communityId = mItems[position].id
        CommunityDetailsActivity.start(context, communityId)
    })

    private val mInflater: LayoutInflater
    private val mRepository: Repository
    /**
     * Filled in by the injection call in init, so it is ready before any join click can reach
     * showLoginDialog.
     */
    @Inject lateinit var navigator: INavigator
    private val mItems: List<CommunityObject>

    init {
        mRepository = ServerRepoFactory.getInstance().repository
        mInflater = LayoutInflater.from(context)
        // Takes a copy, so later changes to the caller's list do not change which rows exist,
        // though the shared CommunityObject instances are still the ones mutated on join or leave.
        mItems = ArrayList(list)
        BabyApplication.getComponent().inject (this)
    }


    /**
     * Only the two companion view types are accepted; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_ITEM -> {
                val itemView = mInflater.inflate(R.layout.item_community, parent, false)
                return ItemViewHolder(itemView)
            }
            TYPE_BUTTON -> {
                val view = mInflater.inflate(R.layout.item_community_more_button, parent, false)
                return ButtonViewHolder(view)
            }
            else -> throw RuntimeException("Can't create ViewHolder for type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type is computed again from the position, so a holder is always cast to the
        // class that onCreateViewHolder built for that type.
        when (getItemViewType(position)) {
            TYPE_ITEM -> {
                val itemHolder = holder as ItemViewHolder
                itemHolder.mNameText!!.text = mItems[position].title
                itemHolder.mUserCountText!!.text = mItems[position].users_count.toString()
                itemHolder.mPostCountText!!.text = mItems[position].posts_count.toString()
                // A placeholder is shown when the image URL is not valid; otherwise the rounded
                // loader gets the same placeholder to use.
                if (Validators.isValidUrl(mItems[position].image)) {
                    Utils.loadRoundedImage(context, itemHolder.mAvatarImage, mItems.get(position).image, R.drawable.community_holder)
                } else {
                    itemHolder.mAvatarImage?.setImageResource(R.drawable.community_holder)
                }
                setImageDrawableForJoinBtn(itemHolder.mJoinStatusButton, mItems[position].isJoined)
                // Users who are not logged in get a tracked login popup instead of a request. The
                // joined flag is read when the click happens, so a second tap after a successful
                // join calls leaveCommunity.
                itemHolder.mJoinStatusButton!!.setOnClickListener { view ->
                    if (Config.getCurrentUser() == null) {
                        TrackUtils.trackLoginPopup(context, "CommunityAdapter", "follow group")
                        navigator.showLoginDialog()
                    } else {
                        if (mItems[position].isJoined)
                            leaveCommunity(position, itemHolder.mJoinStatusButton, itemHolder.mJoinProgress)
                        else
                            joinCommunity(position, itemHolder.mJoinStatusButton, itemHolder.mJoinProgress)
                    }

                }
                // Rebinding a recycled view overwrites this tag, so the shared click listener
                // always resolves the row's current position.
                itemHolder.itemView.tag = position
                itemHolder.itemView.setOnClickListener(onItemClickListener)
            }
            TYPE_BUTTON -> {
                val moreButton = (holder as ButtonViewHolder).mMoreButton
                // Closing the activity requires the adapter's context to be an ActivityBase; the
                // posted event carries the community item type for whichever subscriber handles
                // navigation.
                moreButton!!.setOnClickListener {
                    (context as ActivityBase).finish()
                    EventBus.getDefault().post(EventNavigation(NavigationItem.COMMUNITY_ITEM_TYPE))
                }
            }
            else -> throw RuntimeException("No such type of ViewHolder: " + getItemViewType(position) + ", to bind data")
        }
    }

    /**
     * The item is looked up by the position captured at bind time. The progress view is required
     * to be non-null.
     */
    fun joinCommunity(position: Int, joinBtn:View?, progress:View?) {
        val item = mItems[position]
        progress!!.visibility = View.VISIBLE
        mRepository.joinCommunity(item.id, object : IBooleanObject {
            // Whenever the repository reports a result, the item is marked joined, the progress is
            // hidden and the follow action is tracked.
            override fun result(`object`: Boolean) {
                mItems[position].setIsJoined(true)
                progress.visibility = View.INVISIBLE
                setImageDrawableForJoinBtn(joinBtn, mItems[position].isJoined)
                TrackUtils.followUnfollowCommunityTrack(context, "CommunityAdapter", true)
            }

            // On failure only the progress is hidden and a dialog shows the message, so the joined
            // flag and button background keep their old state.
            override fun error(message: String, code: Int) {
                progress.visibility = View.INVISIBLE
                MessageDisplay.dialog(context).error(message)
            }
        })
    }

    /**
     * Mirror of joinCommunity: a result sets the joined flag to false and tracks an unfollow.
     */
    fun leaveCommunity(position: Int, joinBtn:View?, progress:View?) {
        val item = mItems[position]
        progress!!.visibility = View.VISIBLE
        mRepository.leaveCommunity(item.id, object : IBooleanObject {
            override fun result(`object`: Boolean) {
                mItems[position].setIsJoined(false)
                progress.visibility = View.INVISIBLE
                setImageDrawableForJoinBtn(joinBtn, mItems[position].isJoined)
                TrackUtils.followUnfollowCommunityTrack(context, "CommunityAdapter", false)
            }

            override fun error(message: String, code: Int) {
                progress.visibility = View.INVISIBLE
                MessageDisplay.dialog(context).error(message)
            }
        })
    }


    /**
     * A joined community gets the "deactive" add drawable, and one not yet joined gets the
     * "active" drawable.
     */
    private fun setImageDrawableForJoinBtn(btnJoin: View?, isJoined: Boolean) {
        btnJoin!!.setBackgroundResource(
                if (isJoined) R.drawable.add_to_community_deactive
                else R.drawable.add_to_community_active)
    }

    /**
     * One row more than the item count for the trailing button. For example, 3 communities give 4
     * rows, with positions 0 to 2 as communities and 3 as the button; an empty list gives a single
     * button row.
     */
    override fun getItemCount(): Int {
        return mItems.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 items, positions 0, 1 and 2 pass the check, while position 3 fails and becomes
        // the button.
        if (mItems.isNotEmpty() && position <= mItems.size - 1)
            return TYPE_ITEM
        else
            return TYPE_BUTTON
    }

    /**
     * Each view is looked up with findViewById on first access and then cached for the life of the
     * holder.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val mAvatarImage by lazy {
            itemView.findViewById(R.id.img_avatar) as ImageView?
        }

        val mJoinStatusButton by lazy {
            itemView.findViewById(R.id.btn_joinstatus) as Button?
        }

        val mNameText by lazy {
            itemView.findViewById(R.id.text_name) as TextView?
        }

        val mUserCountText by lazy {
           itemView.findViewById(R.id.text_count_users) as TextView?
        }

        val mPostCountText by lazy {
            itemView.findViewById(R.id.text_count_posts) as TextView?
        }

        val mJoinProgress by lazy {
            itemView.findViewById(R.id.progress_join) as ProgressBar?
        }
    }

    /**
     * Holds only the button that leads to the full community section.
     */
    class ButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val mMoreButton by lazy {
            itemView.findViewById(R.id.btn_choose_communities) as Button?
        }
    }

    companion object {
        /**
         * View type IDs returned by getItemViewType and switched on in both create and bind.
         */
        private val TYPE_ITEM = 1
        private val TYPE_BUTTON = 2
    }
}
