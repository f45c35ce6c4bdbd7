/*
 * Sends a text message string; the result is reported through a callback registered beforehand.
 */
package org.alrirex.chat.controller.data.repository;

import org.alrirex.chat.controller.data.repository.callback.IRepositoryMessageSendCallback;

public interface IRepositoryMessageSend {

    void sendMessage(String message);

    void setCallback(IRepositoryMessageSendCallback callback);

}
