package org.alrirex.auth.view.presenter.callback;

/**
 * Result of a Mailru login. Success carries the token, photo, name and email. Failure carries no
 * details.
 */
public interface IHelperLoginMailruListener {

    void onLoginSuccess(String accessToken, String photo, String userName, String email);
    void onError();

}
