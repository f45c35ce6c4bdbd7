/*
 * Callback that fills login and password and reports whether each one is acceptable.
 */
package org.alrirex.auth.view.presenter.callback;

public interface IPresenterRegisterPasswordListener {

    void setView(String login, String password);
    void registerButtonStateChange(boolean isLoginOK, boolean isPasswordOK);

}
