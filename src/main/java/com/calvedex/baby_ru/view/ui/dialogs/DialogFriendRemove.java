/*
 * Asks the user to confirm removing the friend with the given id and, on confirmation, sends a
 * removal request through the injected repository.
 */
package com.calvedex.baby_ru.view.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryFriendRemove;

import javax.inject.Inject;

public class DialogFriendRemove implements IDialog, DialogInterface.OnClickListener {

    @Inject
    IRepositoryFriendRemove repositoryFriendRemove;

    private final long id;
    private Dialog dialog;

    public DialogFriendRemove(Context context, long id) {
        // Injection has to run before any button can be clicked, because onClick uses the
        // repository.
        BabyApplication.getComponent().inject(this);
        this.id = id;
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_friend_remove_title)
                .setPositiveButton(R.string.dialog_friend_remove_confirm, this)
                .setNegativeButton(R.string.dialog_friend_remove_cancel, this)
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
    public void onClick(DialogInterface dialogInterface, int i) {
        // Only the positive button triggers the request; both buttons then close the dialog.
        if (i == Dialog.BUTTON_POSITIVE)
            repositoryFriendRemove.request(id);
        cancel();
    }

}
