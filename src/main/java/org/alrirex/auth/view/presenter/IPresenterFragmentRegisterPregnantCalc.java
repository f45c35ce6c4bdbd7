/*
 * Presenter contract for a date step. It has a listener, onResume and onCreateView hooks, and
 * handlers for the date click and the bottom button.
 */
package org.alrirex.auth.view.presenter;

import org.alrirex.auth.view.presenter.callback.IPresenterFragmentRegisterPregnantCalcListener;

public interface IPresenterFragmentRegisterPregnantCalc {

    void setListener(IPresenterFragmentRegisterPregnantCalcListener listener);
    void onResume();
    void onCreateView();
    void onClickDate();
    void onClickBottomButton();
}
