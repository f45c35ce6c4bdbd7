/*
 * Presenter that takes a message string to send and a view callback.
 */
package org.alrirex.chat.view.presenter;

import org.alrirex.chat.view.presenter.callback.IPresenterMessageSendCallback;

public interface IPresenterMessageSend {

    void sendMessage(String message);

    void setCallback(IPresenterMessageSendCallback presenterCallback);

}
