/*
 * Presenter contract for a chat screen tied to an AppCompatActivity given through setActivity. It
 * has a view callback, lifecycle and click handlers, unread-cache clearing and a finish request.
 */
package org.alrirex.chat.view.presenter;

import androidx.appcompat.app.AppCompatActivity;

import org.alrirex.chat.view.presenter.callback.IPresenterChatInfoCallback;

public interface IPresenterChatInfo {

    void clearUnreadCache();

    void analyticsCheckNewChat();

    void finish();

    void setActivity(AppCompatActivity appCompatActivity);

    void onStart();

    void chatLogoClicked();

    void updateData();

    void onClickChatJoin();

    void setCallback(IPresenterChatInfoCallback presenterCallback);
}
