/*
 * Binds a community header row in a RecyclerView: it shows the community title, cover and avatar,
 * and holds a search field whose edits go to the attached presenter. setPresenter stores the
 * presenter and binds this holder to it, and onRecycled unbinds it again. fillHeader fills the
 * views and sets the click handlers each time it is called. The text watcher sends typed text to
 * the presenter only while one is set, and it is detached while fillHeader restores the saved
 * search key.
 */
package com.calvedex.baby_ru.components.communityDetails.delegates.header

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calvedex.baby_ru.R
import com.calvedex.baby_ru.events.CommunitySearchEditClick
import com.calvedex.baby_ru.model.CommunityObject
import com.calvedex.baby_ru.util.Alerts
import com.calvedex.baby_ru.util.ImageLoader
import com.calvedex.baby_ru.util.Utils

import de.greenrobot.event.EventBus

import ru.dranofen.madmixadapter.ItemPresenter
import ru.dranofen.madmixadapter.ItemView

// K2 checks the Java presenter's bound (VH extends this class) before it knows this class: a false bound error
@Suppress("UPPER_BOUND_VIOLATED")
public class HeaderViewHolder : RecyclerView.ViewHolder, HeaderContract.View, ItemView<HeaderPresenter<HeaderViewHolder>> {
    /**
     * Each view is looked up on first use, after itemView exists; the !! throws if the layout
     * lacks the id.
     */
    private val mAvatarImg by lazy { itemView.findViewById<ImageView>(R.id.img_avatar)!! }
    private val mCoverImg by lazy { itemView.findViewById<ImageView>(R.id.img_cover)!! }
    private val mInfoImg by lazy { itemView.findViewById<ImageView>(R.id.img_info)!! }
    private val mClearImg by lazy { itemView.findViewById<ImageView>(R.id.img_clear)!! }

    private val mNameText by lazy { itemView.findViewById<TextView>(R.id.text_name)!! }

    private val mSearchEdit by lazy { itemView.findViewById<EditText>(R.id.edit_search)!! }

    /**
     * Null until setPresenter runs, so the watcher and onRecycled do nothing before then.
     */
    protected var mPresenter: HeaderPresenter<HeaderViewHolder>? = null

    /**
     * A single instance is kept so fillHeader can remove and re-add this same watcher.
     */
    private val mTextWatcher = object : TextWatcher {
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            mPresenter?.onSearchTextChanged(charSequence.toString())
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(editable: Editable) {

        }
    }

    override fun setPresenter(presenter: HeaderPresenter<HeaderViewHolder>) {
        mPresenter = presenter
        // called as ItemPresenter's bind: for HeaderPresenter's own bind(VH) the Kotlin compiler writes
        // the bound's class without its package (NoClassDefFoundError: HeaderViewHolder at run time)
        (mPresenter as ItemPresenter<HeaderViewHolder, CommunityObject>?)?.bind(this)
    }

    /**
     * Releases the presenter's binding when the row is recycled; the mPresenter reference itself
     * stays set.
     */
    override fun onRecycled() {
        mPresenter?.unbind()
    }

    public constructor(itemView: View) : super(itemView) {

    }

    override fun fillHeader(communityObject: CommunityObject, searchKey: String) {
        mNameText.text = communityObject.title

        mSearchEdit.removeTextChangedListener(mTextWatcher)
        mSearchEdit.setText(searchKey)
        mSearchEdit.requestFocus()
        // Puts the cursor after the restored key, e.g. key "milk" gives selection 4.
        mSearchEdit.setSelection(mSearchEdit.text.toString().length)
        // Removed before setText and registered again after it, so restoring the key above is not
        // reported by this watcher and a refill does not add it twice.
        mSearchEdit.addTextChangedListener(mTextWatcher)
        // setOnClickListener replaces the previous handler, so refilling does not stack listeners.
        mSearchEdit.setOnClickListener {
            EventBus.getDefault().post(CommunitySearchEditClick())
        }

        ImageLoader.with(itemView.context).load(communityObject.cover, mCoverImg)
        // With a null image the avatar view is left unchanged.
        if (communityObject.image != null) {
            Utils.loadRoundedImage(itemView.context, mAvatarImg, communityObject.image, R.drawable.profile_avatar_holder)
        }

        mClearImg.setOnClickListener {
            // The watcher is registered at this point, so clearing reaches the presenter as an
            // empty search text.
            mSearchEdit.setText("")
        }

        mInfoImg.setOnClickListener {
            // Uses the communityObject captured by this fill; a null text shows no dialog.
            if (communityObject.text != null) {
                Alerts.showCommunityInfoDialog(itemView.context, communityObject.text)
            }
        }
    }

    override fun onAttached() {

    }

    override fun onDetached() {

    }
}
