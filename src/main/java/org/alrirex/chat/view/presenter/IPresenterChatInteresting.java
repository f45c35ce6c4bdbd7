/*
 * Lifecycle hooks for the interesting-chats presenter, covering start and resume only.
 */
package org.alrirex.chat.view.presenter;

public interface IPresenterChatInteresting {

    void onStart();

    void onResume();
}
