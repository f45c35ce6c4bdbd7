/*
 * Opens and closes library dialogs. set supplies the context and must come before any show call,
 * and cancel closes the dialog opened last.
 */
package org.alrirex.auth.view.util;

import android.content.Context;
import android.view.View;

import org.alrirex.auth.view.ui.dialog.callback.IDialogChildListener;
import org.alrirex.auth.view.ui.dialog.callback.IDialogPasswordRecoveryListener;
import org.alrirex.auth.view.ui.dialog.callback.IDialogPregnancyListener;
import org.alrirex.auth.view.util.callback.IDialogCalendarListener;

public interface IHelperDialog {
    void set(Context context);

    void showCalendar(IDialogCalendarListener listener, long initialDate);
    void showPregnancy(IDialogPregnancyListener listener, int weeks, int days, long initialDate);
    void showPasswordRecovery(IDialogPasswordRecoveryListener listener, View anchor);
    void showDialogChild(String childId, IDialogChildListener listener);
    void showDialogWebView(String url, IHelperWebViewListener listener);

    /**
     * Does nothing when no dialog is open.
     */
    void cancel();
}
