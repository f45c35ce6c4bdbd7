/*
 * Message-list adapter presenter. It gives the count and the type at each position, with tests
 * that classify a type as system, user or other. It also handles avatar clicks and long taps, and
 * copies or removes messages by position or by createdAt value.
 */
package org.alrirex.chat.view.presenter;

import org.alrirex.chat.view.presenter.callback.IPresenterMessagesAdapterCallback;

public interface IPresenterMessagesAdapter {

    void setCallback(IPresenterMessagesAdapterCallback presenterCallback);

    void onAvatarClick(int position);

    int getMessagesNum();

    boolean isMessageSystem(int type);

    boolean isMessageUser(int type);

    boolean isMessageOther(int type);

    int getItemType(int position);

    void onMessageLongTap(int position);

    void removeMessage(long createdAt);

    void copyMessage(int position);

    void copyMessage(long createdAt);
}
