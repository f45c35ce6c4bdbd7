package org.alrirex.chat.view.ui.view;

/**
 * Told when the user confirms an alert.
 */
public interface AlertDialogConfirmCallback {

    void onConfirm();
}
