/*
 * Contract implemented by HelperPopup; set must supply a context first, since without one the
 * implementation does nothing and showDialogRate returns false.
 */
package com.calvedex.baby_ru.view.utils;

import android.content.Context;

import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogAuthErrorListener;
import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogRateListener;

public interface IHelperPopup {

    void set(Context context);

    boolean showDialogRate(IDialogRateListener listener);

    void showDialogAuthError(int code, String description, IDialogAuthErrorListener listener);

    void showMessage(String text);

    void showMessage(int res);
}
