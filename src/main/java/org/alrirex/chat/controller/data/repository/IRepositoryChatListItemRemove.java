/*
 * Removes a chat by its id; the result goes to a callback that must be set beforehand.
 */
package org.alrirex.chat.controller.data.repository;

import org.alrirex.chat.controller.data.repository.callback.IRepositoryChatListItemRemoveCallback;

public interface IRepositoryChatListItemRemove {

    void setCallback(IRepositoryChatListItemRemoveCallback callback);

    void removeItem(long chatId);

}
