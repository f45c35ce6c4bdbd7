/*
 * Carries a WelcomeActivity.LoginMode and an animate flag, both final and fixed at construction.
 */
package com.calvedex.baby_ru.events;

import com.calvedex.baby_ru.view.WelcomeActivity;

public class WelcomeGoAuthEvent {

    private final WelcomeActivity.LoginMode mLoginMode;
    private final boolean mAnimate;

    /**
     * Delegates with animate false, so this short form never requests animation.
     */
    public WelcomeGoAuthEvent(WelcomeActivity.LoginMode loginMode) {
        this(loginMode, false);
    }

    public WelcomeGoAuthEvent(WelcomeActivity.LoginMode loginMode, boolean animate) {

        mLoginMode = loginMode;
        mAnimate = animate;
    }

    public WelcomeActivity.LoginMode getLoginMode() {
        return mLoginMode;
    }

    public boolean isAnimate() {
        return mAnimate;
    }

}
