/*
 * InteractorChatListAdapter implements this and drops the adapter row only when isSuccess is true.
 */
package org.alrirex.chat.controller.data.repository.callback;

public interface IRepositoryChatListItemRemoveCallback {

    void onResult(boolean isSuccess, long chatId);

}
