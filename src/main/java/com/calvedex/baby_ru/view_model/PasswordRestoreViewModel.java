/*
 * Handles password recovery by email: the button runs restorePassword, which first rejects an
 * empty field with a snackbar, then uses the field's own isValid check and plays its wrong-input
 * animation on failure. A valid address goes to Repository.remindPassword while progress shows.
 * Success shows a snackbar, records analytics and calls the callback; failure records the error
 * code and shows the message in a dialog.
 */
package com.calvedex.baby_ru.view_model;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.custom_views.ValidationEmailEditText;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;
import com.calvedex.baby_ru.util.MessageDisplay;

public class PasswordRestoreViewModel {

    private Context mContext;
    private RelativeLayout progressDialog;
    private ValidationEmailEditText mEmailValidationEdit;
    private Button mRecoverButton;
    private final PasswordRestoreSuccessCallback mCallback;

    private final Repository mRepository;

    /**
     * Called only after the server confirms the reminder was sent.
     */
    public interface PasswordRestoreSuccessCallback {

        void onSuccess();

    }

    public PasswordRestoreViewModel(Context context,
                                    PasswordRestoreSuccessCallback callback,
                                    RelativeLayout progress,
                                    ValidationEmailEditText email,
                                    Button recover,
                                    Repository repository) {
        mContext = context;
        mCallback = callback;
        progressDialog = progress;
        mEmailValidationEdit = email;
        mRecoverButton = recover;
        mRepository = repository;

        mRecoverButton.setOnClickListener(v -> restorePassword());
    }

    /**
     * Checks only for emptiness; the email format is checked separately through isValid in
     * restorePassword.
     */
    private int validate() {
        int result = 0;
        if (mEmailValidationEdit.getText().isEmpty())
            result = R.string.error_email_empty;
        return result;
    }

    public void restorePassword() {
        int validate_result = validate();
        if (validate_result == 0) {
            // An invalid address triggers only the field animation, with no message and no
            // request.
            if (!mEmailValidationEdit.isValid()) {
                mEmailValidationEdit.startWrongAnimation();
            } else {
                showProgress();
                mRepository.remindPassword(mEmailValidationEdit.getText(), new IBooleanObject() {
                    @Override
                    public void result(Boolean resultObject) {
                        hideProgress();
                        MessageDisplay.snackbar(mRecoverButton).error(R.string.password_restored_text);
                        TrackUtils.WelcomeTracker.trackRestorePasswordSuccess(mContext);
                        mCallback.onSuccess();
                    }

                    @Override
                    public void error(String message, int code) {
                        hideProgress();
                        // The server error code is passed to analytics along with the failure.
                        TrackUtils.WelcomeTracker.trackRestorePasswordError(mContext, code);
                        MessageDisplay.dialog(mContext).error(message);
                    }
                });
            }
        } else {
            MessageDisplay.snackbar(mRecoverButton).error(validate_result);
        }
    }

    public void showProgress() {
        // Unlike the other view models, the progress panel may be null here, so both methods skip
        // the animation when it is absent.
        if (progressDialog != null) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
            progressDialog.startAnimation(animation);
            progressDialog.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        if (progressDialog != null) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
            progressDialog.startAnimation(animation);
            progressDialog.setVisibility(View.GONE);
        }
    }
}
