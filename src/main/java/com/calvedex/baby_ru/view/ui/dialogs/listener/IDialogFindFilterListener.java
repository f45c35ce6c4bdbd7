/*
 * Find filter dialog callbacks; each gets the dialog itself, to clear, apply, or open the age,
 * city or status choice.
 */
package com.calvedex.baby_ru.view.ui.dialogs.listener;

import com.calvedex.baby_ru.view.ui.dialogs.IDialog;

public interface IDialogFindFilterListener {
    void onClear(IDialog idialog);

    void onSelect(IDialog idialog);

    void onSelectAge(IDialog iDialog);

    void onSelectCity(IDialog iDialog);

    void onSelectStatus(IDialog iDialog);
}
