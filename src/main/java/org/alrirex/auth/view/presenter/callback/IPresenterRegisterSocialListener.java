/*
 * Callback through which the presenter sets the social screen's title text.
 */
package org.alrirex.auth.view.presenter.callback;

public interface IPresenterRegisterSocialListener {

    void setTitle(String title);

}
