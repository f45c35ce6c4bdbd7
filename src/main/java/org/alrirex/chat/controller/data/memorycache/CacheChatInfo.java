/*
 * Caches one ChatInfo and returns it only when the requested id matches the stored chat's id.
 */
package org.alrirex.chat.controller.data.memorycache;

import org.alrirex.chat.model.ChatInfo;

public class CacheChatInfo implements ICacheChatInfo {
    
    private ChatInfo chat;
    
    
    @Override
    public ChatInfo getChat(long chatId) {
        if (this.chat == null) {
            return null;
        }
        
        // A request for a different id misses and returns null, even though a chat is cached.
        if (this.chat.getId() != chatId) {
            return null;
        }
        
        return this.chat;
    }
    
    @Override
    public void setChat(ChatInfo chat) {
        this.chat = chat;
    }
}
