/*
 * Shows a bottom sheet with two group actions. It is built anew on each show, and the leave label
 * depends on whether the user is the admin.
 */
package org.alrirex.chat.view.ui.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.alrirex.chat.R;

/**
 * Group options: leave (for the admin, leave and remove the group) and add users.
 */
public class BottomSheetDialogOptions {

    public void show(Activity activity, boolean isAdmin, Runnable onLeave, Runnable onInvite) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_chat_options, null);
        TextView tvLeave = view.findViewById(R.id.tv_chat_leave);
        tvLeave.setText(isAdmin ? R.string.group_leave_and_remove : R.string.group_leave);
        // Both actions close the sheet before running their Runnable, so whatever the action opens
        // next is not shown beneath the sheet.
        tvLeave.setOnClickListener(v -> {
            dialog.dismiss();
            onLeave.run();
        });
        view.findViewById(R.id.tv_chat_add_users).setOnClickListener(v -> {
            dialog.dismiss();
            onInvite.run();
        });
        dialog.setContentView(view);
        dialog.show();
    }
}
