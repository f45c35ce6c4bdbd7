/*
 * Delivers one new message with its chat id and the isMeSender and onIfCurrentlyOpenedChat flags.
 */
package org.alrirex.chat.controller.data.repository.callback;

import org.alrirex.chat.model.MessageInfo;

public interface IRepositoryChatListSocketCallback {

    void onNewMessage(long chatId, MessageInfo message, boolean isMeSender, boolean onIfCurrentlyOpenedChat);

}
