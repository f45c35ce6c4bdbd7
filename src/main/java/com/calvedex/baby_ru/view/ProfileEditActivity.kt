/*
 * Shows a screen for editing a user profile that arrives in the launch intent. The companion start
 * method puts the user into the intent, and onCreate reads it back, closing the screen at once if
 * it is missing. Otherwise onCreate builds a ProfileEditViewModel over the screen's views and asks
 * it to fill them. An inner callback is handed to the view model in onStart so it can open the
 * injected image selection dialog. Activity results and the save action go straight to the view
 * model, which holds the editing logic.
 */
package com.calvedex.baby_ru.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.calvedex.baby_ru.AbstractActivityNoMenu
import com.calvedex.baby_ru.R
import com.calvedex.baby_ru.app.BabyApplication
import com.calvedex.baby_ru.custom_views.ValidationEmailEditText
import com.calvedex.baby_ru.exceptions.BabyRuException
import com.calvedex.baby_ru.view.presenter.callback.IPresenterProfileEditCallback
import com.calvedex.baby_ru.view_model.ProfileEditViewModel

import javax.inject.Inject

import org.alrirex.imageselectdialog.IImageSelectCallback
import org.alrirex.imageselectdialog.ImageSelectLib
import org.alrirex.model.UserObject

class ProfileEditActivity : AbstractActivityNoMenu() {
    private var mUserObject: UserObject? = null
    /**
     * Each view is looked up on first use, so it must not be read before setContentView, and the
     * !! throws if the layout lacks the id.
     */
    private val mAvatarImageView by lazy { findViewById<ImageView>(R.id.img_avatar)!!}
    private val mCoverImageView  by lazy { findViewById<ImageView>(R.id.img_cover)!! }
    private val mNameEditText  by lazy { findViewById<EditText>(R.id.edit_first_name)!! }
    private val mSecondNameEditText  by lazy { findViewById<EditText>(R.id.edit_second_name)!! }
    private val mEmailValidationEdit by lazy { findViewById<ValidationEmailEditText>(R.id.edit_email_valid)!!}
    private val mPhotoButton  by lazy { findViewById<Button>(R.id.btn_photo)!! }
    private val mPregnancyTextView  by lazy { findViewById<TextView>(R.id.text_pregnancy)!! }
    private val mRelationShipTextView  by lazy { findViewById<TextView>(R.id.text_relationship)!! }
    private val mBirthTextView  by lazy { findViewById<TextView>(R.id.text_birth)!! }
    private val mCityTextView  by lazy { findViewById<TextView>(R.id.text_city)!! }

    @Inject
    lateinit var imageSelectLib: ImageSelectLib

    private var profileEditViewModel: ProfileEditViewModel? = null
    private var presenterCallback: PresenterCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before any use of imageSelectLib, which the view model reaches
        // through the presenter callback.
        BabyApplication.getComponent().inject(this)
        setContentView(R.layout.activity_profile_edit)
        val extras = intent.extras
        if (extras != null)
            // The cast is to a nullable type, so a missing key leaves mUserObject null and the
            // check below catches it.
            mUserObject = intent.getSerializableExtra(ARG_USER) as UserObject?
        if (extras == null || mUserObject == null) {
            Log.i("happymama", BabyRuException("ProfileEditActivity didn't start, because exras = $extras, mUserObject = $mUserObject").message!!)
            finish()
            return
        }
        initToolbar()
        // Passing the lazy views here resolves them all, which works only because setContentView
        // has already run.
        profileEditViewModel = ProfileEditViewModel(this, findViewById<View>(R.id.my_progress) as RelativeLayout, mUserObject!!, mAvatarImageView
                , mCoverImageView, mNameEditText, mSecondNameEditText, mEmailValidationEdit
                , mCityTextView, mPhotoButton,
                mPregnancyTextView, mRelationShipTextView, mBirthTextView, mRepository!!)
        profileEditViewModel!!.fillView()
        // The callback is only created here; it reaches the view model in onStart, which runs
        // after onCreate.
        presenterCallback = PresenterCallback()
    }

    private inner class PresenterCallback: IPresenterProfileEditCallback {
        override fun showImageSelectDialog(callback: IImageSelectCallback) {
            imageSelectLib!!.show(this@ProfileEditActivity, callback)
        }
    }

    override fun onStart() {
        super.onStart()
        // The callback is handed over again each time the screen starts.
        profileEditViewModel!!.setCallback(presenterCallback as IPresenterProfileEditCallback)
    }

    private fun initToolbar() {
        supportActionBar!!.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The blank title and close icon make the up button read as dismissing the edit rather
        // than going back.
        supportActionBar!!.setHomeAsUpIndicator(ru.babyk.android.R.drawable.ic_close_white_24dp)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled screen may hand back no intent; the view model still hears of the result.
        profileEditViewModel!!.onActivityResult(requestCode, resultCode, data ?: Intent())
    }

    /**
     * Returning true makes the save menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.save_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                // The result reported is whatever the base class returns for the home item.
                return super.onOptionsItemSelected(item)
            }
            R.id.action_save -> {
                profileEditViewModel!!.editProfile()
                // True marks the item as handled, so the base class never sees it.
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * The same key is used by start to write the user and by onCreate to read it.
         */
        private const val ARG_USER = "user"
        /**
         * This lets Java callers write ProfileEditActivity.start without going through Companion.
         */
        @JvmStatic
        fun start(context: Context, userObject: UserObject) {
            val intent = Intent(context, ProfileEditActivity::class.java)
            intent.putExtra(ARG_USER, userObject)
            context.startActivity(intent)
        }
    }
}
