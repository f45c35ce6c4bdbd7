package org.alrirex.chat.controller.data.memorycache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.alrirex.chat.controller.data.memorycache.callback.IChatListCacheCallback;
import org.alrirex.chat.model.ChatInfo;
import org.alrirex.chat.model.MessageInfo;

/**
 * The chat list in memory. Listeners are keyed by their class name, like CacheChatInteresting, so
 * the list repository, the list adapter, the chat screen and the unread counter all hear each
 * change. Listeners get onDataUpdated(isEmpty).
 */
public class ChatListCache implements ICacheChatList {

    private HashMap<String, WeakReference<IChatListCacheCallback>> refCallback = new HashMap<>();
    private ArrayList<ChatInfo> data = new ArrayList<>();

    @Override
    public void setCallback(IChatListCacheCallback callback) {
        if (callback == null) {
            return;
        }
        refCallback.put(callback.getClass().getName(), new WeakReference<>(callback));
    }

    @Override
    public boolean isDataExist() {
        return !data.isEmpty();
    }

    /**
     * A null list (nothing stored, or a failed request) empties the cache.
     */
    @Override
    public void setData(ArrayList<ChatInfo> data) {
        this.data = data == null ? new ArrayList<ChatInfo>() : new ArrayList<>(data);
        notifyListeners();
    }

    @Override
    public void requestData() {
        notifyListeners();
    }

    @Override
    public boolean isChatExist(long chatId) {
        return getChatById(chatId) != null;
    }

    /**
     * The chat gets the message as its last one and moves to the top. The unread count grows only
     * for someone else's message in a chat that is not open.
     */
    @Override
    public void onNewMessage(long chatId, MessageInfo message, boolean isOwner, boolean isOpenChat) {
        ChatInfo chat = getChatById(chatId);
        if (chat == null) {
            return;
        }
        chat.setLastMessage(message);
        if (!isOwner && !isOpenChat) {
            chat.addUnreadMessage();
        }
        data.remove(chat);
        data.add(0, chat);
        notifyListeners();
    }

    @Override
    public void editChat(ChatInfo chat) {
        if (chat == null) {
            return;
        }
        addChat(chat);
    }

    /**
     * Replaces the chat with the same id in place, or puts a new one at the top.
     */
    @Override
    public void addChat(ChatInfo chat) {
        if (chat == null) {
            return;
        }
        ChatInfo old = getChatById(chat.getId());
        if (old != null) {
            data.set(data.indexOf(old), chat);
        } else {
            data.add(0, chat);
        }
        notifyListeners();
    }

    @Override
    public ChatInfo getChat(int position) {
        if (position < 0 || position >= data.size()) {
            return null;
        }
        return data.get(position);
    }

    @Override
    public ChatInfo getChatById(long chatId) {
        for (ChatInfo chat : data) {
            if (chat.getId() == chatId) {
                return chat;
            }
        }
        return null;
    }

    @Override
    public int getChatListSize() {
        return data.size();
    }

    @Override
    public void removeChatById(long chatId) {
        ChatInfo chat = getChatById(chatId);
        if (chat == null) {
            return;
        }
        data.remove(chat);
        notifyListeners();
    }

    @Override
    public void resetUnreadNum(int position) {
        ChatInfo chat = getChat(position);
        if (chat == null) {
            return;
        }
        chat.resetUrneadNum();
        notifyListeners();
    }

    @Override
    public void reset() {
        data = new ArrayList<>();
    }

    private void notifyListeners() {
        // A copy, because a listener may register another one while it is told.
        for (WeakReference<IChatListCacheCallback> ref : new ArrayList<>(refCallback.values())) {
            if (ref.get() != null) {
                ref.get().onDataUpdated(data.isEmpty());
            }
        }
    }
}
