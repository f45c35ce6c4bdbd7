/*
 * Implements the debug-message hook with an empty body, so calls have no effect.
 */
package com.calvedex.baby_ru.view.utils;

public class HelperDebug implements IHelperDebug {
    private static final String LOG_TAG_APP = "babyapp";

    @Override
    public void showMessage(String message) {
    }
}
