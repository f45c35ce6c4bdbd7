/*
 * Drives a screen where a user who started a social sign-in confirms an email, and a password when
 * the server asks for one, before being logged in. The constructor prefills the email from the
 * auth data, wires the submit button to registerWithEmail and may hide the password field.
 * registerWithEmail checks the field, shows the progress panel and passes the email, the optional
 * password and the social uid, site, token and name to loginOnServer, which calls the repository.
 * On success it records analytics, stores the returned user and notifies the LoginListener. An
 * error ending in "106" reveals the password field, so the next submit also sends a password.
 */
package com.calvedex.baby_ru.view_model;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.app.Preference;
import com.calvedex.baby_ru.custom_views.ValidationEmailEditText;
import org.alrirex.model.UserObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.ISocialLoginCallback;
import com.calvedex.baby_ru.util.AuthTrackHelper;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.WelcomeAuthTrackHelper;

public class EnterEmailViewModel {
    private final ValidationEmailEditText mEmailValidationEdit;
    private final Button mSubmitButton;
    private final Repository mRepository;
    /**
     * Supplies the prefilled email and the uid, site, token and name that go with every login
     * request.
     */
    private final SocialAuthViewModel.AuthData authData;
    private EditText mPasswordEditText;
    private Context mContext;
    private RelativeLayout progressDialog;
    private LoginListener loginListener;

    public EnterEmailViewModel(Context context, RelativeLayout progressDialog,
                               ValidationEmailEditText emailValidationEdit, EditText editText, Button submitButton,
                               SocialAuthViewModel.AuthData authData, boolean showPassword,
                               LoginListener loginListener, Repository mRepository) {
        this.mContext = context;
        this.progressDialog = progressDialog;
        this.mEmailValidationEdit = emailValidationEdit;
        this.mPasswordEditText = editText;
        this.mSubmitButton = submitButton;
        this.authData = authData;
        this.loginListener = loginListener;
        this.mRepository = mRepository;
        mSubmitButton.setOnClickListener(new SubmitClickListener());
        mEmailValidationEdit.setText(authData.getEmail());

        // While the field is hidden, registerWithEmail sends a null password, because it reads the
        // field only when it is VISIBLE.
        if (!showPassword) hidePasswordField();
    }

    /**
     * Returns a string resource id to show, or 0 when nothing is wrong. Only emptiness is checked
     * here; the email format is checked afterwards by isValid in registerWithEmail.
     */
    private int validate() {
        int result = 0;
        if (this.mEmailValidationEdit.getText().isEmpty()) {
            result = R.string.error_email_empty;
        }
        return result;
    }

    public void registerWithEmail() {
        int validate_result = validate();
        if (validate_result != 0) {
            MessageDisplay.snackbar(progressDialog).error(validate_result);
            return;
        }

        // A badly formatted address plays the field's wrong-input animation instead of a snackbar,
        // and no request is sent.
        if (!mEmailValidationEdit.isValid()) {
            mEmailValidationEdit.startWrongAnimation();
            return;
        }
        // to server with all params
        showProgress();

        // Stays null unless the password field is visible, for example after a 106 error revealed
        // it; the trimmed text is sent.
        String password = null;
        if (mPasswordEditText.getVisibility() == View.VISIBLE)
            password = mPasswordEditText.getText().toString().trim();
        loginOnServer(mEmailValidationEdit.getText().trim(), password,
                authData.getUid(), authData.getSite(), authData.getToken(), authData.getName());
    }

    /**
     * Slides the panel up from the bottom and shows it. hideProgress mirrors this with
     * slide_down_bottom and GONE.
     */
    public void showProgress() {
        Animation enterAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        progressDialog.startAnimation(enterAnimation);
        progressDialog.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        Animation enterAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
        progressDialog.startAnimation(enterAnimation);
        progressDialog.setVisibility(View.GONE);
    }

    private void loginOnServer(String email, String password, String uid, final int site, String token, String name) {
        showProgress();
        mRepository.loginSocialUser(name, email, uid, site, token, password, new ISocialLoginCallback() {
            @Override
            public void single_result(UserObject mSocialLigonUserList, boolean newUser) {
                // Planning is checked first, so a user flagged as both planning and pregnant is
                // tracked as PLANNING; a user with neither flag counts as MOM.
                TrackUtils.WelcomeTracker.PregnancyStatus status ;
                if (mSocialLigonUserList.isPlanning()) {
                    status = TrackUtils.WelcomeTracker.PregnancyStatus.PLANNING;
                } else if (mSocialLigonUserList.isPregnant()) {
                    status = TrackUtils.WelcomeTracker.PregnancyStatus.PREGNANT;
                } else {
                    status = TrackUtils.WelcomeTracker.PregnancyStatus.MOM;
                }
                AuthTrackHelper mTrackHelper = new WelcomeAuthTrackHelper(mContext);
                // New accounts are tracked as a registration with the pregnancy status. Existing
                // accounts are tracked as a successful login through WelcomeAuthTrackHelper.
                if (newUser) {
                    TrackUtils.WelcomeTracker.trackRegistrationOk(mContext, getRegTypeForSite(site), status);
                } else {
                    mTrackHelper.trackSuccess(getRegTypeForSite(site));
                }
                hideProgress();
                Preference.resetTimeWhenSnackbarWasClosed(mContext);
                // The user is set before the listener is notified, so any reaction to
                // onLoginSuccess happens after the current user has been stored.
                Config.setCurrentUser(mSocialLigonUserList, mContext);
                loginListener.onLoginSuccess();
            }

            @Override
            public void error(String err, int code) {
                hideProgress();
                // error 106: the server requires a password for this account
                if (err.endsWith("106")) {
                    showPasswordField();
                } else {
                    // Any other error appears in a dialog, and the password field keeps its
                    // current visibility.
                    MessageDisplay.dialog(mContext).error(err);
                }
            }
        });
    }

    /**
     * Maps the site code to a tracking label: 2 gives "vk", 3 gives "fb", and any other value,
     * such as 1, gives "unknown".
     */
    private String getRegTypeForSite(int siteInt) {
        String site;
        switch (siteInt) {
            case 2:
                site = "vk";
                break;
            case 3:
                site = "fb";
                break;
            default:
                site = "unknown";
                break;
        }
        return site;
    }

    private void showPasswordField() {
        mPasswordEditText.setVisibility(View.VISIBLE);
    }

    private void hidePasswordField() {
        mPasswordEditText.setVisibility(View.GONE);
    }

    private final class SubmitClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            registerWithEmail();
        }
    }

    public interface LoginListener {
        void onLoginSuccess();
    }
}
