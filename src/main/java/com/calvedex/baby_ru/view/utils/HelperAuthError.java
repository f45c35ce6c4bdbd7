/*
 * Filters server error codes for authentication failures and asks the injected popup helper to
 * show an auth-error dialog for them. The dialog's dismissal comes back through an inner listener
 * and is forwarded to the listener last given to setListener, which is held weakly, so a listener
 * that has been collected is silently skipped.
 */
package com.calvedex.baby_ru.view.utils;

import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.server.Errors;
import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogAuthErrorListener;
import com.calvedex.baby_ru.view.utils.callback.IHelperAuthErrorListener;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class HelperAuthError implements IHelperAuthError {
    @Inject IHelperPopup helperPopup;

    private final IDialogAuthErrorListener listenerDialogAuthError;
    private WeakReference<IHelperAuthErrorListener> refListener;

    public HelperAuthError() {
        // Fills helperPopup from the application component, so it is set before checkError can use
        // it.
        BabyApplication.getComponent().inject(this);
        listenerDialogAuthError = new ListenerDialogAuthError();
    }

    @Override
    public void setListener(IHelperAuthErrorListener listener) {
        refListener = new WeakReference<>(listener);
    }

    @Override
    public boolean checkError(int errorCode, String errorText) {
        // Any non-auth code returns false with no side effects, leaving the error to the caller;
        // true means the dialog was requested.
        if (!(Errors.isAuthError(errorCode))) {
            return false;
        }
        helperPopup.showDialogAuthError(errorCode, errorText, listenerDialogAuthError);
        return true;
    }

    private class ListenerDialogAuthError implements IDialogAuthErrorListener {

        @Override
        public void onDismiss() {
            if (refListener != null && refListener.get() != null) {
                refListener.get().onDissmiss();
            }
        }
    }
}
