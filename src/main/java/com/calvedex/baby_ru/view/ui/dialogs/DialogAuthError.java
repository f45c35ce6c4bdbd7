/*
 * Shows a modal error dialog whose message combines a numeric status and a text message, with
 * three text actions: open the user agreement, send feedback, or close. The constructor builds the
 * view, wires every listener and creates the dialog, so callers only need to call show() and, if
 * needed, cancel(). The activity and the dismiss listener are both held through weak references,
 * so the dialog never keeps them reachable, and each action that uses one first checks it and does
 * nothing if it was cleared.
 */
package com.calvedex.baby_ru.view.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.view.ActivityBase;
import com.calvedex.baby_ru.view.Navigator;
import com.calvedex.baby_ru.view.UserAgreementActivity;
import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogAuthErrorListener;

import java.lang.ref.WeakReference;

public class DialogAuthError implements IDialogBase {
    private final Dialog dialog;
    /**
     * Weak so the dialog does not keep the activity alive; the Terms and Feedback handlers read it
     * and skip their work if it was cleared.
     */
    private final WeakReference<ActivityBase> refActivity;

    public DialogAuthError(ActivityBase container, int status, String message, IDialogAuthErrorListener listener) {
        refActivity = new WeakReference<>(container);
        View view = LayoutInflater.from(container).inflate(R.layout.view_dialog_auth_error, null);
        ((TextView) view.findViewById(R.id.tvMessage)).setText(String.format(container.getString(R.string.dialog_auth_error_message_format), status, message));
        view.findViewById(R.id.tvTerms).setOnClickListener(new ClickListenerTerms());
        view.findViewById(R.id.tvFeedback).setOnClickListener(new ClickListenerFeedback());
        view.findViewById(R.id.tvClose).setOnClickListener(new ClickListenerClose());
        dialog = new AlertDialog
                .Builder(container)
                .setTitle(R.string.dialog_auth_error_title)
                .setView(view)
                .create();
        // Taps outside the dialog do not close it, so it closes only through the Close action, the
        // back key or a cancel() call, and each of these ends in the dismiss listener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DismissListener(listener));
    }

    @Override
    public void show() {
        dialog.show();
    }

    @Override
    public void cancel() {
        dialog.cancel();
    }

    /**
     * Static, so it holds no reference to the outer dialog; it forwards each dismissal, including
     * one caused by cancel(), to the listener.
     */
    private static class DismissListener implements DialogInterface.OnDismissListener {
        private final WeakReference<IDialogAuthErrorListener> refListener;

        public DismissListener(IDialogAuthErrorListener listener) {
            refListener = new WeakReference<>(listener);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            if (refListener.get() == null) {
                return;
            }
            refListener.get().onDismiss();
        }
    }

    private class ClickListenerClose implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            cancel();
        }
    }

    private class ClickListenerFeedback implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (refActivity.get() == null) {
                return;
            }
            Navigator.sendFeedback(refActivity.get());
        }
    }

    private class ClickListenerTerms implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (refActivity.get() == null) {
                return;
            }
            UserAgreementActivity.display(refActivity.get());
        }
    }
}
