/*
 * Receives a new message together with the id of the chat it belongs to.
 */
package org.alrirex.chat.controller.data.network.callback;

import org.alrirex.chat.model.MessageInfo;

public interface ISocketChatCallback {

    void onNewMessage(long chatId, MessageInfo messageInfo);

}
