/*
 * Keeps the messages of one chat in memory, along with that chat's id, its user and the paging
 * cursor lastMessageId. setData replaces everything, onNewMessage appends at the end, addData puts
 * older pages in front and onMessageDelete removes by id. After each change the weakly held
 * callback hears either a full update or the range that was added. Getters that take a position
 * return null or NO_VALUE when the position is out of range instead of throwing. isActualData
 * checks the held chat id against the selected-chat cache.
 */
package org.alrirex.chat.controller.data.memorycache;

import android.text.Html;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

import org.alrirex.chat.controller.data.memorycache.callback.ICacheMessagesCallback;
import org.alrirex.chat.model.MessageInfo;
import org.alrirex.chat.model.UserObject;

/**
 * Messages of the open chat, oldest first. A message's type is its is_owner value: TYPE_OTHER,
 * TYPE_USER (the user's own) or TYPE_SYSTEM; isMessageUser/Other/System(int) take such a type.
 */
public class CacheMessages implements ICacheMessages {

    public static final int TYPE_OTHER = 0;
    public static final int TYPE_USER = 1;
    public static final int TYPE_SYSTEM = 2;
    private static final int TYPE_UNKNOWN = -1;
    /**
     * A sentinel that getMessageId and getMessageCreateAtDate return when there is no message at
     * the position; callers test for it through isNoValue.
     */
    private static final long NO_VALUE = -1;

    /**
     * Both references are weak, so this cache does not keep the selected-chat cache or the
     * view-side callback alive.
     */
    private final WeakReference<ICacheChatSelected> refCacheChatSelected;
    private WeakReference<ICacheMessagesCallback> refCallback;
    private long chatId;
    private ArrayList<MessageInfo> data;
    private UserObject user;
    private long lastMessageId;

    public CacheMessages(ICacheChatSelected cacheChatSelected) {
        refCacheChatSelected = new WeakReference<>(cacheChatSelected);
    }

    @Override
    public void setCallback(ICacheMessagesCallback callback) {
        refCallback = new WeakReference<>(callback);
    }

    @Override
    public void setData(long chatId, ArrayList<MessageInfo> messages, UserObject user, long lastMessageId) {
        this.chatId = chatId;
        // A null list becomes an empty one. The caller's list is kept itself, not copied, so any
        // later change the caller makes to it shows here.
        this.data = messages == null ? new ArrayList<MessageInfo>() : messages;
        this.user = user;
        this.lastMessageId = lastMessageId;
        if (getCallback() != null) {
            getCallback().onDataUpdated();
        }
    }

    @Override
    public int getTypeUnknown() {
        return TYPE_UNKNOWN;
    }

    @Override
    public boolean isMessageOther(int type) {
        return type == TYPE_OTHER;
    }

    @Override
    public boolean isMessageSystem(int type) {
        return type == TYPE_SYSTEM;
    }

    @Override
    public boolean isMessageUser(int type) {
        return type == TYPE_USER;
    }

    @Override
    public boolean isMessageUser(long messageId) {
        MessageInfo message = getById(messageId);
        // False both for an id that is not held and for a message of another type.
        return message != null && message.getItemType() == TYPE_USER;
    }

    @Override
    public ArrayList<MessageInfo> getData() {
        // The live list is returned. It is null before setData and after resetData.
        return data;
    }

    @Override
    public long getMessageId(int position) {
        MessageInfo message = get(position);
        return message == null ? NO_VALUE : message.getId();
    }

    @Override
    public String getMessageDate(int position) {
        MessageInfo message = get(position);
        return message == null ? null : message.getDisplayDate();
    }

    @Override
    public boolean isEmpty() {
        // True both when nothing was ever set and when the list is held but empty.
        return data == null || data.isEmpty();
    }

    @Override
    public void resetData() {
        // No callback is told here. The view is refreshed only when the next setData arrives.
        chatId = 0;
        data = null;
        user = null;
        lastMessageId = 0;
    }

    @Override
    public boolean isChatEquals(long chatId) {
        return this.chatId == chatId;
    }

    /**
     * Kept only for the open chat. A message already held (the sender gets its own one both from
     * the send reply and from the socket) is not added twice.
     */
    @Override
    public void onNewMessage(long chatId, MessageInfo message) {
        if (!isChatEquals(chatId) || message == null) {
            return;
        }
        // The list is null after resetData, so it is created on demand before the add.
        if (data == null) {
            data = new ArrayList<>();
        }
        // contains uses MessageInfo's equals, so whether two separate copies of one message count
        // as the same depends on that method.
        if (data.contains(message)) {
            return;
        }
        data.add(message);
        if (getCallback() != null) {
            // The new message is always last. For example, with 5 messages held it lands at index
            // 5, and the callback gets (5, 1).
            getCallback().onDataAdded(data.size() - 1, 1);
        }
    }

    @Override
    public String getMessageForCopy(int position) {
        // Message text is HTML. It is rendered to plain text and trimmed, and null is returned for
        // no message or empty text.
        return getText(get(position));
    }

    @Override
    public String getMessageForCopy(long messageId) {
        return getText(getById(messageId));
    }

    @Override
    public boolean isAbleToCopy(long messageId) {
        // Text that is only markup or spaces, such as "<b> </b>", renders to " ", which trims to
        // "", so it cannot be copied.
        return !TextUtils.isEmpty(getMessageForCopy(messageId));
    }

    @Override
    public UserObject getUser() {
        return user;
    }

    @Override
    public void onMessageDelete(long messageId) {
        // An unknown id, or a null list, is ignored without telling the callback.
        MessageInfo message = getById(messageId);
        if (message == null) {
            return;
        }
        // The removed position is not reported, so listeners get a full update rather than a
        // removal range.
        data.remove(message);
        if (getCallback() != null) {
            getCallback().onDataUpdated();
        }
    }

    /**
     * An older page comes newest first, like the first page from the server; it is turned to
     * oldest first and put before the messages held.
     */
    @Override
    public void addData(long chatId, ArrayList<MessageInfo> messages, long lastMessageId) {
        if (!isChatEquals(chatId)) {
            return;
        }
        // The cursor is stored even when the page is empty, so a final empty page still records
        // what the server sent.
        this.lastMessageId = lastMessageId;
        if (messages == null || messages.isEmpty()) {
            return;
        }
        // A copy is reversed so the caller's list keeps its order.
        ArrayList<MessageInfo> older = new ArrayList<>(messages);
        Collections.reverse(older);
        if (data == null) {
            data = new ArrayList<>();
        }
        // Example: with [m5, m6] held and a page [m4, m3], the reversed [m3, m4] goes in front to
        // give [m3, m4, m5, m6], and the callback gets (0, 2).
        data.addAll(0, older);
        if (getCallback() != null) {
            getCallback().onDataAdded(0, older.size());
        }
    }

    @Override
    public boolean isLastMessageIdExist() {
        // Only a positive id counts as a cursor, so both 0 (after a reset) and -1 mean there is
        // none.
        return lastMessageId > 0;
    }

    @Override
    public long getLastMessageId() {
        return lastMessageId;
    }

    @Override
    public boolean isActualData() {
        // True only when the selection is given as a chat id and that id equals the held chatId. A
        // selection made by user id never matches.
        return refCacheChatSelected.get().isTypeChatId()
                && refCacheChatSelected.get().getChatSelectedId() == chatId;
    }

    @Override
    public void requestUserId(int position) {
        MessageInfo message = get(position);
        // When there is no message or no callback, nothing is told and the request is simply
        // dropped.
        if (message == null || getCallback() == null) {
            return;
        }
        getCallback().onUserIdReturn(message.getUser_id());
    }

    @Override
    public boolean isNoValue(long id) {
        return id == NO_VALUE;
    }

    /**
     * In milliseconds, or -1 when there is no message at the position.
     */
    @Override
    public long getMessageCreateAtDate(int position) {
        MessageInfo message = get(position);
        // created_at is multiplied by 1000 to give milliseconds; for example, 1700 becomes
        // 1700000.
        return message == null ? NO_VALUE : message.getCreated_at() * 1000;
    }

    private ICacheMessagesCallback getCallback() {
        return refCallback == null ? null : refCallback.get();
    }

    private MessageInfo get(int position) {
        // A bounds check, so negative or too-large positions give null instead of an exception.
        if (data == null || position < 0 || position >= data.size()) {
            return null;
        }
        return data.get(position);
    }

    private MessageInfo getById(long messageId) {
        if (data == null) {
            return null;
        }
        // A linear scan that returns the first message whose id matches.
        for (MessageInfo message : data) {
            if (message.getId() == messageId) {
                return message;
            }
        }
        return null;
    }

    private String getText(MessageInfo message) {
        if (message == null || TextUtils.isEmpty(message.getMessage())) {
            return null;
        }
        return Html.fromHtml(message.getMessage()).toString().trim();
    }
}
