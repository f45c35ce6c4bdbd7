/*
 * Shows a bottom sheet for editing a group. The item presenter fills the title field and the
 * invite switch each time the sheet opens, and the adapter presenter receives the changes. A
 * switch change is sent as soon as it happens, but the title is sent only when the save button is
 * tapped.
 */
package org.alrirex.chat.view.ui.view;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.lang.ref.WeakReference;

import org.alrirex.chat.R;
import org.alrirex.chat.view.presenter.IPresenterGroupInfoAdapter;
import org.alrirex.chat.view.presenter.IPresenterGroupInfoAdapterItem;

/**
 * Group settings: the title (saved with the button) and whether members may invite others.
 */
public class BottomSheetDialogSettings {

    private final WeakReference<IPresenterGroupInfoAdapter> refPresenterAdapter;
    private final WeakReference<IPresenterGroupInfoAdapterItem> refPresenterAdapterItem;

    public BottomSheetDialogSettings(WeakReference<IPresenterGroupInfoAdapter> refPresenterAdapter,
                                     WeakReference<IPresenterGroupInfoAdapterItem> refPresenterAdapterItem) {
        this.refPresenterAdapter = refPresenterAdapter;
        this.refPresenterAdapterItem = refPresenterAdapterItem;
    }

    public void show(Activity activity) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_chat_edit, null);
        EditText etChatName = view.findViewById(R.id.et_chat_name);
        SwitchCompat scInvite = view.findViewById(R.id.sc_invite);
        // Values are read afresh each time the sheet opens, so the sheet shows the item
        // presenter's current state.
        etChatName.setText(refPresenterAdapterItem.get().getTitle());
        scInvite.setChecked(refPresenterAdapterItem.get().isInviteEnabled());
        // The listener is attached after setChecked, so filling in the current value does not send
        // a change back to the presenter.
        scInvite.setOnCheckedChangeListener((buttonView, isChecked) ->
                refPresenterAdapter.get().onCheckedChangeSettingsInvite(isChecked));
        // Closing the sheet without tapping save drops the edited title; the text is sent exactly
        // as typed.
        view.findViewById(R.id.btn_save).setOnClickListener(v -> {
            dialog.dismiss();
            refPresenterAdapter.get().onGroupTitleChanged(etChatName.getText().toString());
        });
        dialog.setContentView(view);
        dialog.show();
    }
}
