/*
 * Single-method contract for showing a debug text; HelperInterstitial sends ad load errors through
 * it.
 */
package com.calvedex.baby_ru.view.utils;

public interface IHelperDebug {
    void showMessage(String message);
}
