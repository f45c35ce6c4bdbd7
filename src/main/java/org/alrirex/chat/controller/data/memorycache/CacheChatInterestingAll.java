/*
 * Accumulates the paged list of all interesting chats, along with the last page number and whether
 * the final page has arrived. Each setData call appends a page and records its number and
 * completion flag. resetCache empties the list and returns the paging to page 1. A single weakly
 * held callback gets onUpdate after every setData and every reset, including the reset run by the
 * constructor.
 */
package org.alrirex.chat.controller.data.memorycache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.alrirex.chat.controller.data.memorycache.callback.ICacheChatInterestingAllCallback;
import org.alrirex.chat.model.ChatInfo;

public class CacheChatInterestingAll implements ICacheChatInterestingAll {
    private ArrayList<ChatInfo> data;
    /**
     * Holds one listener at a time; setCallback replaces any earlier one, and the weak reference
     * lets the listener be collected.
     */
    private WeakReference<ICacheChatInterestingAllCallback> refCallback;
    
    private boolean isAllDownloaded;
    private int page;
    
    public CacheChatInterestingAll() {
        resetCache();
    }
    
    
    @Override
    public void setCallback(ICacheChatInterestingAllCallback callback) {
        this.refCallback = new WeakReference<>(callback);
    }
    
    
    @Override
    public int getDataSize() {
        return this.data == null ? 0 : this.data.size();
    }
    
    @Override
    public String getImageUri(int position) {
        ChatInfo chatInfo = getItem(position);
        return chatInfo == null ? null : chatInfo.getAvatar();
    }
    
    private ChatInfo getItem(int position) {
        if (this.data == null || position < 0 || position >= this.data.size()) {
            return null;
        }
        
        return this.data.get(position);
    }
    
    
    @Override
    public String getItemTitle(int position) {
        ChatInfo chatInfo = getItem(position);
        return chatInfo == null ? null : chatInfo.getTitle();
    }
    
    @Override
    public long getChatId(int position) {
        ChatInfo chatInfo = getItem(position);
        return chatInfo == null ? 0L : chatInfo.getId();
    }
    
    @Override
    public void setData(ArrayList<ChatInfo> data, int page, boolean isAllLoaded) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        
        // Pages are appended, not replaced, so after pages 1 and 2 with 20 chats each the list
        // holds 40 chats and getPage returns 2.
        this.data.addAll(data);
        this.page = page;
        this.isAllDownloaded = isAllLoaded;
        
        notifyListeners();
    }
    
    @Override
    public void resetCache() {
        // Clearing to null, not to an empty list, makes getDataSize report 0 and the lookups
        // return null until the next setData.
        this.data = null;
        this.page = 1;
        this.isAllDownloaded = false;
    
        notifyListeners();
    }
    
    @Override
    public ChatInfo getChatById(long chatId) {
        if (this.data == null) {
            return null;
        }
    
        // A linear scan that returns the first chat with a matching id, or null.
        for (ChatInfo chatInfo : this.data) {
            if (chatInfo.getId() == chatId) {
                return chatInfo;
            }
        }
    
        return null;
    }
    
    
    private void notifyListeners() {
        if (this.refCallback == null || this.refCallback.get() == null) {
            return;
        }
        
        this.refCallback.get().onUpdate();
    }
    
    @Override
    public int getPage() {
        return this.page;
    }
    
    @Override
    public boolean isAllDownloaded() {
        return this.isAllDownloaded;
    }
}
