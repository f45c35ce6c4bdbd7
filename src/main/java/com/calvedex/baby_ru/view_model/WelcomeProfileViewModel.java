/*
 * Connects three welcome-screen buttons (login, register, continue without registering) to a
 * listener the host supplies, logging an analytics event before each callback. All wiring happens
 * in the constructor, so every button and the listener must exist when the object is built; it
 * holds no other state.
 */
package com.calvedex.baby_ru.view_model;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.TrackUtils;

public class WelcomeProfileViewModel{

    private final Context                        mContext;
    private final Button                         mLoginButton;
    private final Button                         mRegisterButton;
    private final Button                         mNoRegisterButton;
    private final WelcomeProfileClickListener mClickListener;

    public WelcomeProfileViewModel(Context mContext, Button mLoginButton, Button mRegisterButton, Button mNoRegisterButton, WelcomeProfileClickListener mClickListener) {
        this.mContext = mContext;
        this.mLoginButton = mLoginButton;
        this.mRegisterButton = mRegisterButton;
        this.mNoRegisterButton = mNoRegisterButton;
        this.mClickListener = mClickListener;

        this.mLoginButton.setOnClickListener(new LoginButtonOnClickListener());
        this.mRegisterButton.setOnClickListener(new RegisterButtonOnClickListener());
        this.mNoRegisterButton.setOnClickListener(new NoRegisterButtonOnClickListener());
    }

    /**
     * The host implements this to navigate; each method is called only after that button's
     * tracking event has been logged.
     */
    public interface WelcomeProfileClickListener {
        void goLogin();
        void goRegister();
        void goNoRegister();
    }

    private final class LoginButtonOnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            TrackUtils.WelcomeTracker.trackExistingUser(mContext);
            mClickListener.goLogin();
        }
    }

    private final class RegisterButtonOnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            TrackUtils.WelcomeTracker.trackNewUser(mContext);
            mClickListener.goRegister();
        }
    }

    private final class NoRegisterButtonOnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            TrackUtils.WelcomeTracker.trackUnreg(mContext);
            // The unregistered path logs two events: the choice itself, and a move to the next
            // screen named by a string resource.
            TrackUtils.WelcomeTracker.trackNext(mContext, mContext.getString(R.string.screen_welcome_unreg_popup_screen));
            mClickListener.goNoRegister();
        }
    }
}
