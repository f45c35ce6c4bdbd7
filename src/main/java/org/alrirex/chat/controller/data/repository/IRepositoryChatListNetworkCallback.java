/*
 * Receives either the loaded list of chats or a bare error signal.
 */
package org.alrirex.chat.controller.data.repository;

import java.util.ArrayList;

import org.alrirex.chat.model.ChatInfo;

public interface IRepositoryChatListNetworkCallback {

    void onLoad(ArrayList<ChatInfo> chatList);

    void onError();

}
