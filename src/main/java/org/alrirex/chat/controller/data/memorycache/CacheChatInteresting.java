/*
 * Keeps the list shown on the interesting-chats screen: an optional main chat followed by the
 * other chats. Each setData call rebuilds the list from scratch and then tells every registered
 * listener through onUpdate. The position-based getters read from that combined list, so position
 * 0 is the main chat whenever one was given. The main chat is also stored separately, so its
 * title, id and membership can be read without knowing its position. Out-of-range positions give
 * null, 0 or TYPE_UNKNOWN instead of throwing.
 */
package org.alrirex.chat.controller.data.memorycache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.alrirex.chat.controller.data.memorycache.callback.ICacheChatInterestingCallback;
import org.alrirex.chat.model.ChatInfo;
import org.alrirex.chat.model.ChatInfoBase;

public class CacheChatInteresting implements ICacheChatInteresting {
    /**
     * Listeners are keyed by their class name, so registering a second instance of the same class
     * replaces the first. Weak references let a listener be garbage collected without being
     * removed.
     */
    private HashMap<String, WeakReference<ICacheChatInterestingCallback>> refCallback;
    
    private ArrayList<ChatInfoBase> data;
    private ChatInfo chatMain;
    
    
    
    @Override
    public void addCallback(ICacheChatInterestingCallback callback) {
        if (callback == null) {
            return;
        }
        
        if (this.refCallback == null) {
            this.refCallback = new HashMap<>();
        }
        
        this.refCallback.put(callback.getClass().getName(), new WeakReference<>(callback));
    }
    
    @Override
    public void setData(ChatInfo chatMain, ArrayList<ChatInfo> data) {
        this.chatMain = chatMain;
        
        // A new list is built on every call, with the main chat first when present; for example, a
        // main chat plus 3 others gives size 4, with the main chat at position 0.
        this.data = new ArrayList<ChatInfoBase>();
        if (chatMain != null) {
            this.data.add(chatMain);
        }
        
        if (data != null && data.size() > 0) {
            this.data.addAll(data);
        }
        
        notifyListeners();
    }
    
    @Override
    public int getItemType(int position) {
        ChatInfoBase chat = getItem(position);
        // A missing or out-of-range position maps to TYPE_UNKNOWN, so callers always get a type
        // value back.
        return chat == null ? ChatInfoBase.TYPE_UNKNOWN : chat.getTypeItemAdapter();
    }
    
    
    private ChatInfoBase getItem(int position) {
        if (data == null || data.size() == 0 || position < 0 || position >= data.size()) {
            return null;
        }
        
        return data.get(position);
    }
    
    
    @Override
    public int getDataSize() {
        return data == null ? 0 : data.size();
    }
    
    @Override
    public String getItemImageUrl(int position) {
        ChatInfoBase chat = getItem(position);
        return chat == null ? null : ((ChatInfo) chat).getAvatar();
    }
    
    @Override
    public String getItemTitle(int position) {
        ChatInfoBase chat = getItem(position);
        return chat == null ? null : ((ChatInfo) chat).getTitle();
    }
    
    @Override
    public int getItemMembersCount(int position) {
        ChatInfoBase chat = getItem(position);
        return chat == null ? 0 : ((ChatInfo) chat).getUsersNum();
    }
    
    @Override
    public long getChatId(int position) {
        ChatInfoBase chat = getItem(position);
        return chat == null ? 0L : ((ChatInfo) chat).getId();
    }
    
    @Override
    public ChatInfo getChatById(long chatId) {
        if (this.data == null) {
            return null;
        }
        
        for (ChatInfoBase chatInfo : data) {
            // Items whose adapter type is not a chat type are skipped before the cast to ChatInfo.
            if (!ChatInfo.isType(chatInfo.getTypeItemAdapter())) {
                continue;
            }
            
            if (((ChatInfo)chatInfo).getId() == chatId) {
                return (ChatInfo) chatInfo;
            }
        }
    
        return null;
    }
    
    @Override
    public String getChatMainTitle() {
        return this.chatMain == null ? null : this.chatMain.getTitle();
    }
    
    @Override
    public long getChatMainId() {
        return this.chatMain == null ? 0L : this.chatMain.getId();
    }
    
    @Override
    public boolean isChatMainMember() {
        return this.chatMain != null && this.chatMain.isMember();
    }
    
    
    private void notifyListeners() {
        if (this.refCallback == null) {
            return;
        }
    
        for (String uid : this.refCallback.keySet()) {
            WeakReference<ICacheChatInterestingCallback> ref = this.refCallback.get(uid);
            // Entries whose listener has been collected are skipped but stay in the map.
            if (ref == null || ref.get() == null) {
                continue;
            }
            
            ref.get().onUpdate();
        }
    }
}
