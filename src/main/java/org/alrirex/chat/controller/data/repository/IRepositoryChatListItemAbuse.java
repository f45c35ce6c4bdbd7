/*
 * Single operation acting on a chat given by its id.
 */
package org.alrirex.chat.controller.data.repository;

public interface IRepositoryChatListItemAbuse {

    void abuseItem(long chatId);

}
