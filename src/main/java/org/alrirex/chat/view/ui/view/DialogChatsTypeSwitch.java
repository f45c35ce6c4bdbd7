/*
 * Offers a choice between two chat lists. A single AlertDialog, built in the constructor, is
 * reused on every show. show marks the current choice, and a tap closes the dialog and tells the
 * weakly held listener which list was picked.
 */
package org.alrirex.chat.view.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;

import org.alrirex.chat.R;

/**
 * Lets the user switch the chat tab between all chats and interesting chats; the shown tab is
 * marked.
 */
public class DialogChatsTypeSwitch implements View.OnClickListener {

    public interface SwitchChatsTypeListener {

        void onShowAllChats();

        void onShowInterestingChats();
    }

    private final AlertDialog dialog;
    private final View flAllChats;
    /**
     * Check marks: exactly one is visible, chosen by the flag passed to show.
     */
    private final View ivAllChats;
    private final View ivInterestingChats;
    private final WeakReference<SwitchChatsTypeListener> refListener;

    /**
     * The listener is held weakly, so the dialog does not keep its owner alive.
     */
    public DialogChatsTypeSwitch(Context context, SwitchChatsTypeListener listener) {
        refListener = new WeakReference<>(listener);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_chats_type_switch, null);
        flAllChats = view.findViewById(R.id.fl_all_chats);
        ivAllChats = view.findViewById(R.id.iv_all_chats);
        ivInterestingChats = view.findViewById(R.id.iv_interesting_chats);
        flAllChats.setOnClickListener(this);
        view.findViewById(R.id.fl_interesting_chats).setOnClickListener(this);
        dialog = new AlertDialog.Builder(context).setView(view).create();
    }

    public void show(boolean isInterestingSelected) {
        // INVISIBLE rather than GONE keeps the hidden mark's space, so both rows stay laid out
        // alike.
        ivAllChats.setVisibility(isInterestingSelected ? View.INVISIBLE : View.VISIBLE);
        ivInterestingChats.setVisibility(isInterestingSelected ? View.VISIBLE : View.INVISIBLE);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // The dialog closes even if the listener has been collected, and the tap is then ignored.
        dialog.dismiss();
        if (refListener.get() == null) {
            return;
        }
        if (v == flAllChats) {
            refListener.get().onShowAllChats();
        } else {
            refListener.get().onShowInterestingChats();
        }
    }
}
