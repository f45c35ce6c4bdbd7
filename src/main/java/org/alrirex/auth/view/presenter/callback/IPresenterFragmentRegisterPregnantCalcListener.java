/*
 * Callback to show a date string on the view and to close it.
 */
package org.alrirex.auth.view.presenter.callback;

public interface IPresenterFragmentRegisterPregnantCalcListener {

    void setDate(String date);
    void finishView();

}
