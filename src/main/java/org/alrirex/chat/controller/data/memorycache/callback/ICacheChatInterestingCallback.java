/*
 * Listener with a single argument-free onUpdate signal for the interesting-chats cache.
 */
package org.alrirex.chat.controller.data.memorycache.callback;

public interface ICacheChatInterestingCallback {
    void onUpdate();
}
