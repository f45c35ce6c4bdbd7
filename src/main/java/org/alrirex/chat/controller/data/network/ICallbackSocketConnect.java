/*
 * Listener that SocketChat calls on its Handler after the socket connects or reconnects.
 */
package org.alrirex.chat.controller.data.network;

public interface ICallbackSocketConnect {

    void onConnect();
}
