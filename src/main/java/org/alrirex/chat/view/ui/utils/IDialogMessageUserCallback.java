package org.alrirex.chat.view.ui.utils;

/**
 * Choices of the message menu; both carry the message id.
 */
public interface IDialogMessageUserCallback {

    void onRemove(long messageId);

    void onCopy(long messageId);
}
