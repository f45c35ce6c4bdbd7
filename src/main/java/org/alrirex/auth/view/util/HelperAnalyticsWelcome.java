/*
 * Reports welcome-screen analytics through the injected navigator. Each tracking method sends the
 * same done event with a skip, registration or login parameter and, except for skip, a small JSON
 * value naming how the user signed up or in. Dependencies are injected in the constructor from the
 * library component, so that component must exist before the class is built.
 */
package org.alrirex.auth.view.util;

import javax.inject.Inject;

import org.alrirex.auth.LibAuth;
import org.alrirex.auth.R;
import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.view.INavigator;

public class HelperAnalyticsWelcome implements IHelperAnalyticsWelcome {
    /**
     * Marks the non-social path; getParamReg turns it into type full.
     */
    private static final int REG_TYPE_FULL = -1;

    @Inject
    INavigator navigator;
    @Inject
    ICacheAuth cacheAuth;

    public HelperAnalyticsWelcome() {
        LibAuth.getComponent().inject(this);
    }

    @Override
    public void trackSkip() {
        navigator.notifyLog(R.string.analytics_event_welcome_done, R.string.analytics_param_welcome_skip, null);
    }

    @Override
    public void trackReg() {
        navigator.notifyLog(R.string.analytics_event_welcome_done, R.string.analytics_param_welcome_reg, getParamReg(REG_TYPE_FULL));
    }

    @Override
    public void trackRegSocial(int regSocial) {
        String param = getParamReg(regSocial);
        navigator.notifyLog(R.string.analytics_event_welcome_done, R.string.analytics_param_welcome_reg, param);
    }

    @Override
    public void trackLogin() {
        navigator.notifyLog(R.string.analytics_event_welcome_done, R.string.analytics_param_welcome_auth, getParamReg(REG_TYPE_FULL));
    }

    @Override
    public void trackLoginSocial(int regSocial) {
        String param = getParamReg(regSocial);
        navigator.notifyLog(R.string.analytics_event_welcome_done, R.string.analytics_param_welcome_auth, param);
    }

    @Override
    public void trackEvent(int event, int button, String value) {
        navigator.notifyLog(event, button, value);
    }

    /**
     * -1 gives {"type":"full"}, the site id held in the auth cache gives the second label, and any
     * other number falls back to the last label.
     */
    private String getParamReg(int paramReg) {
        String site;

        if (paramReg == REG_TYPE_FULL) {
            site = "full";
        } else if (paramReg == cacheAuth.getSiteMailru()) {
            site = "mailru";
        } else {
            site = "vk";
        }

        return String.format("{\"type\":\"%s\"}", site);
    }
}
