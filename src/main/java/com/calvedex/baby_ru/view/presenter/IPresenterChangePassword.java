/*
 * Contract for a password change presenter that receives all three password fields on every text
 * edit and again when the change button is clicked.
 */
package com.calvedex.baby_ru.view.presenter;

import com.calvedex.baby_ru.view.presenter.callback.IPresenterChangePasswordListener;

public interface IPresenterChangePassword {

    void setListener(IPresenterChangePasswordListener listener);

    void onChangePasswordClick(String oldPassword, String password, String repeatPassword);

    void onPasswordTextChange(String oldPassword, String password, String repeatPassword);
}
