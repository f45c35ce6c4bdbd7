/*
 * Presenter contract for a city step. The view passes the typed text on every change and the city
 * on submit, and it can also skip the step.
 */
package org.alrirex.auth.view.presenter;

import org.alrirex.auth.view.presenter.callback.IPresenterFragmentRegisterCityListener;

public interface IPresenterFragmentRegisterCity {

    void setListener(IPresenterFragmentRegisterCityListener listener);
    void onResume();
    void onCreateView();
    void onClickBottomButton(String city);
    void onClickCitySkip();
    void onCityTextChanged(String s);
}
