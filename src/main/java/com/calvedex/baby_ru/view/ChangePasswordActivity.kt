/*
 * Lets the user enter an old password, a new one and a repeat of it, and passes every edit and the
 * button press to an injected presenter. The presenter answers through an inner listener that
 * shows errors in a snackbar, enables or disables the button and closes the screen. Injection must
 * happen in onCreate before the views are wired and the listener is registered, because both use
 * the lateinit presenter. Callers open the screen with startForResult, and the only place the
 * shown code sets RESULT_OK is the listener's finish.
 */
package com.calvedex.baby_ru.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.google.android.material.snackbar.Snackbar
import com.calvedex.baby_ru.R
import com.calvedex.baby_ru.app.BabyApplication
import com.calvedex.baby_ru.view.presenter.IPresenterChangePassword
import com.calvedex.baby_ru.view.presenter.callback.IPresenterChangePasswordListener
import javax.inject.Inject

class ChangePasswordActivity : ActivityBase() {
    /**
     * Views are looked up on first access, so they must not be read before setContentView;
     * findViewById yields null for an id missing from the layout, which is why later calls use ?.
     * or !!.
     */
    private val etOldPassword by lazy { findViewById<EditText>(R.id.et_old_password) }
    private val etNewPassword by lazy { findViewById<EditText>(R.id.et_new_password) }
    private val etRepeatPassword by lazy { findViewById<EditText>(R.id.et_repeat_password) }
    private val btnChangePassword by lazy { findViewById<Button>(R.id.btn_change_password) }

    @Inject
    lateinit var presenterChangePassword: IPresenterChangePassword

    /**
     * One watcher instance is shared by all three fields, so an edit in any of them sends the
     * whole form to the presenter.
     */
    private var passwordTextChangeListener: PasswordTextChangeListener = PasswordTextChangeListener()

    /**
     * The presenter holds its listener weakly: the screen keeps it, or the server's answer finds
     * it collected.
     */
    private val changePasswordListener = ChangePasswordListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before initViews and setListener, which both use the presenter; reading a lateinit
        // property earlier throws UninitializedPropertyAccessException.
        BabyApplication.getComponent().inject(this)
        setContentView(R.layout.activity_change_password)

        initViews()
        setToolbar()
        presenterChangePassword.setListener(changePasswordListener)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // The toolbar's up arrow arrives as android.R.id.home and is handled like the back
            // button.
            item.itemId == android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun initViews() {
        // No checking happens here: the presenter receives the three texts unchanged.
        btnChangePassword?.setOnClickListener {
            presenterChangePassword
                    .onChangePasswordClick(
                            etOldPassword!!.text.toString(),
                            etNewPassword!!.text.toString(),
                            etRepeatPassword!!.text.toString()
                    )
        }

        etOldPassword?.addTextChangedListener(passwordTextChangeListener)
        etNewPassword?.addTextChangedListener(passwordTextChangeListener)
        etRepeatPassword?.addTextChangedListener(passwordTextChangeListener)
    }

    private fun setToolbar() {
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        // The !! relies on setSupportActionBar having just installed the toolbar as the action
        // bar.
        supportActionBar!!.setTitle(R.string.activity_change_password_title)
        supportActionBar!!.setHomeAsUpIndicator(ru.babyk.android.R.drawable.ic_arrow_back_black_24dp)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Presenter callbacks can arrive after the screen has closed; showError skips the snackbar
     * then.
     */
    private fun isActivityNotDestroy(): Boolean {
        return !isDestroyed && !isFinishing
    }

    private inner class PasswordTextChangeListener : TextWatcher {

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Reads all three fields rather than s, so each keystroke reports the full form state
            // and not just the edited field.
            presenterChangePassword.onPasswordTextChange(etOldPassword!!.text.toString(), etNewPassword!!.text.toString(), etRepeatPassword!!.text.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable) {}
    }

    private inner class ChangePasswordListener : IPresenterChangePasswordListener {

        override fun showError(error: String) {
            if (isActivityNotDestroy()) {
                Snackbar.make(findViewById(android.R.id.content), error, Snackbar.LENGTH_SHORT).show()
            }
        }

        override fun changeButtonEnableState(isEnable: Boolean) {
            btnChangePassword?.isEnabled = isEnable
        }

        override fun finish() {
            // The result is set before finishing so the caller's onActivityResult sees RESULT_OK;
            // the qualified call reaches the activity's finish, since a bare finish() here would
            // call this method again.
            setResult(Activity.RESULT_OK)
            this@ChangePasswordActivity.finish()
        }
    }

    companion object {

        /**
         * requestCode is the one the caller matches in onActivityResult.
         */
        @JvmStatic
        fun startForResult(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, ChangePasswordActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }

}
