/*
 * Callback through which the presenter sets the promo screen's title text.
 */
package org.alrirex.auth.view.presenter.callback;

public interface IPresenterRegisterScreenPromoListener {

    void setTitle(String title);

}
