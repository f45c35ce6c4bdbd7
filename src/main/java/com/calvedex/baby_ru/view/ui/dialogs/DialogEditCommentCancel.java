/*
 * Builds an AlertDialog whose OK and Cancel buttons both report to this object's onClick, while
 * show and cancel act on that dialog. The listener is held through a WeakReference, so the dialog
 * does not keep it alive.
 */
package com.calvedex.baby_ru.view.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.calvedex.baby_ru.R;

import java.lang.ref.WeakReference;

import org.alrirex.post.view.utils.IDialogEditCancelListener;

/**
 * OK/Cancel question before a comment edit is dropped. Only OK reaches the listener.
 */
public class DialogEditCommentCancel implements IDialog, DialogInterface.OnClickListener {

    private final AlertDialog dialog;
    private final WeakReference<IDialogEditCancelListener> refListener;

    public DialogEditCommentCancel(Context context, IDialogEditCancelListener listener) {
        refListener = new WeakReference<>(listener);
        this.dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_comment_edit_cancel)
                .setPositiveButton(android.R.string.ok, this)
                .setNegativeButton(android.R.string.cancel, this)
                .create();
    }

    @Override
    public void cancel() {
        dialog.cancel();
    }

    @Override
    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // If the listener has already been collected, OK simply closes like Cancel.
        if (which == DialogInterface.BUTTON_POSITIVE && refListener.get() != null) {
            refListener.get().onSuccess();
        }
        // Runs for both buttons, so the dialog always closes after a click.
        cancel();
    }
}
