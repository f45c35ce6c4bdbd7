/*
 * Per-row presenter for the chat list. It is bound to a position with its view callback, refreshes
 * through updateData and returns ChatInfo by position.
 */
package org.alrirex.chat.view.presenter;

import org.alrirex.chat.model.ChatInfo;
import org.alrirex.chat.view.presenter.callback.IPresenterChatListAdapterViewCallback;

public interface IPresenterChatListItem {

    void updateData();

    void setCallback(IPresenterChatListAdapterViewCallback presenterCallbackWeakRef, int position);

    ChatInfo getItem(int position);
}
