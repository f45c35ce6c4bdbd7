/*
 * Chat-list presenter: attaches its view callback, follows start and resume, and can request the
 * list.
 */
package org.alrirex.chat.view.presenter;

import org.alrirex.chat.view.presenter.callback.IPresenterChatListCallback;

public interface IPresenterChatList {

    void setCallback(IPresenterChatListCallback presenterCallback);

    void onStart();

    void onResume();

    void requestChatList();

}
