/*
 * Declares calls to refresh the view, show options, toggle the menu, finish, show or hide an
 * alert, and show a settings alert.
 */
package org.alrirex.chat.view.presenter.callback;

public interface IPresenterGroupInfoCallback {
    void updateView();
    void showOptions();
    void setMenuVisibility(boolean visible);

    void finish();

    void showAlert();

    void hideAlert();

    void showAlertSettings();
}
