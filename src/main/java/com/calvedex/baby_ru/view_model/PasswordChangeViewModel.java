/*
 * Drives a password-change form: the button's click runs validate over the three fields and, when
 * all checks pass, sends the new, repeated and old passwords to Repository.userChangePassword
 * while a progress panel slides in. On success it shows a message and closes the screen through
 * onBackPressed, so the Context must be an Activity; server and validation errors both appear as
 * snackbars.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.Validators;

public class PasswordChangeViewModel implements View.OnClickListener {

    private Context mContext;
    private RelativeLayout progressDialog;
    private EditText mOldPassEdit;
    private EditText mNewPassEdit;
    private EditText mNewPassEditAgain;
    private Button mChangeBtn;

    private final Repository mRepository;

    public PasswordChangeViewModel(Context context,
                                   EditText oldPassEdit,
                                   EditText newPassEdit,
                                   EditText newPassEditAgain,
                                   Button changeBtn,
                                   RelativeLayout progress,
                                   Repository repository) {
        mContext = context;
        mOldPassEdit = oldPassEdit;
        mNewPassEdit = newPassEdit;
        mNewPassEditAgain = newPassEditAgain;
        mChangeBtn = changeBtn;
        progressDialog = progress;
        mRepository = repository;
        // The view model registers itself as the click listener, so constructing it is enough to
        // activate the button.
        mChangeBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        changePassword();
    }

    private void changePassword() {
        int validate_result = validate();
        // Zero means valid; any other value is the string resource of the first failed check,
        // shown directly as the message.
        if (validate_result == 0) {
            showProgress();
            // Arguments go in the order new password, repeated password, old password.
            mRepository.userChangePassword(mNewPassEdit.getText().toString(),
                    mNewPassEditAgain.getText().toString(),
                    mOldPassEdit.getText().toString(),
                    new IBooleanObject() {
                        @Override
                        public void result(Boolean resultObject) {
                            hideProgress();
                            MessageDisplay.snackbar(progressDialog).error(R.string.password_successfully_changed);
                            ((Activity) mContext).onBackPressed();
                        }

                        @Override
                        public void error(String message, int code) {
                            hideProgress();
                            MessageDisplay.snackbar(progressDialog).error(message);
                        }
                    });
        } else {
            MessageDisplay.snackbar(progressDialog).error(validate_result);
        }
    }

    /**
     * Checks run in order and the first failure wins, so empty fields are reported before length
     * or mismatch. Example: all three filled and the new password valid but different from the
     * repeat gives error_password_repeat.
     */
    private int validate() {
        int result = 0;
        if (mOldPassEdit.getText().toString().isEmpty())
            result = R.string.error_old_password_empty;
        else if (mNewPassEdit.getText().toString().isEmpty())
            result = R.string.error_new_password_empty;
        else if (mNewPassEditAgain.getText().toString().isEmpty())
            result = R.string.error_new_password_again_empty;
        else if (!Validators.isValidPassword(mNewPassEdit.getText().toString()))
            result = R.string.error_password_short;
        else if (!mNewPassEdit.getText().toString().equals(mNewPassEditAgain.getText().toString()))
            result = R.string.error_password_repeat;
        return result;
    }

    /**
     * Slides the panel up and shows it; hideProgress reverses this.
     */
    public void showProgress() {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        progressDialog.startAnimation(animation);
        progressDialog.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
        progressDialog.startAnimation(animation);
        progressDialog.setVisibility(View.GONE);
    }
}
