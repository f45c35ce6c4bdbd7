/*
 * Messages presenter: attaches its view callback and requests the message data.
 */
package org.alrirex.chat.view.presenter;

import org.alrirex.chat.view.presenter.callback.IPresenterMessagesCallback;

public interface IPresenterMessages {

    void setCallback(IPresenterMessagesCallback presenterCallback);

    void requestData();

}
