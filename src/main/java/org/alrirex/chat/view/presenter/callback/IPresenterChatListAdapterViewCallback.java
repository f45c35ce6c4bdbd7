/*
 * Declares setters that fill one chat list row: a promo flag, the avatar and title (each told
 * whether the chat is a group), the last message, the date, an unread count and that count's
 * visibility.
 */
package org.alrirex.chat.view.presenter.callback;

public interface IPresenterChatListAdapterViewCallback {
    void setIsPromo(boolean isPromo);
    void loadAvatar(String url, boolean isGroup);
    void setChatTitle(String title, boolean isGroup);
    void setChatLastMessage(String msg);
    void setChatDate(String date);
    void setUnreadMessagesNum(int num);
    void setUnreadMessagesVisibility(boolean isVisible);
}
