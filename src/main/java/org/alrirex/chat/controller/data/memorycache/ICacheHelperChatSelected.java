package org.alrirex.chat.controller.data.memorycache;

import org.alrirex.chat.model.ChatInfo;

/**
 * Answers questions about the selected chat from whichever cache holds it.
 */
public interface ICacheHelperChatSelected {

    boolean isAdmin();

    ChatInfo getChatInfo();

    boolean isSingle();

    void removeChat();

    void removeUser();

    void addUser();

    void updateChatSettingsInvite(boolean isInviteAll);

    void updateChatSettingsNotifications(boolean isNotify);

    long getChatId();

    boolean isChatInteresting();
}
