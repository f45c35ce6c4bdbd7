package org.alrirex.chat.view.presenter.callback;

/**
 * These are two independent flags, one for enabling send and one for the sending view, and the
 * error of a failed send.
 */
public interface IPresenterImageSendCallback {
    void setImageSendEnabled(boolean enabled);
    void setImageSendingView(boolean isEnabled);
    void showMessageSendError(String msg);
}
