/*
 * Callback receiving user id, email, name and access token on successful login.
 */
package org.alrirex.auth.view.presenter.callback;

public interface IHelperLoginVkListener {

    void onLoginSuccess(String userId, String email, String userName, String accessToken );

}
