/*
 * Contract for the login activity's presenter; PresenterActivityLogin binds its navigator to the
 * container and then opens the welcome screen.
 */
package org.alrirex.auth.view.presenter;

import androidx.fragment.app.FragmentManager;

import org.alrirex.auth.view.ui.activity.ActivityBase;

public interface IPresenterActivityLogin {

    void onCreate(ActivityBase activity, FragmentManager manager, int containerId);

}
