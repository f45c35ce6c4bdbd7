package org.alrirex.auth.controller.data.repository.callback;

import org.alrirex.model.UserObject;

/**
 * Only success is reported here; it carries the user and the access token.
 */
public interface IRepositoryUserUpdateListener {
    void onSuccess(UserObject user, String token);
}
