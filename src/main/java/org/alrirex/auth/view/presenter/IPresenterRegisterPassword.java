/*
 * Presenter contract for the password step. Besides the view lifecycle hooks, it takes the terms
 * checkbox state and confirms with name, mail and password.
 */
package org.alrirex.auth.view.presenter;

import org.alrirex.auth.view.presenter.callback.IPresenterRegisterPasswordListener;

public interface IPresenterRegisterPassword {

    void setListener(IPresenterRegisterPasswordListener listener);
    void onResume();
    void onDestroyView();
    void onCreateView();
    void onClickTermsCheckbox(boolean checked);
    void onClickConfirm(String name, String mail, String password);
}
