package org.alrirex.auth.controller.data.repository.callback;

import org.alrirex.model.UserObject;

/**
 * Only success is reported here; it carries the user and a file location URL.
 */
public interface IRepositoryUserUpdateListener {
    void onSuccess(UserObject user, String fileLocationUrl);
}
