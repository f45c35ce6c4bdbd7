/*
 * Login activity that sets its layout and gets its presenter from the library component. It then
 * hands the presenter the activity, the support fragment manager and the id of the content
 * container.
 */
package org.alrirex.auth.view.ui.activity;

import android.os.Bundle;

import javax.inject.Inject;

import org.alrirex.auth.LibAuth;
import org.alrirex.auth.R;
import org.alrirex.auth.view.presenter.IPresenterActivityLogin;

public class ActivityLogin extends ActivityBase {

    @Inject
    IPresenterActivityLogin presenterActivityLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        // Injection must come before the onCreate call below, because presenterActivityLogin stays
        // null until the component fills it.
        LibAuth.getComponent().inject(this);

        presenterActivityLogin.onCreate(this, getSupportFragmentManager(), R.id.flContent);

    }

}
