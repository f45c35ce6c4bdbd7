/*
 * Message list operations for an adapter: looking up an item's type and testing it as user, other
 * or system, copying by position or by message id, removing by id, handling a long tap, and
 * requesting a user id by position.
 */
package org.alrirex.chat.controller.interactor;

import org.alrirex.chat.controller.interactor.callback.IInteractorMessagesAdapterCallback;

public interface IInteractorMessagesAdapter {

    void setCallback(IInteractorMessagesAdapterCallback interactorMessagesCallback);
    int getMessagesNum();

    boolean isMessageUser(int type);
    boolean isMessageOther(int type);
    boolean isMessageSystem(int type);
    void copyMessage(int position);
    void copyMessage(long messageId);
    void removeMessage(long messageId);
    void onMessageLongTap(int position);
    void requestUserId(int position);
    int getItemType(int position);

}
