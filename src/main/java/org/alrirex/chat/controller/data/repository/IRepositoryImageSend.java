/*
 * Sends an image identified by a local file path; the result is reported through the registered
 * callback.
 */
package org.alrirex.chat.controller.data.repository;

import org.alrirex.chat.controller.data.repository.callback.IRepositoryImageSendCallback;

public interface IRepositoryImageSend {

    void sendImage(String filePath);

    void setCallback(IRepositoryImageSendCallback callback);

}
