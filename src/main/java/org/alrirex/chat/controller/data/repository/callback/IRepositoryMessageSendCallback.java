package org.alrirex.chat.controller.data.repository.callback;

import org.alrirex.chat.model.MessageInfo;

public interface IRepositoryMessageSendCallback {

    /**
     * InteractorMessageSend forwards the first argument to its view as a temporary message id.
     */
    void onSuccess(long messageId, MessageInfo messageInfo);
    void onError(String error);

}
