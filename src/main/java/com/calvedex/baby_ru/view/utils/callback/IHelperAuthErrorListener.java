/*
 * Holds one no-argument callback, onDissmiss, for the implementer to handle.
 */
package com.calvedex.baby_ru.view.utils.callback;

public interface IHelperAuthErrorListener {
    void onDissmiss();
}
