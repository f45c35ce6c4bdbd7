package org.alrirex.chat.controller.data.memorycache;

/**
 * Which tab of the chat categories screen is shown.
 */
public interface ICacheChatCategories {

    boolean isTabInteresting();

    void resetCache();

    void setTabInteresting();
}
