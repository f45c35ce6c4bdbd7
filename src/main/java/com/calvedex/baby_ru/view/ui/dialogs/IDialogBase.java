/*
 * Same two operations as IDialog: show the dialog, then cancel it.
 */
package com.calvedex.baby_ru.view.ui.dialogs;

public interface IDialogBase {

    void cancel();

    void show();

}
