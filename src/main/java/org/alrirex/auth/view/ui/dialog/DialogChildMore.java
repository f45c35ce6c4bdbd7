/*
 * Shows a bottom sheet with edit and remove actions for one child. The constructor inflates the
 * sheet and registers this object as the click handler for both rows. A click notifies the weakly
 * held listener with the child id given at construction, then closes the sheet. If that listener
 * has already been collected, the sheet still closes but no one is told.
 */
package org.alrirex.auth.view.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.lang.ref.WeakReference;

import org.alrirex.auth.R;
import org.alrirex.auth.view.ui.dialog.callback.IDialogChildListener;

public class DialogChildMore implements IDialog, View.OnClickListener {
    private final BottomSheetDialog dialog;
    private final WeakReference<IDialogChildListener> refListener;
    /**
     * Passed back unchanged in every onEdit or onRemove callback; nothing in this class reads or
     * checks it.
     */
    private final String childId;

    public DialogChildMore(Context context, String childId, IDialogChildListener listener) {
        refListener = new WeakReference<>(listener);
        this.childId = childId;
        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_child_more, null);
        initViews(view);
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(view);
    }

    private void initViews(View view) {
        view.findViewById(R.id.tvEdit).setOnClickListener(this);
        view.findViewById(R.id.tvRemove).setOnClickListener(this);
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
        // Notification runs before cancel, so the listener gets the id while the sheet is still
        // open.
        if(v.getId() == R.id.tvEdit) {
            notifyListenerEdit();
            cancel();
        }
        if(v.getId() == R.id.tvRemove) {
            notifyListenerRemove();
            cancel();
        }
    }

    private void notifyListenerRemove() {
        if(refListener != null && refListener.get() != null) {
            refListener.get().onRemove(childId);
        }
    }

    private void notifyListenerEdit() {
        if(refListener != null && refListener.get() != null) {
            refListener.get().onEdit(childId);
        }
    }
}
