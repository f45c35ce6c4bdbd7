/*
 * Chat info loading contract; the result reaches a callback that must be registered first through
 * setCallback.
 */
package org.alrirex.chat.controller.data.repository;

import org.alrirex.chat.controller.data.repository.callback.IRepositoryChatInfoCallback;

public interface IRepositoryChatInfo {

    void setCallback(IRepositoryChatInfoCallback callback);

    void requestData();

}
