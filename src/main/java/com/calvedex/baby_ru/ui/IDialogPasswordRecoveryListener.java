/*
 * Single-method callback that hands over an email string when recovery is clicked.
 */
package com.calvedex.baby_ru.ui;

public interface IDialogPasswordRecoveryListener {
    void onClickRecovery(String email);
}
