/*
 * Exchanges an authorization code for a token and reports back through the given listener.
 */
package org.alrirex.auth.controller.data.repository;

import org.alrirex.auth.view.presenter.callback.IHelperLoginMailruListener;

public interface IRepositoryMailRuToken {

    void request(String code, String redirectUri, IHelperLoginMailruListener listener);
}
