/*
 * Receives the mail address passed when recovery is requested from a dialog.
 */
package org.alrirex.auth.view.ui.dialog.callback;

public interface IDialogPasswordRecoveryListener {
    void onClickRecovery(String mail);
}
