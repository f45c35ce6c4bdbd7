/*
 * Message loading contract: register a callback, then call requestData to load messages.
 */
package org.alrirex.chat.controller.data.repository;

import org.alrirex.chat.controller.data.repository.callback.IRepositoryMessagesCallback;

public interface IRepositoryMessages {

    void setCallback(IRepositoryMessagesCallback callback);

    void requestData();

}
