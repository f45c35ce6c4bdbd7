/*
 * Adapts the shared login view model to the welcome flow. It hands the base class a
 * welcome-specific auth tracker, sends progress changes to an optional ProgressDisplay, goes
 * straight to the next page after an old-style login succeeds, and opens password recovery from
 * its own button. goRegister is empty, so this screen does not navigate to registration.
 */
package com.calvedex.baby_ru.view_model;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calvedex.baby_ru.custom_views.ValidationEmailEditText;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.util.WelcomeAuthTrackHelper;
import com.calvedex.baby_ru.view.RecoverPasswordDialogActivity;

public class WelcomeLoginViewModel extends LoginViewModel{

    private final Context         mContext;
    private final Fragment        mFragment;
    private final Button          mRecoverPasswordButton;
    private final ProgressDisplay mProgressDisplay;

    public  WelcomeLoginViewModel(Context context, Fragment fragment, ProgressDisplay progressDisplay, ValidationEmailEditText emailValidationEditText, EditText passwordEditText, Button loginButton, Button recoverPasswordButton, Repository repository) {
        super(context, new WelcomeAuthTrackHelper(context), emailValidationEditText, passwordEditText, loginButton, null, repository);
        this.mContext = context;
        this.mFragment = fragment;
        this.mProgressDisplay = progressDisplay;
        this.mRecoverPasswordButton = recoverPasswordButton;

        this.mRecoverPasswordButton.setOnClickListener(new RecoverPasswordOnClickListener());
    }

    /* Override methods */
    @Override
    protected void goRegister() {
    }

    @Override
    public void showProgress() {
        // The progress display may be null; showProgress and hideProgress then do nothing.
        if(this.mProgressDisplay != null){
            this.mProgressDisplay.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        if(this.mProgressDisplay != null){
            this.mProgressDisplay.hideProgress();
        }
    }

    @Override
    protected void onOldLoginSuccess() {
        // Uses the base class's goNextPage, so this flow continues without any extra step.
        goNextPage();
    }

    /* Private methods */
    private void goRecover(){
        Intent intent = new Intent(mContext, RecoverPasswordDialogActivity.class);
        // The recovery screen is launched through the fragment, not through the stored context.
        RecoverPasswordDialogActivity.startActivityWithAnimation(intent, mFragment, true);
    }

    /* Inner classes */
    private class RecoverPasswordOnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            goRecover();
        }
    }
}
