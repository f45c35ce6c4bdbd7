/*
 * Receives the age type string the user picked in the age filter dialog.
 */
package com.calvedex.baby_ru.view.ui.dialogs.listener;

public interface IDialogFindFilterAgeListener {
    void onSelect(String ageType);
}
