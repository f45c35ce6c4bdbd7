/*
 * Delivers one network load of a chat: its id, the messages, the chat partner and the id of the
 * last read message.
 */
package org.alrirex.chat.controller.data.repository.callback;

import java.util.ArrayList;

import org.alrirex.chat.model.MessageInfo;
import org.alrirex.chat.model.UserObject;

public interface IRepositoryMessagesNetworkCallback {

    void onLoad(long chatId, ArrayList<MessageInfo> messages, UserObject chatPartner, long chatLastReadMessageId);

}
