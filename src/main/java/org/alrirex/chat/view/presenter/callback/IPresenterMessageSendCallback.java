/*
 * Declares a success call with no data and an error call that carries a message string.
 */
package org.alrirex.chat.view.presenter.callback;

public interface IPresenterMessageSendCallback {
    void messageSendOk();
    void showMessageSendError(String msg);
}
