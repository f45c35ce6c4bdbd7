/*
 * Tracking calls for the welcome screen's skip, registration, login and custom events.
 */
package org.alrirex.auth.view.util;

public interface IHelperAnalyticsWelcome {
    void trackSkip();
    void trackReg();
    void trackRegSocial(int regSocial);
    void trackLogin();
    void trackLoginSocial(int regSocial);
    void trackEvent(int event, int button, String value);
}
