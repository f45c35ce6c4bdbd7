/*
 * Contract for a dialog the caller can show and later cancel.
 */
package com.calvedex.baby_ru.view.ui.dialogs;

public interface IDialog {

    void cancel();

    void show();

}
