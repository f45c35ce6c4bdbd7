/*
 * Declares group creation calls: set an avatar URL, show or hide an alert, finish, and report an
 * int error.
 */
package org.alrirex.chat.view.presenter.callback;

public interface IPresenterGroupCreateCallback {
    void setAvatar(String avatarUrl);

    void showAlertGroupCreate();

    void hideAlertGroupCreate();

    void finish();

    void showError(int error);
}
