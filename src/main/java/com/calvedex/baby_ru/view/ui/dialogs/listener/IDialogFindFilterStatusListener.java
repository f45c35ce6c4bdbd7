/*
 * Receives the planning, pregnant and mother flags chosen in the status filter dialog.
 */
package com.calvedex.baby_ru.view.ui.dialogs.listener;

public interface IDialogFindFilterStatusListener {
    void onSelect(boolean planning, boolean pregnant, boolean mother);
}
