/*
 * Chat list data contract; the results of requestData come back through a socket-specific callback
 * set beforehand.
 */
package org.alrirex.chat.controller.data.repository;

import org.alrirex.chat.controller.data.repository.callback.IRepositoryChatListSocketCallback;

public interface IRepositoryChatListSocket {

    void setCallback(IRepositoryChatListSocketCallback callback);

    void requestData();

}
