/*
 * Contract to send a password email to the given address and report back through the listener.
 */
package com.calvedex.baby_ru.controllers.data.repository;

import com.calvedex.baby_ru.view.presenter.callback.IPresenterUserDataDialogEmailSendListener;

public interface IRepositoryPasswordSend {

    void request(String email, IPresenterUserDataDialogEmailSendListener callback);
}
