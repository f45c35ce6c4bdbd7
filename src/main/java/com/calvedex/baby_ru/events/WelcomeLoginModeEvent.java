/*
 * Wraps one WelcomeActivity.LoginMode in a final field; the constructor takes any value, null
 * included.
 */
package com.calvedex.baby_ru.events;

import com.calvedex.baby_ru.view.WelcomeActivity;

public class WelcomeLoginModeEvent {

    private final WelcomeActivity.LoginMode mLoginMode;

    public WelcomeLoginModeEvent(WelcomeActivity.LoginMode loginMode) {
        mLoginMode = loginMode;
    }

    public WelcomeActivity.LoginMode getLoginMode() {
        return mLoginMode;
    }

}
