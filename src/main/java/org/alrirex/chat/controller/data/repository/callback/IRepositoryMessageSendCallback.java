package org.alrirex.chat.controller.data.repository.callback;

import org.alrirex.chat.model.MessageInfo;

public interface IRepositoryMessageSendCallback {

    /**
     * InteractorMessageSend forwards the first argument, the chat id, to its view.
     */
    void onSuccess(long chatId, MessageInfo messageInfo);
    void onError(String error);

}
