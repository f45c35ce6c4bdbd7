/*
 * Exposes one call that subscribes to unread messages.
 */
package org.alrirex.chat.view.presenter;

public interface IPresenterUnreadMessagesNum {

    void subscribeUnreadMessages();
}
