package org.alrirex.auth.view.presenter.callback;

/**
 * Result of a Mailru login. Success carries the token, user id, email and name. Failure carries no
 * details.
 */
public interface IHelperLoginMailruListener {

    void onLoginSuccess(String accessToken, String userId, String email, String userName);
    void onError();

}
