/*
 * Outcome callbacks for sending a password by email: success, or an error carrying a message that
 * PresenterUserDataDialog shows as is.
 */
package com.calvedex.baby_ru.view.presenter.callback;

public interface IPresenterUserDataDialogEmailSendListener {
    void onSuccess();
    void onError(String error);
}
