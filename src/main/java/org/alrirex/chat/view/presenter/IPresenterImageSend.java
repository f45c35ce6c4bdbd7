/*
 * Presenter for sending images: a start hook, the image-select click, and a check on sending
 * state.
 */
package org.alrirex.chat.view.presenter;

import org.alrirex.chat.view.presenter.callback.IPresenterImageSendCallback;

public interface IPresenterImageSend {

    void setCallback(IPresenterImageSendCallback presenterCallback);

    void checkSending();

    void onStart();

    void onClickImageSelect();
}
