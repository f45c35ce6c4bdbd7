/*
 * Shared handlers for the user-status choice: each one first records the status in the auth cache
 * and then navigates. Mother statuses lead to the children screen, pregnant leads to the pregnancy
 * step and planning goes straight to city selection. Fields are filled by injection in the
 * constructor.
 */
package org.alrirex.auth.view.presenter;

import javax.inject.Inject;

import org.alrirex.auth.LibAuth;
import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.view.INavigator;

public abstract class PresenterRegisterBase {

    @Inject INavigator navigator;
    @Inject ICacheAuth cacheAuth;

    public PresenterRegisterBase() {
        LibAuth.getComponent().inject(this);
    }

    public void onClickStatusMother() {
        cacheAuth.setUserStatusMother();
        navigator.navigateChilds();
    }

    public void onClickStatusPregnant() {
        cacheAuth.setUserPregnant();
        navigator.navigateRegisterPregnant();
    }

    public void onClickStatusPlanning() {
        cacheAuth.setUserPlanning();
        navigator.navigateCitySelect();
    }

    public void onClickStatusMotherPregnant() {
        cacheAuth.setUserStatusMotherPregnant();
        navigator.navigateChilds();
    }

    public void onClickStatusMotherPlanning() {
        cacheAuth.setUserStatusMotherPlanning();
        navigator.navigateChilds();
    }
}
