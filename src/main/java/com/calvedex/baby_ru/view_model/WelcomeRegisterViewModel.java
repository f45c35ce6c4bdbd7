/*
 * Runs the registration form on a welcome screen. The constructor attaches click listeners to the
 * register and license buttons and logs a guest tracking event. It then refills the name, email
 * and password fields from any registration info kept in Config. A register click checks the
 * fields locally in a fixed order, then asks the email widget for its own check, and then makes an
 * asynchronous server check through Repository. On success the data is saved to Config and an
 * event bus post moves the welcome flow to INFO mode; server codes 100 and 111 show a snackbar.
 */
package com.calvedex.baby_ru.view_model;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.custom_views.ValidationEmailEditText;
import com.calvedex.baby_ru.events.WelcomeGoAuthEvent;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.util.Validators;
import com.calvedex.baby_ru.view.UserAgreementActivity;
import com.calvedex.baby_ru.view.WelcomeActivity;

import de.greenrobot.event.EventBus;

import timber.log.Timber;

public class WelcomeRegisterViewModel {

    private final Context mContext;
    private final Fragment mFragment;
    private final ProgressDisplay mProgressDisplay;
    private final EditText mNameEdit;
    private final ValidationEmailEditText mEmailValidationEdit;
    private final EditText mPasswordEdit;
    private final Repository mRepository;
    private final Button mRegisterButton;
	private final Button mLicenseButton;

    /**
     * Listeners are attached before fillView runs, and fillView puts back values that an earlier
     * successful server check stored in Config.
     */
    public WelcomeRegisterViewModel(
		    Context context,
		    Fragment fragment,
		    ProgressDisplay progressDisplay,
		    EditText name,
            ValidationEmailEditText email,
            EditText password,
            Button register,
			Button license,
			Repository repository) {

        mContext = context;
        mFragment = fragment;

        // progress display
        mProgressDisplay = progressDisplay;

        // fields
        mNameEdit = name;
        mEmailValidationEdit = email;
        mPasswordEdit = password;
        mRegisterButton = register;
		mLicenseButton = license;
        mRepository = repository;

        mRegisterButton.setOnClickListener(new RegisterOnClickListener());
		mLicenseButton.setOnClickListener(new LicenseOnClickListener());

	    TrackUtils.userGuestTrackEvent(mContext, "Registration");

        fillView();
    }

    private void fillView(){
        Config.RegistrationInfo registrationInfo = Config.getRegistrationInfo();
        if(registrationInfo!=null){
            mNameEdit.setText(registrationInfo.getName());
            mEmailValidationEdit.setText(registrationInfo.getEmail());
            mPasswordEdit.setText(registrationInfo.getPassword());
        }
    }


    /**
     * Returns 0 when every check passes, otherwise the string resource id of the first failing
     * check. The order is name empty, name format, email empty, password empty, password format,
     * so an empty name and an empty password together report only the name error. Email format is
     * not checked here; register asks the email widget instead.
     */
    private int validate(){
        int result = 0;
        if(getName().isEmpty()){
            result = R.string.error_name_empty;
        }
        else if(!Validators.isValidName(getName())){
            result = R.string.error_name_1_word_only;
        }
        else if(getEmail().isEmpty()){
            result = R.string.error_email_empty;
        }
        else if(getPassword().isEmpty()){
            result = R.string.error_password_empty;
        }
        else if(!Validators.isValidPassword(getPassword())){
            result = R.string.error_password_short;
        }
        return result;
    }

    /**
     * The password is not trimmed, so leading and trailing spaces stay in the value passed to
     * isValidPassword and to the server.
     */
    private String getPassword() {
        return mPasswordEdit.getText().toString();
    }

    private String getEmail(){
        return mEmailValidationEdit.getText();
    }

    /**
     * The name is trimmed before every use, so "  Ann  " is checked, sent and saved as "Ann", and
     * a name of only spaces counts as empty.
     */
    private String getName(){
        return mNameEdit.getText().toString().trim();
    }

    public void register(){
        int validate_result = validate();
        if(validate_result == 0){
            // Local checks have passed here, but an email the widget rejects only plays its
            // animation and shows no snackbar.
            if(!mEmailValidationEdit.isValid()){
                mEmailValidationEdit.startWrongAnimation();
            }
            else {
                // Progress is shown before the asynchronous call and hidden in both the result
                // callback and the error callback.
                showProgress();
                mRepository.validateRegistrationData(getName(), getEmail(), getPassword(), new IBooleanObject() {
                    @Override
                    public void result(Boolean result) {
                        hideProgress();

	                    // The fields are read again when the callback runs, and the values are
	                    // saved to Config, where fillView finds them the next time the form is
	                    // built.
	                    Config.setRegistrationInfo(new Config.RegistrationInfo(getName(), getEmail(), getPassword()));
	                    goRegisterInfo();
                    }

                    @Override
                    public void error(String error, int errorCode) {
                        hideProgress();
                        int errorResId = 0;
                        // Only codes 100 and 111 map to a message. Any other code leaves
                        // errorResId at 0, so nothing is shown and the error text only reaches the
                        // debug log.
                        switch (errorCode){
                            case 100:
                                errorResId = R.string.error_100;
                                break;
                            case 111:
                                errorResId = R.string.error_111;
                                break;
                        }

                        if(errorResId != 0){
                            MessageDisplay.snackbar(mNameEdit).error(errorResId);
                        }

                        Timber.d(error);
                    }
                });
            }
        }
        else {
            // Here validate_result is the string resource id of the first failed check.
            MessageDisplay.snackbar(mNameEdit).error(validate_result);
        }
    }

    private void goRegisterInfo(){
        // The keyboard is hidden before the event switches the welcome flow to INFO mode.
        Utils.hideKeyboard(mContext, mNameEdit);
        EventBus.getDefault().post(new WelcomeGoAuthEvent(WelcomeActivity.LoginMode.INFO, true));
    }

	private void showLicense() {
		Intent intent = new Intent(mContext, UserAgreementActivity.class);
		mContext.startActivity(intent);
	}

	/**
	 * Both progress methods do nothing when no ProgressDisplay was supplied.
	 */
	public void showProgress() {
        if(mProgressDisplay != null) mProgressDisplay.showProgress();
    }

    public void hideProgress() {
        if(mProgressDisplay != null) mProgressDisplay.hideProgress();
    }

    private class RegisterOnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            register();
        }
    }

	private class LicenseOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// The tap is tracked before the user agreement screen is started from the stored
			// context.
			TrackUtils.WelcomeTracker.trackLicense(mContext);
			showLicense();
		}
	}
}
