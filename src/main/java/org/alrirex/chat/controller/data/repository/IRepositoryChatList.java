/*
 * Chat list loading contract: register a callback first, then call requestData to start loading.
 */
package org.alrirex.chat.controller.data.repository;

import org.alrirex.chat.controller.data.repository.callback.IRepositoryChatListCallback;

public interface IRepositoryChatList {

    void setCallback(IRepositoryChatListCallback callback);

    void requestData();

}
