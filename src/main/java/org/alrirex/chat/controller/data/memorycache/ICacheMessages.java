/*
 * Contract for an in-memory store of one chat's messages. setData replaces the content and also
 * takes the chat's user, while addData appends a further page. Both carry the last message id used
 * for pagination. Callers can query messages by position or by id, classify integer message types,
 * and test which chat is cached. Changes are reported through ICacheMessagesCallback.
 */
package org.alrirex.chat.controller.data.memorycache;

import java.util.ArrayList;

import org.alrirex.chat.controller.data.memorycache.callback.ICacheMessagesCallback;
import org.alrirex.chat.model.MessageInfo;
import org.alrirex.chat.model.UserObject;

public interface ICacheMessages {

    void setCallback(ICacheMessagesCallback callback);

    void setData(long chatId, ArrayList<MessageInfo> messages, UserObject user, long lastMessageId);

    int getTypeUnknown();

    boolean isMessageOther(int type);

    boolean isMessageSystem(int type);

    boolean isMessageUser(int type);

    boolean isMessageUser(long messageId);

    ArrayList<MessageInfo> getData();

    long getMessageId(int position);

    String getMessageDate(int position);

    boolean isEmpty();

    void resetData();

    boolean isChatEquals(long chatId);

    void onNewMessage(long chatId, MessageInfo message);

    String getMessageForCopy(int position);

    String getMessageForCopy(long messageId);

    boolean isAbleToCopy(long messageId);

    UserObject getUser();

    void onMessageDelete(long messageId);

    /**
     * Unlike setData, this takes no UserObject, so the user stored by setData is kept.
     */
    void addData(long chatId, ArrayList<MessageInfo> messages, long lastMessageId);

    boolean isLastMessageIdExist();

    long getLastMessageId();

    boolean isActualData();

    void requestUserId(int position);

    boolean isNoValue(long id);

    long getMessageCreateAtDate(int position);
}
