/*
 * Holds one dialog that is built once and reused for every long-tapped message. setData stores the
 * message id and shows or hides the copy and remove rows, and it has to run before show. A tap on
 * either row closes the dialog and then passes the stored id to the weakly held callback.
 */
package org.alrirex.chat.view.ui.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;

import org.alrirex.chat.R;

/**
 * Menu of a long-tapped message: copy when it has text, remove when it is the user's own.
 */
public class DialogMessage implements View.OnClickListener {

    private final AlertDialog dialog;
    private final View tvMessageCopy;
    private final View tvMessageRemove;
    private final WeakReference<IDialogMessageUserCallback> refCallback;
    /**
     * Set by setData and read on click, so the id belongs to the most recent setData call.
     */
    private long messageId;

    public DialogMessage(Activity activity, IDialogMessageUserCallback callback) {
        refCallback = new WeakReference<>(callback);
        // Inflated without a parent because the AlertDialog supplies the container through
        // setView.
        View view = LayoutInflater.from(activity).inflate(R.layout.view_dialog_message_user, null);
        tvMessageCopy = view.findViewById(R.id.tvMessageCopy);
        tvMessageRemove = view.findViewById(R.id.tvMessageRemove);
        tvMessageCopy.setOnClickListener(this);
        tvMessageRemove.setOnClickListener(this);
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.message_dialog_title)
                .setView(view)
                .create();
    }

    public void setData(long messageId, boolean isMine, boolean canCopy) {
        this.messageId = messageId;
        // Only the user's own messages offer removal, and copy shows only when the message has
        // text to copy.
        tvMessageRemove.setVisibility(isMine ? View.VISIBLE : View.GONE);
        tvMessageCopy.setVisibility(canCopy ? View.VISIBLE : View.GONE);
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        // A dialog that is not showing is left untouched, so hide can be called at any time.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // The dialog closes even if the callback has been collected; the choice is then dropped.
        hide();
        if (refCallback.get() == null) {
            return;
        }
        if (v == tvMessageRemove) {
            refCallback.get().onRemove(messageId);
        } else {
            refCallback.get().onCopy(messageId);
        }
    }
}
