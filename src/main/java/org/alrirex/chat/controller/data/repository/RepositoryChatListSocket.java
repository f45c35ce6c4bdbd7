/*
 * Relays messages pushed over a chat socket into the in-memory caches and then to an optional
 * listener. requestData registers the one inner SocketChatCallback on the socket, then opens it
 * with the socket URL and the stored token. Each reported message is stored in the message cache,
 * may trigger a read mark for the matching chat, may raise the unread count for other chats, and
 * is then forwarded to the listener. Every collaborator is held through a WeakReference and used
 * without a null check, so the caller must keep them alive while the socket runs.
 */
package org.alrirex.chat.controller.data.repository;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.memorycache.CacheToken;
import org.alrirex.chat.controller.data.memorycache.ICacheChatList;
import org.alrirex.chat.controller.data.memorycache.ICacheMessages;
import org.alrirex.chat.controller.data.memorycache.ICacheUnreadNum;
import org.alrirex.chat.controller.data.network.ISocketChat;
import org.alrirex.chat.controller.data.network.IUrls;
import org.alrirex.chat.controller.data.network.callback.ISocketChatCallback;
import org.alrirex.chat.controller.data.repository.callback.IRepositoryChatListSocketCallback;
import org.alrirex.chat.model.MessageInfo;

public class RepositoryChatListSocket implements IRepositoryChatListSocket {

    /**
     * Null until setCallback is called; every use checks both the reference and its target, so the
     * repository runs without a listener.
     */
    private WeakReference<IRepositoryChatListSocketCallback> refCallback;
    /**
     * Built once in the constructor, so repeated requestData calls hand the socket the same
     * receiver.
     */
    private SocketChatCallback socketCallback;
    private WeakReference<ISocketChat> refSocketChat;
    private WeakReference<ICacheMessages> refCacheMessages;
    private WeakReference<CacheToken> refCacheToken;
    private WeakReference<ICacheChatList> refCacheChatList;
    private WeakReference<IUrls> refUrls;
    private WeakReference<ICacheUnreadNum> refCacheUnreadNum;
    private WeakReference<IRepositoryMarkChatAsRead> refRepositoryMarkChatAsRead;

    public RepositoryChatListSocket(final ISocketChat socket,
                                    final ICacheMessages cacheMessages,
                                    final CacheToken cacheToken,
                                    final ICacheChatList cacheChatList,
                                    final IUrls urls,
                                    final ICacheUnreadNum cacheUnreadNum,
                                    final IRepositoryMarkChatAsRead repositoryMarkChatAsRead) {
        refSocketChat = new WeakReference<>(socket);
        refCacheMessages = new WeakReference<>(cacheMessages);
        refCacheToken = new WeakReference<>(cacheToken);
        refCacheChatList = new WeakReference<>(cacheChatList);
        refUrls = new WeakReference<>(urls);
        refCacheUnreadNum = new WeakReference<>(cacheUnreadNum);
        refRepositoryMarkChatAsRead = new WeakReference<>(repositoryMarkChatAsRead);
        socketCallback = new SocketChatCallback();
    }

    @Override
    public void setCallback(IRepositoryChatListSocketCallback callback) {
        refCallback = new WeakReference<>(callback);
    }

    @Override
    public void requestData() {
        // The receiver is set first, so it is already in place when the socket is asked to
        // connect.
        refSocketChat.get().setCallback(socketCallback);
        refSocketChat.get().requestData(refUrls.get().getSocketUrl(), refCacheToken.get().getToken());
    }

    private class SocketChatCallback implements ISocketChatCallback {

        @Override
        public void onNewMessage(long chatId, MessageInfo messageInfo) {
            // Stored first, so the listener notified at the end sees a cache that already holds
            // the message.
            refCacheMessages.get().onNewMessage(chatId, messageInfo);
            checkAsRead(chatId, messageInfo);
            checkUnreadNumInBackButton(chatId, messageInfo);
            // The two flags tell the listener whether the message is the user's own and whether it
            // belongs to the chat the cache currently matches.
            if (refCallback != null && refCallback.get() != null) {
                refCallback.get().onNewMessage(chatId,
                                               messageInfo,
                                               refCacheMessages.get().isMessageUser(messageInfo.getItemType()),
                                               refCacheMessages.get().isChatEquals(chatId));
            }
        }

        private void checkUnreadNumInBackButton(long chatId, MessageInfo info) {
            // This counts messages of the other chats (isChatEquals is false) that are not the
            // user's own. Deleted messages still pass here, with their deleted flag.
            if (!refCacheMessages.get().isChatEquals(chatId) && !refCacheMessages.get().isMessageUser(info.getItemType())) {
                refCacheUnreadNum.get().onNewMessage(info.isDeleted());
            }
        }

        /**
         * Requests a read mark only for an undeleted message from someone else in the chat
         * isChatEquals matches: an incoming message in chat 7 while chat 7 matches sends
         * requestAsRead(7), while the user's own message or a deleted one sends nothing.
         */
        private void checkAsRead(long chatId, MessageInfo messageInfo) {
            if (refCacheMessages.get().isChatEquals(chatId) &&
                    !refCacheMessages.get().isMessageUser(messageInfo.getItemType()) && !messageInfo.isDeleted()) {
                refRepositoryMarkChatAsRead.get().requestAsRead(chatId);
            }
        }
    }

}
