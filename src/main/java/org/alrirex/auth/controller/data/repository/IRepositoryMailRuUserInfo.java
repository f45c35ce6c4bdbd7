/*
 * Looks up user details with a token and reports back through the given listener.
 */
package org.alrirex.auth.controller.data.repository;

import org.alrirex.auth.view.presenter.callback.IHelperLoginMailruListener;

public interface IRepositoryMailRuUserInfo {

    void request(String token, String redirectUri, IHelperLoginMailruListener listener);
}
