/*
 * Receives a dialog's confirm or cancel choice; neither call carries data.
 */
package org.alrirex.auth.view.ui.dialog.callback;

public interface IDialogPregnancyListener {
    void onClickConfirm();
    void onClickCancel();
}
