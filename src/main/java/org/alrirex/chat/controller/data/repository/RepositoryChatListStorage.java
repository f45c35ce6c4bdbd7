/*
 * Loads and saves the chat list as a single file in the cache storage, wrapping the list in a
 * ModelChatList on write and unwrapping it on read.
 */
package org.alrirex.chat.controller.data.repository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.alrirex.chat.model.ChatInfo;
import org.alrirex.chat.model.ModelChatList;
import org.alrirex.storage.FileEnum;
import org.alrirex.storage.ICacheStorage;

public class RepositoryChatListStorage implements IRepositoryChatListStorage {

    private WeakReference<ICacheStorage> refStorageHelper;

    public RepositoryChatListStorage(final ICacheStorage cacheStorage) {
        refStorageHelper = new WeakReference<>(cacheStorage);
    }

    @Override
    public ArrayList<ChatInfo> loadChatlist() {
        return readChatList();
    }

    @Override
    public void saveChatlist(ArrayList<ChatInfo> chatlist) {
        saveChatList(chatlist);
    }

    /**
     * Both private helpers are synchronized on this instance, so a read never overlaps a write
     * made through the same repository.
     */
    private synchronized void saveChatList(ArrayList<ChatInfo> chatlist) {
        ModelChatList data = new ModelChatList();
        data.data = chatlist;
        refStorageHelper.get().writeData(data, FileEnum.FILE_CHAT_LIST);
    }

    private synchronized ArrayList<ChatInfo> readChatList() {
        ModelChatList data = refStorageHelper.get().readFile(FileEnum.FILE_CHAT_LIST, ModelChatList.class);
        // Yields null when storage returns no data, so callers must handle null as well as an
        // empty list.
        return data == null ? null : data.data;
    }
}
