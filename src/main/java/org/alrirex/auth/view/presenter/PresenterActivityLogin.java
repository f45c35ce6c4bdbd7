/*
 * Starts the login flow when the activity is created. The constructor injects the navigator.
 * onCreate then hands it the activity, fragment manager and container id and opens the welcome
 * screen, in that order.
 */
package org.alrirex.auth.view.presenter;

import androidx.fragment.app.FragmentManager;

import javax.inject.Inject;

import org.alrirex.auth.LibAuth;
import org.alrirex.auth.view.INavigator;
import org.alrirex.auth.view.ui.activity.ActivityBase;

public class PresenterActivityLogin implements IPresenterActivityLogin {

    @Inject
    INavigator navigator;

    public PresenterActivityLogin(){
        LibAuth.getComponent().inject(this);
    }

    @Override
    public void onCreate(ActivityBase activity, FragmentManager fragmentManager, int containerId){
        navigator.set(activity, fragmentManager, containerId);
        navigator.navigateWelcome();
    }

}
