package org.alrirex.chat.controller.data.repository;

/**
 * Takes the id of the chat being marked as read.
 */
public interface IRepositoryMarkChatAsRead {

    void requestAsRead(long chatId);

}
