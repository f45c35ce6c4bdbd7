/*
 * Builds an AlertDialog from the privacy layout and forwards a tap on one of its two choices to a
 * listener, then closes itself. The listener is held only weakly, so the dialog does not keep it
 * alive, and a tap after the listener has been collected just closes the dialog. Create it, then
 * call show(); any tap on either choice dismisses it.
 */
package org.alrirex.postcreate.view.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;

import org.alrirex.postcreate.R;
import org.alrirex.postcreate.view.ui.dialog.listener.DialogPostCreatePrivacyListener;

public class DialogPostCreatePrivacy implements View.OnClickListener {

    private final AlertDialog dialog;
    /**
     * Weak so the dialog never extends the listener's lifetime; each notify method re-checks get()
     * before calling.
     */
    private final WeakReference<DialogPostCreatePrivacyListener> refListener;

    public DialogPostCreatePrivacy(Context context, DialogPostCreatePrivacyListener listener) {
        this.refListener = new WeakReference<>(listener);
        this.dialog = new AlertDialog.Builder(context).create();
        // Inflated with a null parent because the AlertDialog, not a view group, becomes its host
        // through setView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_post_create_privacy, null);
        this.dialog.setView(view);
        initView(view);
    }

    private void initView(View view) {
        view.findViewById(R.id.tvPrivacyAll).setOnClickListener(this);
        view.findViewById(R.id.tvPrivacyFriends).setOnClickListener(this);
    }

    public void cancel() {
        dialog.cancel();
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.tvPrivacyAll) {
            notifyPrivacyAll();
        }

        if (view.getId() == R.id.tvPrivacyFriends) {
            notifyPrivacyFriends();
        }

        // Runs after either choice is handled, so a single tap both notifies and dismisses.
        cancel();

    }

    private void notifyPrivacyFriends() {
        if (refListener != null && refListener.get() != null) {
            refListener.get().onClickFriends();
        }
    }

    private void notifyPrivacyAll() {
        if (refListener != null && refListener.get() != null) {
            refListener.get().onClickAll();
        }
    }
}
