/*
 * Records what is currently selected: either a chat id or a user id, with a type tag that tells
 * which one applies. Each setter switches the tag and writes only its own id, so the other id
 * keeps its old value until reset clears both ids to 0 and the tag to unknown.
 */
package org.alrirex.chat.controller.data.memorycache;

public class CacheChatSelected implements ICacheChatSelected {
    private static final int TYPE_UNKNOWN = 0;
    private static final int TYPE_CHAT_ID = 1;
    private static final int TYPE_USER_ID = 2;
    
    private long id;
    private long user_id;
    /**
     * One of the three TYPE_ constants; callers read it through isTypeChatId and isTypeUserId.
     */
    private int type;
    
    public CacheChatSelected() {
        reset();
    }
    
    @Override
    public long getChatSelectedId() {
        return this.id;
    }
    
    @Override
    public long getUserId() {
        return this.user_id;
    }
    
    @Override
    public boolean isTypeChatId() {
        return this.type == TYPE_CHAT_ID;
    }
    
    @Override
    public boolean isTypeUserId() {
        return this.type == TYPE_USER_ID;
    }
    
    @Override
    public void reset() {
        this.id = 0;
        this.user_id = 0;
        this.type = TYPE_UNKNOWN;
    }
    
    @Override
    public void setChatSelected(long id) {
        // The user id is left untouched, so callers should check isTypeChatId before trusting
        // getChatSelectedId.
        this.type = TYPE_CHAT_ID;
        this.id = id;
    }
    
    @Override
    public void setUserIdSelected(long user_id) {
        this.type = TYPE_USER_ID;
        this.user_id = user_id;
    }
}
