/*
 * Flattens groups of communities into one RecyclerView list of section titles, community rows and
 * banner ads. setCommunityCollection rebuilds both the flat row list and a map from item id to
 * presenter, so presenters live across view holders rather than inside them. getItemViewType
 * classifies each row by its type field, and onCreateViewHolder inflates the matching layout.
 * Community rows look up their presenter in setData, attach it, and detach it again when recycled
 * or when recycling fails. The adapter-level callback is copied into each row at setData time, so
 * it must be set before rows bind.
 */
package com.calvedex.baby_ru.adapters

import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.calvedex.baby_ru.R
import com.calvedex.baby_ru.components.communities.CommunityItemCallback
import com.calvedex.baby_ru.components.communities.CommunityItemContract
import com.calvedex.baby_ru.components.communities.CommunityItemPresenter
import com.calvedex.baby_ru.databinding.ItemCommunitiesBinding
import com.calvedex.baby_ru.model.CommunityGroupObject
import com.calvedex.baby_ru.model.CommunityObject
import com.calvedex.baby_ru.model.PostObjectBanner
import com.calvedex.baby_ru.model.PostObjectBase
import com.calvedex.baby_ru.model.PostPlaceholder
import com.calvedex.baby_ru.util.Utils
import com.calvedex.baby_ru.util.Validators

import org.alrirex.appshareddata.view.adapter.AdapterBase
import org.alrirex.appshareddata.view.adapter.ViewHolder

class AdapterCommunitiesList : AdapterBase() {

    companion object{
        /**
         * Returned only for positions outside the list; onCreateViewHolder rejects it with an
         * exception.
         */
        private const val TYPE_UNKNOWN = 0
        private const val TYPE_AD = 1
        private const val TYPE_ITEM = 2
        private const val TYPE_TITLE = 3
    }

    private var itemCallback: CommunityItemCallback? = null

    /**
     * Rows in display order; titles, items and banners are mixed in one list and told apart by
     * type.
     */
    private val mCommunityCollection = mutableListOf<PostObjectBase>()
    /**
     * Keyed by item id, so a later item with the same id replaces an earlier item's presenter.
     * Rows that are not CommunityObject hold a null value here.
     */
    private val mPresentersMap: MutableMap<Any, CommunityItemContract.Presenter?> = HashMap()

    /**
     * Banner is checked before group, and anything else becomes an item row; for example, rows
     * [group, community, banner] give types 3, 2 and 1.
     */
    override fun getItemViewType(position: Int): Int =
            if (position in 0 until mCommunityCollection.size){
                when{
                    PostObjectBanner.isType(mCommunityCollection[position].type) -> TYPE_AD

                    CommunityGroupObject.isType(mCommunityCollection[position].type) -> TYPE_TITLE

                    else -> TYPE_ITEM
                }
            }
            else TYPE_UNKNOWN


    /**
     * Each view type maps to its own layout and holder class; TYPE_UNKNOWN or any other value
     * throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when(viewType){
        TYPE_ITEM -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_communities, parent, false)
            CommunityViewHolder(view)
        }

        TYPE_AD->{
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_communities_ad, parent, false)
            CommunityViewHolderAd(view)
        }

        TYPE_TITLE-> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_communities_section, parent, false)
            CommunityViewHolderTitle(view)
        }

        else -> throw IllegalArgumentException("Invalid viewType[$viewType]")
    }



    override fun getItemCount() = mCommunityCollection.size

    /**
     * Precondition: the model's id must map to a non-null presenter, otherwise the !! throws.
     */
    private fun getPresenter(model: PostObjectBase): CommunityItemContract.Presenter = mPresentersMap[getItemId(model)]!!

    /**
     * Only CommunityObject rows get a presenter; it is created fresh on every rebuild with its
     * model already set.
     */
    private fun createPresenter(item: PostObjectBase): CommunityItemContract.Presenter? {
        if (item !is CommunityObject) return null
        val presenter: CommunityItemContract.Presenter = CommunityItemPresenter()
        presenter.setModel(item)
        return presenter
    }

    /**
     * Clears both structures first, so a null collection leaves an empty list. For example, groups
     * of 2 and 3 items give 7 rows (title, 2 items, title, 3 items), while a single group of 3
     * gives just 3 rows.
     */
    @Synchronized
    fun setCommunityCollection(coll: Collection<CommunityGroupObject>?) {
        mCommunityCollection.clear()
        mPresentersMap.clear()
        coll?.let { list ->

            for (groupObject in list) {

                // Section titles are shown only when there is more than one group
                if (coll.size > 1) {
                    addInternal(groupObject)
                }

                for (item in groupObject.items) {
                    addInternal(item)
                }
            }
        }
        // Redraws the whole list; no per-row change notifications are sent.
        notifyDataSetChanged()
    }

    private fun getItemId(item: PostObjectBase) = item.id

    /**
     * Detaches the presenter so it stops driving a view that is about to be reused for another
     * row.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is CommunityViewHolder) {
            holder.onViewRecycled()
        }
    }

    /**
     * Applies the same cleanup as recycling, then leaves the return value to the base class.
     */
    override fun onFailedToRecycleView(holder: ViewHolder): Boolean {
        if (holder is CommunityViewHolder) {
            holder.onFailedToRecycleView()
        }
        return super.onFailedToRecycleView(holder)
    }

    /**
     * Kotlin picks between the two overloads by static type, so group objects use the overload
     * below.
     */
    private fun addInternal(item: PostObjectBase) {
        mCommunityCollection.add(item)
        mPresentersMap[item.id] = createPresenter(item)
    }

    private fun addInternal(item: CommunityGroupObject) {
        mCommunityCollection.add(item)
        // Group titles get a null entry because they have no presenter, unless the id is already taken.
        if (!mPresentersMap.containsKey(item.id)) {
            mPresentersMap[item.id] = null
        }
    }

    /**
     * Stores a single callback; rows that have already bound keep the previous one until setData
     * runs for them again.
     */
    fun addCommunityItemCallback(callback: CommunityItemCallback?){
        itemCallback = callback
    }

    fun removeCommunityItemCallback(){
        itemCallback = null
    }

    /**
     * The row view that a presenter renders into and reports through; its clicks go to the
     * presenter, which calls back into this holder.
     */
    inner class CommunityViewHolder(itemView: View) : ViewHolder(itemView), CommunityItemContract.View {
        private var mCallback: CommunityItemCallback? = null
        private var mPresenter: CommunityItemContract.Presenter? = null
        private val binding: ItemCommunitiesBinding = ItemCommunitiesBinding.bind(itemView)


        init {
            // An item click assumes a bound presenter, while a join click is ignored when none is
            // bound.
            itemView.setOnClickListener {
                mPresenter!!.onItemClicked()
            }
            binding.btnJoinstatus.setOnClickListener {
                mPresenter?.onJoinClicked()
            }
        }

        /**
         * The callback is stored before the presenter is attached, so it is already in place once
         * attachment happens.
         */
        override fun setData(position: Int) {
            addItemCallback(itemCallback)
            bindPresenter(getPresenter(mCommunityCollection[position]))
        }

        fun onFailedToRecycleView() {
            unbindPresenter()
            removeItemCallback()
        }

        fun onViewRecycled() {
            unbindPresenter()
            removeItemCallback()
        }

        fun bindPresenter(presenter: CommunityItemContract.Presenter?) {
            mPresenter = presenter
            presenter?.attachView(this)
        }

        /**
         * Clearing the reference after detaching makes later join taps do nothing.
         */
        fun unbindPresenter() {
            mPresenter?.detachView()
            mPresenter = null
        }

        /**
         * Null or empty text shows as an empty description, and anything else is parsed as HTML.
         * The avatar is loaded only for a valid URL; otherwise the placeholder drawable is shown.
         */
        override fun renderItem(item: CommunityObject) {
            var status: Boolean

            with(binding){
                textName.text = item.title

                textDescription.text = if (!TextUtils.isEmpty(item.text)) Html.fromHtml(item.text) else ""
                textCountUsers.text = item.users_count.toString()
                textCountPosts.text = item.posts_count.toString()
                if (Validators.isValidUrl(item.image)) {
                    Utils.loadRoundedImage(itemView.context, binding.imgAvatar, item.image, R.drawable.community_holder)
                } else {
                    binding.imgAvatar.setImageResource(R.drawable.community_holder)
                }

                status = item.isJoined
            }
            setJoinStatus(status)

        }

        /**
         * A joined community shows the deactive drawable, and a community not yet joined shows the
         * active one.
         */
        override fun setJoinStatus(isJoined: Boolean) {
            val imgRes = if (isJoined) R.drawable.add_to_community_deactive
                         else R.drawable.add_to_community_active
            binding.btnJoinstatus.setBackgroundResource(imgRes)
        }

        override fun showProgress() {
            binding.progressJoin.visibility = View.VISIBLE
        }

        override fun hideProgress() {
            binding.progressJoin.visibility = View.GONE
        }

        /**
         * Forwards to the callback captured at setData; this does nothing when no callback is set.
         */
        override fun showCommunityDetails(communityId: Long) {
            mCallback?.onItemClicked(communityId)
        }

        override fun notifyJoinCommunity(communityId: Long) {
            mCallback?.onJoinClicked(communityId)
        }

        override fun notifyLeaveCommunity(communityId: Long) {
            mCallback?.onLeaveClicked(communityId)
        }

        fun addItemCallback(callback: CommunityItemCallback?) {
            mCallback = callback
        }

        fun removeItemCallback() {
            mCallback = null
        }
    }

    /**
     * Ad row: setData copies the banner id and params so that getAdId and getParameters can return
     * them.
     */
    private inner class CommunityViewHolderAd(itemView: View)
        : ViewHolderYandexBannerNative(itemView) {

        private var adId: String? = null
        private var adParams: Map<String, String>? = null

        private val vDivider: View = itemView.findViewById(R.id.divider)!!
        private val tvAdMessage: TextView = itemView.findViewById(R.id.tvAdMessage)!!

        /**
         * Throws if called before setData has stored a banner id.
         */
        override fun getAdId(): String = adId!!

        override fun getParameters(): Map<String, String> = adParams!!

        /**
         * Each getter calls findViewById again rather than caching the view.
         */
        override fun getTvAge(): TextView = itemView.findViewById(R.id.tvAge)!!

        override fun getTvBody(): TextView = itemView.findViewById(R.id.tvBody)!!

        override fun getTvSponsored(): TextView = itemView.findViewById(R.id.tvSponsored)!!

        override fun getTvTitle(): TextView = itemView.findViewById(R.id.tvTitle)!!

        override fun getTvWarning(): TextView = itemView.findViewById(R.id.tvWarning)!!

        override fun getIvAvatar(): ImageView = itemView.findViewById(R.id.ivImage)!!

        /**
         * The casts rely on getItemViewType having sent only banner rows here. The fields are
         * filled before super.setData runs, so the base class can read them.
         */
        override fun setData(position: Int) {
            adId = (mCommunityCollection[position] as PostObjectBanner).bannerId
            adParams = (mCommunityCollection[position] as PostObjectBanner).params

            super.setData(position)
        }

        /**
         * The safe cast returns null for any row that is not a banner.
         */
        override fun getPlaceholder(position: Int): PostPlaceholder? {
            return (mCommunityCollection[position] as? PostObjectBanner)?.placeholder
        }

        /**
         * Blanks the three text views while a placeholder is shown.
         */
        override fun onSetPlaceholder() {
            tvWarning.text = ""
            tvSponsored.text = ""
            tvAdMessage.text = ""
        }



        /**
         * The ad message text is set only after an ad has loaded.
         */
        override fun onYandexAdLoaded() {
            tvAdMessage.setText(R.string.message_ad)
        }
    }

    /**
     * Section header row showing a group's name.
     */
    private inner class CommunityViewHolderTitle(itemView: View)
        : ViewHolder(itemView) {

        private val tvTitle: TextView = itemView.findViewById(R.id.text_section)!!

        override fun setData(position: Int) {
            val item = mCommunityCollection[position]
            // A row that is not a group, or a group with a null or empty name, shows an empty
            // title.
            val text = if (item is CommunityGroupObject) item.name else null

            tvTitle.text = if (TextUtils.isEmpty(text)) "" else text
        }
    }
}
