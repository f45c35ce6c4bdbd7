/*
 * Presenter contract for a login screen. It takes a result listener, onResume, and one handler per
 * user action: the login and register tabs, five status choices, the Mailru and Vk auth buttons,
 * and a login with user and password.
 */
package org.alrirex.auth.view.presenter;

import android.view.View;

import org.alrirex.auth.view.presenter.callback.IPresenterFragmentLoginCarousel2Listener;

public interface IPresenterFragmentLoginCarousel2 {

    void setListener(IPresenterFragmentLoginCarousel2Listener listener);
    void onResume();
    void onClickBottomButton(View view);
    void onClickTabLogin();
    void onClickTabRegister();
    void onClickStatusMother();
    void onClickStatusMotherPlanning();
    void onClickStatusMotherPregnant();
    void onClickStatusPlanning();
    void onClickStatusPregnant();
    void onClickAuthMailru();
    void onClickAuthVk();
    void onClickLogin(String user, String password);
}
