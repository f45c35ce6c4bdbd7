/*
 * Contract for a per-chat socket connection, with one callback for incoming messages and one for
 * connection.
 */
package org.alrirex.chat.controller.data.network;

import org.alrirex.chat.controller.data.network.callback.ISocketChatCallback;

public interface ISocketChat {

    /**
     * SocketChat joins the two arguments directly into the socket URL.
     */
    void requestData(String server, String chatId);

    void disconnect();

    void setCallback(ISocketChatCallback callback);

    void setCallbackConnect(ICallbackSocketConnect connect);

    boolean isSocketConnected();
}
