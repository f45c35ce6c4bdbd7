/*
 * Shows a confirmation dialog before the user leaves a group and calls the given callback only
 * when the user confirms.
 */
package org.alrirex.chat.view.ui.view;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import org.alrirex.chat.R;

/**
 * Asks before the user leaves a group.
 */
public class AlertDialogLeave {

    private final Context context;

    public AlertDialogLeave(Context context) {
        this.context = context;
    }

    /**
     * A new dialog is built on every call; the negative button has no listener, so it only closes
     * the dialog.
     */
    public void show(final AlertDialogConfirmCallback callback) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.group_info_leave_admin_title)
                .setMessage(R.string.group_info_leave_admin_message)
                .setPositiveButton(R.string.group_info_leave_button_positive, (dialog, which) -> callback.onConfirm())
                .setNegativeButton(R.string.group_info_leave_button_negative, null)
                .show();
    }
}
