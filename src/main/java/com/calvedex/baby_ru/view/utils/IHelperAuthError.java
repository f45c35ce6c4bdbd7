/*
 * Checks an error code and message, returning a boolean, and accepts an IHelperAuthErrorListener
 * through setListener.
 */
package com.calvedex.baby_ru.view.utils;

import com.calvedex.baby_ru.view.utils.callback.IHelperAuthErrorListener;

public interface IHelperAuthError {

    boolean checkError(int errorCode, String message);

    void setListener(IHelperAuthErrorListener listener);
}
