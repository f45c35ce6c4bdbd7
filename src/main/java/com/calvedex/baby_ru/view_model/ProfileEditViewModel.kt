/*
 * Drives a profile editing screen over widgets handed in by the caller. The constructor fills the
 * name and email fields and registers itself as click listener, and fillView redraws the other
 * fields from mUserObject. Taps open a relationship list, a date picker, or city and status
 * activities; their results come back through onResult, onDateSet and onActivityResult and are
 * written into mUserObject. editProfile validates the fields and saves them through Repository; on
 * success it uploads the avatar, then the cover, if the image callbacks set mPath or mPathCover,
 * and then leaves the screen. A status edit is saved at once by its own Repository call, which
 * then posts EventBus refresh events.
 */
package com.calvedex.baby_ru.view_model

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.calvedex.baby_ru.R
import com.calvedex.baby_ru.analytics.StatTracker
import com.calvedex.baby_ru.app.Config
import com.calvedex.baby_ru.custom_views.ValidationEmailEditText
import com.calvedex.baby_ru.events.CommunitiesListUpdateEvent
import com.calvedex.baby_ru.events.ListFriendsUpdateEvent
import com.calvedex.baby_ru.events.NavigationDrawerUpdateEvent
import com.calvedex.baby_ru.events.PostsListUpdateEvent
import com.calvedex.baby_ru.model.ImageObject
import com.calvedex.baby_ru.model.LocationObject
import com.calvedex.baby_ru.model.enums.FAMILY_STATUS
import com.calvedex.baby_ru.server.Repository
import com.calvedex.baby_ru.server.interfaces.IImageObject
import com.calvedex.baby_ru.server.interfaces.IUserObject
import com.calvedex.baby_ru.util.Alerts
import com.calvedex.baby_ru.util.ImageLoader
import com.calvedex.baby_ru.util.MessageDisplay
import com.calvedex.baby_ru.util.Utils
import com.calvedex.baby_ru.util.Validators
import com.calvedex.baby_ru.view.SearchCityActivity
import com.calvedex.baby_ru.view.StatusEditActivity
import com.calvedex.baby_ru.view.presenter.callback.IPresenterProfileEditCallback
import com.calvedex.baby_ru.view.presenter.callback.ImageSelectCallbackBase
import de.greenrobot.event.EventBus
import java.io.Serializable
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.alrirex.imageselectdialog.IImageSelectCallback
import org.alrirex.model.CityObject
import org.alrirex.model.UserObject

class ProfileEditViewModel : View.OnClickListener, DatePickerDialog.OnDateSetListener {
    /**
     * Uses the default locale, so the month name is localised; for example "dd MMMM yyyy" gives
     * "05 March 1990" in English.
     */
    private val dateFormat = SimpleDateFormat("dd MMMM yyyy")
    /**
     * Loaded once in the constructor. Indices 0 to 5 must stay in the same order as the
     * FAMILY_STATUS mapping in getRelationStatus and setRelationStatusDialog.
     */
    private val mRelationshipTextArr: Array<String>
    /**
     * Held weakly, yet most uses dereference it with !!. UI code reached from clicks therefore
     * expects the activity to still be alive.
     */
    private val refContext: WeakReference<Context>?

    private val mPregnancyText: TextView
    private val mBirthText: TextView
    private val mRelationShipText: TextView
    private val mNameText: EditText
    private val mSecondNameText: EditText
    private val mEmailValidationEdit: ValidationEmailEditText
    private val mCityText: TextView
    private val progressDialog: RelativeLayout
    private val mAvatarImg: ImageView
    private val mCoverImg: ImageView
    /**
     * Stays null until setCallback is called; until then, taps on the avatar or photo button do
     * nothing.
     */
    private var refCallback: WeakReference<IPresenterProfileEditCallback>? = null

    private val mRepository: Repository

    private val callbackAvatar: CallbackAvatar
    private val callbackCover: CallbackCover

    /**
     * Working model that the dialogs and pickers change in place. It is replaced outright when a
     * status edit returns or the status save succeeds.
     */
    private var mUserObject: UserObject? = null
    /**
     * Local path of a newly picked cover. While it is non-null, fillView keeps the preview and
     * editProfile chains a cover upload.
     */
    private var mPathCover: String? = null
    /**
     * Local path of a newly picked avatar, with the same role as mPathCover for the avatar image.
     */
    private var mPath: String? = null
    /**
     * Model as it was just before a StatusEditActivity result replaced mUserObject; used to decide
     * whether a status analytics event fires.
     */
    private var mUserBeforeStatusEdit: UserObject? = null
    /**
     * Baseline compared with the user returned by a save to pick which analytics events fire. It
     * is replaced after each successful save, so the next save compares against the last saved
     * state.
     */
    private var initialUserObject: UserObject

    /**
     * Order matters: fields are assigned and listeners registered before text is set. The email
     * widget must run initLayout before its editValue can be padded and filled.
     */
    constructor(context: Context, progressDialog: RelativeLayout, user: UserObject, avatarImageView: ImageView
                , coverImageView: ImageView, nameEditText: EditText, secondNameEditText: EditText
                , mEmailText: ValidationEmailEditText, cityTextView: TextView, photoButton: Button, pregnancyTextView: TextView
                , relationshipTextView: TextView, birthTextView: TextView, repository: Repository) {
        this.refContext = WeakReference(context)
        this.progressDialog = progressDialog
        mUserObject = user
        mRepository = repository
        initialUserObject = user.copyWithGson()

        this.mAvatarImg = avatarImageView
        mCoverImg = coverImageView
        mNameText = nameEditText
        mSecondNameText = secondNameEditText
        mEmailValidationEdit = mEmailText
        mCityText = cityTextView
        mPregnancyText = pregnancyTextView
        mRelationShipText = relationshipTextView
        mBirthText = birthTextView

        // onClick dispatches by view id, so each registered widget must carry one of the ids
        // handled there. The name and email fields are not registered.
        photoButton.setOnClickListener(this)
        mAvatarImg.setOnClickListener(this)
        mRelationShipText.setOnClickListener(this)
        mBirthText.setOnClickListener(this)
        mCityText.setOnClickListener(this)
        mPregnancyText.setOnClickListener(this)
        // Converts 10dp to pixels for the current screen density; at density 2.0 this gives 20 px
        // of padding on every side.
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics).toInt()
        nameEditText.setPadding(px, px, px, px)
        secondNameEditText.setPadding(px, px, px, px)

        if (mUserObject != null) {
            if (mUserObject!!.firstname != null)
                nameEditText.setText(mUserObject!!.firstname)
            if (mUserObject!!.secondname != null)
                secondNameEditText.setText(mUserObject!!.secondname)
            mEmailText.initLayout(context, R.layout.validation_edittext_from_edit_profile_layout)
            mEmailText.editValue.setPadding(px, px, px, px)
            mEmailText.text = mUserObject!!.email
        }

        mRelationshipTextArr = context.resources.getStringArray(R.array.relationship_text)

        // Built once and reused for every image selection. Each callback only records a path and
        // shows a preview; the upload waits for editProfile.
        callbackAvatar = CallbackAvatar()
        callbackCover = CallbackCover()
    }

    /**
     * Returns early when the activity is gone. Server images are loaded only when no local pick is
     * pending, so a fresh preview is not overwritten. The drawer update event is posted even when
     * mUserObject is null.
     */
    fun fillView() {
        if (!isContextAvailable) return
        if (mUserObject != null) {
            setCityText()

            if (mPath == null)
                Utils.loadRoundedImage(refContext!!.get(), mAvatarImg, mUserObject!!.avatar_90x90, R.drawable.profile_avatar_holder)
            if (mPathCover == null)
                loadPoster(mCoverImg, mUserObject!!.avatar_background, 0, false)
            setPregnancyStatus()
            // Birthday is stored in seconds, and 0 means unset and leaves the text as it was. A
            // value of 631152000 becomes 631152000000 ms for Date.
            if (mUserObject!!.birthday != 0L) {
                val date = Date(mUserObject!!.birthday * 1000)
                val birth = dateFormat.format(date)
                mBirthText.text = birth + refContext!!.get()!!.getString(R.string.years_short_with_space)
            }
            mRelationShipText.text = getRelationStatus(mUserObject!!.familyStatus)
        }

        updateNavigationDrawerContent()
    }

    /**
     * Precedence is planning, then pregnant, then mother. With no flag set, the text falls back to
     * entry 0, the same as planning, so the array needs at least three entries.
     */
    private fun setPregnancyStatus() {
        val pregnancyTextArr = refContext!!.get()!!.resources.getStringArray(R.array.pregnancy_text)
        if (mUserObject!!.isPlanning) {
            mPregnancyText.text = pregnancyTextArr[0]
        } else if (mUserObject!!.isPregnant) {
            mPregnancyText.text = pregnancyTextArr[1]
        } else if (mUserObject!!.isMother) {
            mPregnancyText.text = pregnancyTextArr[2]
        } else {
            mPregnancyText.text = pregnancyTextArr[0]
        }
    }

    private fun setCityText() {
        if (mUserObject != null && mUserObject!!.city != null) {
            mCityText.text = mUserObject!!.city.name
        }
    }

    /**
     * A null or unrecognised status yields entry 0. Each branch reloads the string array from
     * resources, and the index order mirrors setRelationStatusDialog.
     */
    private fun getRelationStatus(familyStatus: String?): String {
        var statusStr = refContext!!.get()!!.resources.getStringArray(R.array.relationship_text)[0]
        if (familyStatus != null) {
            statusStr = when (familyStatus) {
                FAMILY_STATUS.STATUS_NONE.toString() -> refContext.get()!!.resources.getStringArray(R.array.relationship_text)[0]
                FAMILY_STATUS.STATUS_MARRIED.toString() -> refContext.get()!!.resources.getStringArray(R.array.relationship_text)[1]
                FAMILY_STATUS.STATUS_SINGLE.toString() -> refContext.get()!!.resources.getStringArray(R.array.relationship_text)[2]
                FAMILY_STATUS.STATUS_DIVORCEE.toString() -> refContext.get()!!.resources.getStringArray(R.array.relationship_text)[3]
                FAMILY_STATUS.STATUS_ENGAGED.toString() -> refContext.get()!!.resources.getStringArray(R.array.relationship_text)[4]
                FAMILY_STATUS.STATUS_WIDOW.toString() -> refContext.get()!!.resources.getStringArray(R.array.relationship_text)[5]
                else -> refContext.get()!!.resources.getStringArray(R.array.relationship_text)[0]
            }
        }
        return statusStr
    }

    /**
     * Invalid URLs are skipped, leaving whatever the view already shows. The placeholder applies
     * only when useHolder is true; fillView passes false and 0.
     */
    private fun loadPoster(image: ImageView, url: String, holder: Int, useHolder: Boolean) {
        if (!isContextAvailable) return
        if (Validators.isValidUrl(url)) {
            if (useHolder) {
                ImageLoader.with(refContext!!.get()).placeholder(holder).load(url, image)
            } else {
                ImageLoader.with(refContext!!.get()).load(url, image)
            }
        }
    }

    /**
     * Checks run in two stages: validateInputFields rejects an empty name or email, then an email
     * that fails isValid only triggers the shake animation. Family status, city, district and
     * birthday come from mUserObject as changed by the dialogs. chatJoinSelected comes from the
     * last status edit.
     */
    fun editProfile() {
        if (validateInputFields()) {
            if(!mEmailValidationEdit.isValid){
                mEmailValidationEdit.startWrongAnimation()
            } else {
                showProgress()
                val firstName = mNameText.text.toString()
                val secondName = mSecondNameText.text.toString()
                val email = mEmailValidationEdit.text
                val status = mUserObject!!.familyStatus
                val cityId = mUserObject!!.cityId
                val districtId = mUserObject!!.districtId
                val callback = object : IUserObject {
                    override fun result(list: List<UserObject>) {
                    }

                    // Starts the upload chain: avatar, then cover, then back navigation, with each
                    // step starting the next one. The analytics comparisons follow, so a single
                    // save can log up to three events before the baseline is replaced.
                    override fun single_result(user: UserObject) {
                        if (!isContextAvailable) return
                        hideProgress()

                        if (mPath != null)
                            loadUserAvatar()
                        else if (mPathCover != null)
                            loadUserCover()
                        else
                            backToPreviousScreen()

                        if (initialUserObject.cityId != user.cityId) {
                            StatTracker.trackEvent("ProfileViewModel", refContext!!.get()!!.getString(R.string.event_profile_update_city))
                        }

                        if (initialUserObject.familyStatus != user.familyStatus) {
                            StatTracker.trackEvent("ProfileViewModel", refContext!!.get()!!.getString(R.string.event_profile_update_family))
                        }

                        if (initialUserObject.name != user.name) {
                            StatTracker.trackEvent("ProfileViewModel", refContext!!.get()!!.getString(R.string.event_profile_update_name))
                        }
                        initialUserObject = user.copyWithGson()
                    }

                    // Neither mPath nor mPathCover is cleared here, so a later save sends the same
                    // uploads again.
                    override fun error(error: String, code: Int) {
                        hideProgress()
                        MessageDisplay.snackbar(mNameText).error(error)
                    }
                }
                mRepository.updateUserProfile(firstName, secondName, email, status, cityId, districtId,
                        mUserObject!!.birthday, chatJoinSelected, callback)
            }
        }
    }

    /**
     * Reports only the first failing check. Both messages anchor their snackbar to the name field.
     */
    private fun validateInputFields(): Boolean {
        return if (Utils.isEmpty(mNameText)) {
            MessageDisplay.snackbar(mNameText).error(R.string.enter_the_first_name)
            false
        } else if (Utils.isEmpty(mEmailValidationEdit.editValue)) {
            MessageDisplay.snackbar(mNameText).error(R.string.enter_the_email)
            false
        } else true
    }

    /**
     * Converts the flags to server codes: planning 1, pregnant 2, mother 0, and 1 when no flag is
     * set. The flags are checked in the same order as setPregnancyStatus, and pregnantType is sent
     * as the who argument.
     */
    private fun goToStatusSet() {
        var status = 1
        if (mUserObject!!.isPlanning) status = 1
        else if (mUserObject!!.isPregnant) status = 2
        else if (mUserObject!!.isMother) status = 0
        val preg_week = mUserObject!!.current_week
        val preg_day = mUserObject!!.current_day
        editPregnancy(status, preg_week, preg_day, mUserObject!!.pregnantType)
    }

    /**
     * Saves the status straight away, independent of editProfile, with the trailing flag fixed to
     * false. On success the returned user becomes the model and the global current user.
     */
    private fun editPregnancy(status: Int, preg_week: Int, preg_day: Int, who: Int) {
        showProgress()
        val ekoId = mUserObject!!.eko
        val userId = mUserObject!!.id
        val callback = object : IUserObject {
            override fun result(list: List<UserObject>) {
            }

            override fun single_result(user: UserObject) {
                if (!isContextAvailable) return
                hideProgress()
                run {
                    // Must compare against the model as it was before the status editor replaced
                    // it; mUserObject already holds the edited values.
                    val previousUser = mUserBeforeStatusEdit ?: mUserObject!!
                    if (previousUser.pregnantType != user.pregnantType || previousUser.isMother != user.isMother ||
                            previousUser.isPlanning != user.isPlanning || previousUser.isPregnant != user.isPregnant)
                        StatTracker.trackEvent("ProfileViewModel", refContext!!.get()!!.getString(R.string.event_profile_update_status))
                }

                mUserObject = user // update Model Object

                Config.setCurrentUser(user)

                updateNavigationDrawerContent()
                // allUpdateList asks for a full post list reload. Friends and communities lists
                // are told to refresh as well, since the status change can affect them.
                val event = PostsListUpdateEvent()
                event.allUpdateList = true
                EventBus.getDefault().post(event)
                EventBus.getDefault().post(ListFriendsUpdateEvent())
                EventBus.getDefault().post(CommunitiesListUpdateEvent())
            }

            override fun error(error: String, code: Int) {
                hideProgress()
                MessageDisplay.snackbar(mNameText).error(error)
            }
        }
        mRepository.setUserPregnantStatus(userId, status, ekoId, preg_week, preg_day, who, false, callback)
    }

    /**
     * Uploads the picked avatar file; only add_photo_result is used. On success it stores the
     * returned full and preview URLs in the model and continues the chain to the cover upload or
     * back navigation.
     */
    private fun loadUserAvatar() {
        showProgress()
        val callback = object : IImageObject {
            override fun result(list: List<ImageObject>) {

            }

            override fun single_result(obj: ImageObject) {

            }

            override fun add_photo_result(photo_src: String, photo_preview: String) {
                if (!isContextAvailable) return
                hideProgress()
                StatTracker.trackEvent(javaClass.simpleName, refContext!!.get()!!.getString(R.string.event_profile_update_avatar))
                mUserObject!!.avatar_90x90 = photo_src
                mUserObject!!.setAvatar_30x30(photo_preview)
                if (mPathCover != null) {
                    loadUserCover()
                } else {
                    backToPreviousScreen()
                }
            }

            override fun error(error: String) {
                hideProgress()
                MessageDisplay.snackbar(mNameText).error(error)
            }
        }
        mRepository.loadUserAvatar(mPath, callback)
    }

    /**
     * Last link of the upload chain. On success it stores the cover URL, leaves the screen, and
     * then logs the cover event.
     */
    private fun loadUserCover() {
        showProgress()
        val callback = object : IImageObject {
            override fun result(list: List<ImageObject>) {

            }

            override fun single_result(obj: ImageObject) {

            }

            override fun add_photo_result(photo_src: String, photo_preview: String) {
                if (!isContextAvailable) return
                hideProgress()
                mUserObject!!.avatar_background = photo_src
                backToPreviousScreen()
                StatTracker.trackEvent(javaClass.simpleName, refContext!!.get()!!.getString(R.string.event_profile_update_cover))
            }

            override fun error(error: String) {
                hideProgress()
                MessageDisplay.snackbar(mNameText).error(error)
            }
        }
        mRepository.loadUserCover(mPathCover, callback)
    }


    private fun updateNavigationDrawerContent() {
        val event = NavigationDrawerUpdateEvent()
        EventBus.getDefault().post(event)
    }

    /**
     * Reset whenever the status editor returns, even when cancelled, before the result code is
     * checked. It is then set from the returned extra and sent with the next editProfile call.
     */
    private var chatJoinSelected = false
    /**
     * For a city result, the ids and name are copied into the model, and a CityObject is created
     * when none exists. For a status result, the old model is saved, the new one swapped in, its
     * label redrawn, and goToStatusSet sends it to the server at once.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent) {
        if(requestCode == REQ_CODE_CHANGE_STATUS) {
            chatJoinSelected = false
        }
        if (resultCode != Activity.RESULT_OK) return
        when(requestCode) {
            REQ_CODE_SELECT_CITY -> {
                val location = intent.getSerializableExtra("location") as LocationObject
                mUserObject!!.cityId = location.cityId
                mUserObject!!.countryId = location.countryId
                mUserObject!!.regionId = location.regionId

                if(mUserObject!!.city != null) {
                    mUserObject!!.city.name = location.cityName
                }else{
                    val cityObject = CityObject()
                    cityObject.name = location.cityName
                    mUserObject!!.city = cityObject
                }

                setCityText()
            }
            REQ_CODE_CHANGE_STATUS -> {
                val userObject = intent.getSerializableExtra(TAG_USER) as UserObject?
                if (userObject != null) {
                    mUserBeforeStatusEdit = mUserObject
                    mUserObject = userObject
                    setPregnancyStatus()
                    goToStatusSet()
                }
                chatJoinSelected = intent.getBooleanExtra(TAG_CHAT_JOIN_SELECTED, false)
            }
        }
    }

    /**
     * Converts the stored seconds to milliseconds. A zero birthday opens the picker at the epoch.
     */
    private fun showDateSetDialog() {
        val date = Date(mUserObject!!.birthday * 1000)
        val calendar = Calendar.getInstance()
        calendar.time = date
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val dialog = DatePickerDialog(refContext!!.get()!!, this, year, month, day)
        // latest selectable birth date: 1998-12-30 23:59:59 UTC
        dialog.datePicker.maxDate = 915062399000L
        dialog.show()
    }

    /**
     * Calendar.getInstance keeps the current time of day, and only year, month and day are
     * replaced. monthOfYear is zero-based, as Calendar.set expects. Dividing by 1000 turns the
     * value back into seconds before fillView redraws.
     */
    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(year, monthOfYear, dayOfMonth)
        mUserObject!!.birthday = calendar.time.time / 1000
        fillView()
    }

    /**
     * Opens with index 0 preselected and maps the chosen label back to a FAMILY_STATUS string, the
     * reverse of getRelationStatus. An unmatched label maps to STATUS_NONE.
     */
    private fun setRelationStatusDialog() {
        Alerts.showStringSelectDialog(refContext!!.get(), R.string.profile_edit_relationship, mRelationshipTextArr, 0, object : Alerts.StringResultSelectCallback {

            override fun onResult(value: String) {
                when (value) {
                    mRelationshipTextArr[0] -> mUserObject!!.familyStatus = FAMILY_STATUS.STATUS_NONE.toString()
                    mRelationshipTextArr[1] -> mUserObject!!.familyStatus = FAMILY_STATUS.STATUS_MARRIED.toString()
                    mRelationshipTextArr[2] -> mUserObject!!.familyStatus = FAMILY_STATUS.STATUS_SINGLE.toString()
                    mRelationshipTextArr[3] -> mUserObject!!.familyStatus = FAMILY_STATUS.STATUS_DIVORCEE.toString()
                    mRelationshipTextArr[4] -> mUserObject!!.familyStatus = FAMILY_STATUS.STATUS_ENGAGED.toString()
                    mRelationshipTextArr[5] -> mUserObject!!.familyStatus = FAMILY_STATUS.STATUS_WIDOW.toString()
                    else -> mUserObject!!.familyStatus = FAMILY_STATUS.STATUS_NONE.toString()
                }
                fillView()
            }

            override fun onDismiss() {

            }
        })
    }

    /**
     * Passes the current city name, or an empty string, as the search seed. The context must be an
     * Activity, or the cast throws.
     */
    private fun startSearchCityActivity() {
        val userCity = if(mUserObject!!.city != null) mUserObject!!.city.name else ""
        SearchCityActivity.startForResult(refContext!!.get() as Activity, REQ_CODE_SELECT_CITY, userCity)
    }

    /**
     * Sends the model as a Serializable under TAG_USER; onActivityResult reads the edited user
     * back under the same key.
     */
    private fun startStatusEditActivity(){
        val intent = Intent(refContext!!.get(), StatusEditActivity::class.java)
        intent.putExtra(TAG_USER, mUserObject as Serializable?)
        (refContext.get() as Activity).startActivityForResult(intent, REQ_CODE_CHANGE_STATUS)
    }

    /**
     * Ids not listed here are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_avatar -> showSourcePhotoDialog(callbackAvatar)
            R.id.btn_photo -> showSourcePhotoDialog(callbackCover)
            R.id.text_relationship -> setRelationStatusDialog()
            R.id.text_birth -> showDateSetDialog()
            R.id.text_city -> startSearchCityActivity()
            R.id.text_pregnancy -> startStatusEditActivity()
        }
    }

    /**
     * Does nothing if no presenter callback was set or it has been collected.
     */
    private fun showSourcePhotoDialog(callback: IImageSelectCallback) {
        if (refCallback == null) return
        if (refCallback!!.get() == null) return
        refCallback!!.get()!!.showImageSelectDialog(callback)
    }

    /**
     * Visibility is switched right after the animation starts, so the slide plays on a view that
     * is already visible.
     */
    private fun showProgress() {
        val slide_up = AnimationUtils.loadAnimation(refContext!!.get(), R.anim.slide_up_bottom)
        progressDialog.startAnimation(slide_up)
        progressDialog.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        val slide_down = AnimationUtils.loadAnimation(refContext!!.get(), R.anim.slide_down_bottom)
        progressDialog.startAnimation(slide_down)
        progressDialog.visibility = View.GONE
    }

    /**
     * Asks the activity to go back. NullPointerException and IllegalStateException thrown by
     * onBackPressed are swallowed.
     */
    private fun backToPreviousScreen() {
        if (!isContextAvailable) return
        try {
            (refContext!!.get() as Activity).onBackPressed()
        } catch (ignore: NullPointerException) {
        } catch (ignore: IllegalStateException) {
        }
    }

    /**
     * True only for a live Activity that is neither finishing nor destroyed; a non-Activity
     * context counts as unavailable.
     */
    private val isContextAvailable: Boolean
        get() {
            if (refContext == null || refContext.get() == null) return false
            if (refContext.get() is Activity) {
                return !(refContext.get() as Activity).isDestroyed && !(refContext.get() as Activity).isFinishing
            }
            return false
        }

    fun setCallback(callback: IPresenterProfileEditCallback) {
        refCallback = WeakReference(callback)
    }

    /**
     * Records the avatar path and previews it at once; the upload happens only on save.
     */
    private inner class CallbackAvatar : ImageSelectCallbackBase() {
        override fun onSuccess(path: String) {
            mPath = path
            ImageLoader.with(refContext!!.get()).loadAvatar(mPath, mAvatarImg)
        }
    }

    /**
     * Records the cover path and previews it with Glide directly.
     */
    private inner class CallbackCover : ImageSelectCallbackBase() {
        override fun onSuccess(path: String) {
            mPathCover = path
            Glide.with(refContext!!.get()!!).load(mPathCover).into(mCoverImg)
        }
    }

    /**
     * The request codes tell the city and status results apart in onActivityResult. The extra keys
     * are public so other screens can use the same names.
     */
    companion object {
        private const val REQ_CODE_SELECT_CITY = 9700
        private const val REQ_CODE_CHANGE_STATUS = 9701

        const val TAG_USER = "user"
        const val TAG_CHAT_JOIN_SELECTED = "chat_join_selected"
    }
}
