/*
 * Callback passing a weeks and days pair from presenter to view.
 */
package org.alrirex.auth.view.presenter.callback;

public interface IPresenterFragmentRegisterPregnantListener {

    void setData(int weeks, int days);

}
