/*
 * Shows the library's dialogs one at a time for a context supplied beforehand. Both the context
 * and the current dialog are held through weak references, so the helper does not keep them alive.
 * set must be called before any show method, and each show method does nothing while no live
 * context is held. Opening a dialog cancels the one still open, and cancel closes the current one.
 */
package org.alrirex.auth.view.util;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;

import org.alrirex.auth.view.ui.dialog.DialogCalendar;
import org.alrirex.auth.view.ui.dialog.DialogChildMore;
import org.alrirex.auth.view.ui.dialog.DialogPasswordRecovery;
import org.alrirex.auth.view.ui.dialog.DialogPregnancy;
import org.alrirex.auth.view.ui.dialog.DialogWebView;
import org.alrirex.auth.view.ui.dialog.IDialog;
import org.alrirex.auth.view.ui.dialog.callback.IDialogChildListener;
import org.alrirex.auth.view.ui.dialog.callback.IDialogPasswordRecoveryListener;
import org.alrirex.auth.view.ui.dialog.callback.IDialogPregnancyListener;
import org.alrirex.auth.view.util.callback.IDialogCalendarListener;

public class HelperDialog implements IHelperDialog {
    /**
     * Cleared once nothing else holds the context; after that, show calls do nothing until set is
     * called again.
     */
    private WeakReference<Context> refContext;
    /**
     * Holds only the last dialog passed to showDialog, which is cancelled when another dialog is
     * shown or cancel is called.
     */
    private WeakReference<IDialog> refDialog;

    @Override
    public void set(Context context) {
        refContext = new WeakReference<>(context);
    }
    
    @Override
    public void showCalendar(IDialogCalendarListener listener, long initialDate) {
        if (refContext == null || refContext.get() == null) {
            return;
        }

        showDialog(new DialogCalendar(refContext.get(), initialDate, listener));
    }

    @Override
    public void showPregnancy(IDialogPregnancyListener listener, int weeks, int days, long initialDate) {
        if (refContext == null || refContext.get() == null) {
            return;
        }

        showDialog(new DialogPregnancy(refContext.get(), weeks, days, initialDate, listener));
    }

    @Override
    public void showPasswordRecovery(IDialogPasswordRecoveryListener listener, View anchor) {
        if (refContext == null || refContext.get() == null) {
            return;
        }

        showDialog(new DialogPasswordRecovery(refContext.get(), listener, anchor));
    }

    @Override
    public void showDialogChild(String childId, IDialogChildListener listener) {
        if (refContext == null || refContext.get() == null) {
            return;
        }

        showDialog(new DialogChildMore(refContext.get(), childId, listener));
    }

    @Override
    public void showDialogWebView(String url, IHelperWebViewListener listener) {
        if (refContext == null || refContext.get() == null) {
            return;
        }

        showDialog(new DialogWebView(refContext.get(), url, listener));
    }

    @Override
    public void cancel() {
        if (refDialog != null && refDialog.get() != null) {
            refDialog.get().cancel();
        }
    }

    /**
     * Cancels before storing the new reference, because afterwards the old dialog could no longer
     * be reached.
     */
    private void showDialog(IDialog dialog) {
        if (refDialog != null && refDialog.get() != null) {
            refDialog.get().cancel();
        }

        refDialog = new WeakReference<>(dialog);
        refDialog.get().show();
    }
}
