/*
 * Callbacks for a password change: enable or disable its button, finish, or show an error.
 */
package com.calvedex.baby_ru.view.presenter.callback;

public interface IPresenterChangePasswordListener {

    void changeButtonEnableState(boolean enable);
    void finish();
    void showError(String message);
}
