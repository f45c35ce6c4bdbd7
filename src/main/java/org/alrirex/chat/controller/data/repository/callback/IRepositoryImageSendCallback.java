package org.alrirex.chat.controller.data.repository.callback;

import org.alrirex.chat.model.MessageInfo;

public interface IRepositoryImageSendCallback {
    
    /**
     * chatId is the chat the sent image message belongs to.
     */
    void onResult(long chatId, MessageInfo messageInfo);
    void onError(String error);

}
