/*
 * Network-side message loading; results go to a network-specific messages callback set beforehand.
 */
package org.alrirex.chat.controller.data.repository;

import org.alrirex.chat.controller.data.repository.callback.IRepositoryMessagesNetworkCallback;

public interface IRepositoryMessagesNetwork {

    void setCallback(IRepositoryMessagesNetworkCallback callback);

    void requestData();

}
