/*
 * Contract that HelperLoginMailru implements: register a result listener, then start the login.
 */
package org.alrirex.auth.view.presenter;

import org.alrirex.auth.view.presenter.callback.IHelperLoginMailruListener;

public interface IHelperLoginMailru {

    void setListener(IHelperLoginMailruListener listener);
    void login();

}
