/*
 * Callback letting a presenter show or hide the view's next button.
 */
package org.alrirex.auth.view.presenter.callback;

public interface IPresenterFragmentRegisterChildsListener {

    void setButtonNextVisible(boolean isVisible);

}
