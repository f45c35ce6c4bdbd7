/*
 * Base class for e-mail and password login. The constructor wires the sign-in button and an
 * optional register button. A sign-in click checks connectivity, validates the fields and then
 * calls Repository.loginOldUser. On success it stores the returned user, clears the
 * unauthenticated status, tracks success and hands control to the subclass through
 * onOldLoginSuccess; on failure it shows the server message in a dialog and tracks the error.
 * Subclasses decide how progress is shown, what follows success and how registration opens.
 */
package com.calvedex.baby_ru.view_model;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.app.Preference;
import com.calvedex.baby_ru.custom_views.ValidationEmailEditText;
import org.alrirex.model.UserObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IUserObject;
import com.calvedex.baby_ru.util.AuthTrackHelper;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.util.Validators;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;

import java.util.List;

/**
 * Базовая ViewModel для входа по e-mail и паролю
 */
public abstract class LoginViewModel {

    /**
     * Registration-type label attached to every success and error that the login request tracks.
     */
    protected static final String REG_TYPE_FULL = "full";
    private final Repository mRepository;
    private Button mRegisterButton;
    protected SocialAuthViewModel.AuthData authData;
    private ValidationEmailEditText mEmailValidationEdit;
    private EditText mPasswordEdit;
    private Button mSignInButton;
    protected Context mContext;
    protected static  final int REQUEST_CODE_EMAIL = 101;
    private AuthTrackHelper trackHelper;

    public LoginViewModel(Context context, AuthTrackHelper trackHelper, ValidationEmailEditText mEmailValidationEdit, EditText pass, Button login, Button register, Repository repository) {
        mContext = context;
        this.trackHelper = trackHelper;

        this.mPasswordEdit = pass;
        this.mSignInButton = login;

        this.mRegisterButton = register;
        this.mEmailValidationEdit = mEmailValidationEdit;
        this.mRepository = repository;

        this.mSignInButton.setOnClickListener(new SignInOnClickListener());

        // The register button is optional; passing null leaves only sign-in wired.
        if (mRegisterButton != null) {
            this.mRegisterButton.setOnClickListener(new RegisterOnClickListener());
        }

        // A guest "Login" event is tracked once each time a view model is constructed.
        TrackUtils.userGuestTrackEvent(mContext, "Login");
    }

    private class RegisterOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            goRegister();
        }
    }

    private class SignInOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // With no connection the click ends here: the fields are not validated and no request
            // is sent.
            if (!Utils.checkConnectInternet(mContext))
                return;

            login();
        }
    }

    /**
     * Checking input fields before signing in.
     *
     * @return the string resource id of the error message, or 0 if the input is valid
     */
    private int validate() {
        // Checks run in order and the first failure wins. For example, an empty e-mail with an
        // empty password reports only error_email_empty. The e-mail is trimmed before its empty
        // check but the password is not, so a password of spaces passes the empty check and goes
        // on to isValidPassword.
        int result = 0;

        if (mEmailValidationEdit.getText().trim().isEmpty()) {
            result = R.string.error_email_empty;
        } else if (mPasswordEdit.getText().toString().isEmpty()) {
            result = R.string.error_password_empty;
        } else if (!Validators.isValidPassword(mPasswordEdit.getText().toString())) {
            result = R.string.error_password_short;
        }

        return result;
    }

    private void login() {
        int validate_result = validate();
        if (validate_result == 0) {
            // validate only checks that the e-mail is non-empty. Its format is checked here by the
            // field itself, and a bad format plays the wrong-input animation instead of showing a
            // message.
            if (!mEmailValidationEdit.isValid()) {
                mEmailValidationEdit.startWrongAnimation();
            } else {
                // Progress is shown before the request and hidden in both the success and error
                // callbacks, so each path must keep its hideProgress call.
                showProgress();
                mRepository.loginOldUser(mEmailValidationEdit.getText(), mPasswordEdit.getText().toString(), new IUserObject() {
                    @Override
                    public void result(List<UserObject> feedItems) {
                    }

                    // Only single_result and error act; a list result is ignored.
                    @Override
                    public void single_result(UserObject object) {
                        hideProgress();

                        // The snackbar timer is reset, the user saved and the unauthenticated
                        // status cleared before onOldLoginSuccess, so the subclass hook runs after
                        // the stored state is updated.
                        Preference.resetTimeWhenSnackbarWasClosed(mContext);

                        Config.setCurrentUser(object, mContext);

                        Config.setUnAuthUserStatus(null, mContext);
                        trackHelper.trackSuccess(REG_TYPE_FULL);
                        onOldLoginSuccess();
                        Utils.hideKeyboard(mContext, mEmailValidationEdit.getEditValue());
                    }

                    @Override
                    public void error(String err, int statusCode) {
                        hideProgress();
                        MessageDisplay.dialog(mContext).error(err);
                        trackHelper.trackError(REG_TYPE_FULL, err, statusCode);
                    }
                });
            }
        } else {
            // A validation failure is a string resource id, shown in a snackbar anchored to the
            // password field.
            MessageDisplay.snackbar(mPasswordEdit).error(validate_result);
        }
    }

    protected abstract void showProgress();

    protected abstract void hideProgress();

    protected abstract void onOldLoginSuccess();

    /**
     * Resets the saved menu position to 0 and opens ActivityPageMain in a new task, clearing
     * the back stack.
     */
    protected void goNextPage() {
        Preference.saveMenuPositionToPref(0, mContext);
        Intent intent = new Intent(mContext, ActivityPageMain.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        mContext.startActivity(intent);
    }

    /**
     * Lifecycle hooks with empty defaults. Subclasses override the ones they need, as
     * LoginDialogViewModel does with onResume.
     */
    public void onResume(){}

    public void onDestroy(){}

    protected abstract void goRegister();
}
