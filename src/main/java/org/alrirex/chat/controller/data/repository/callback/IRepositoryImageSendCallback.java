package org.alrirex.chat.controller.data.repository.callback;

import org.alrirex.chat.model.MessageInfo;

public interface IRepositoryImageSendCallback {
    
    /**
     * tempId links the result to the send request that produced it.
     */
    void onResult(long tempId, MessageInfo messageInfo);

}
