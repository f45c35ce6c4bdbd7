/*
 * Declares four no-argument calls for switching between progress, empty, data and error states.
 */
package org.alrirex.chat.view.presenter.callback;

public interface IPresenterChatListCallback {
    void showProgress();
    void showEmpty();
    void showData();
    void showError();
}
