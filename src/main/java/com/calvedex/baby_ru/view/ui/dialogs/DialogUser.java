/*
 * Shows a bottom sheet with message and remove actions for the user whose id it was given. The
 * listener is held weakly. Each click reports the id to it only while it is still alive, and then
 * always cancels the sheet.
 */
package com.calvedex.baby_ru.view.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calvedex.baby_ru.R;

import java.lang.ref.WeakReference;

import org.alrirex.friendlist.view.ui.dialog.listener.IDialogUserListener;

public class DialogUser implements IDialog, View.OnClickListener {

    private final long id;
    private final WeakReference<IDialogUserListener> refListener;

    /**
     * A plain Dialog reference is enough, since only setContentView, findViewById, show and cancel
     * are used.
     */
    private Dialog dialog;

    public DialogUser(Context context, long id, IDialogUserListener listener) {
        this.dialog = new BottomSheetDialog(context);
        this.dialog.setContentView(R.layout.view_dialog_user);
        this.id = id;
        this.refListener = new WeakReference<>(listener);

        // Works only because setContentView above has already attached the layout. Before that,
        // findViewById would find nothing.
        this.dialog.findViewById(R.id.tvMessage).setOnClickListener(this);
        this.dialog.findViewById(R.id.tvRemove).setOnClickListener(this);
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
    public void onClick(View v) {
        // Read once per click, so both checks below see the same reference.
        IDialogUserListener listener = refListener.get();
        if (listener != null && v.getId() == R.id.tvMessage) {
            listener.onClickMessage(id);
        }

        if (listener != null && v.getId() == R.id.tvRemove) {
            listener.onClickRemove(id);
        }

        // Closes the sheet even when the listener has been collected or the id matched neither
        // action.
        cancel();
    }
}
