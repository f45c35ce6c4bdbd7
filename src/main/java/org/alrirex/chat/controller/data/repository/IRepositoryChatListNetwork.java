/*
 * Starts a network chat list request; its results reach the registered network callback.
 */
package org.alrirex.chat.controller.data.repository;

public interface IRepositoryChatListNetwork {

    void requestChatList();

    void setCallback(IRepositoryChatListNetworkCallback callback);

}
