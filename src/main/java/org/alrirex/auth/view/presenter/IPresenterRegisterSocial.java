/*
 * Presenter contract for a registration step offering five status choices, each with its own click
 * handler, plus a listener and the onCreateView and onResume hooks.
 */
package org.alrirex.auth.view.presenter;

import org.alrirex.auth.view.presenter.callback.IPresenterRegisterSocialListener;

public interface IPresenterRegisterSocial {

    void setListener(IPresenterRegisterSocialListener listener);
    void onClickStatusMother();
    void onClickStatusMotherPlanning();
    void onClickStatusMotherPregnant();
    void onClickStatusPlanning();
    void onClickStatusPregnant();

    void onCreateView();
    void onResume();
}
