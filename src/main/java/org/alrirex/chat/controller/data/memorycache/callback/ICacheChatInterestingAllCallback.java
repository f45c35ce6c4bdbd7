/*
 * Listener with a single argument-free onUpdate signal for the all-interesting-chats cache.
 */
package org.alrirex.chat.controller.data.memorycache.callback;

public interface ICacheChatInterestingAllCallback {
    void onUpdate();
}
