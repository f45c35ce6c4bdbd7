package org.alrirex.chat.controller.data.memorycache;

/**
 * The chat to open, given either as a chat id or as a user id.
 */
public interface ICacheChatSelected {

    long getChatSelectedId();

    long getUserId();

    boolean isTypeChatId();

    boolean isTypeUserId();

    void reset();

    void setChatSelected(long id);

    void setUserIdSelected(long user_id);
}
