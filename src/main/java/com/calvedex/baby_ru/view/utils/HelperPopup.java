/*
 * Shows a rate dialog, an auth error dialog, or a toast using a context given through set, holding
 * both that context and the last dialog it showed weakly. Showing a new dialog cancels the
 * remembered one first, so at most one dialog opened here is tracked at a time. Without a context
 * every method does nothing, and showDialogRate returns false.
 */
package com.calvedex.baby_ru.view.utils;

import android.content.Context;
import android.widget.Toast;

import com.calvedex.baby_ru.util.GetFeedbackUtils;
import com.calvedex.baby_ru.view.ActivityBase;
import com.calvedex.baby_ru.view.ui.dialogs.DialogAuthError;
import com.calvedex.baby_ru.view.ui.dialogs.IDialogBase;
import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogAuthErrorListener;
import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogRateListener;

import java.lang.ref.WeakReference;

public class HelperPopup implements IHelperPopup {

    public HelperPopup() {

    }

    //region Variables
    private WeakReference<Context> refContext;
    private WeakReference<IDialogBase> refDialog;
    //endregion

    @Override
    public boolean showDialogRate(IDialogRateListener listener) {
        // Returns false when set was never called or the context was collected.
        if (refContext == null || refContext.get() == null) {
            return false;
        }
        // The old dialog is cancelled before the ActivityBase check below, so a non-activity
        // context still closes it and then returns false.
        if (refDialog != null && refDialog.get() != null) {
            refDialog.get().cancel();
        }

        if (!(refContext.get() instanceof ActivityBase)) {
            return false;
        }

        IDialogBase dialog = new GetFeedbackUtils((ActivityBase) refContext.get(), listener);
        dialog.show();

        // Remembered weakly so the next show call can cancel it.
        refDialog = new WeakReference<>(dialog);

        return true;
    }

    @Override
    public void set(Context context) {
        this.refContext = new WeakReference<>(context);
    }

    @Override
    public void showDialogAuthError(int code, String description, IDialogAuthErrorListener listener) {

        Context context = refContext != null
                ? refContext.get()
                : null;

        // instanceof is false for null, so this one check covers a missing, collected or
        // non-ActivityBase context, and nothing is cancelled in those cases.
        if (!(context instanceof ActivityBase)) {
            return;
        }

        if (refDialog != null && refDialog.get() != null) {
            refDialog.get().cancel();
        }

        IDialogBase dialog = new DialogAuthError((ActivityBase) context, code, description, listener);
        dialog.show();

        refDialog = new WeakReference<>(dialog);

    }

    @Override
    public void showMessage(String text) {
        if (refContext != null && refContext.get() != null) {
            Toast.makeText(refContext.get(), text, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMessage(int res) {
        if (refContext != null && refContext.get() != null) {
            // Resolves the string resource, then shows it through showMessage(String).
            showMessage(refContext.get().getString(res));
        }
    }

}
