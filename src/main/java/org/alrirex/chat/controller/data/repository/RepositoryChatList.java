/*
 * Coordinates the chat list between local storage, the in-memory cache, a network source and a
 * socket source, and reports changes to one listener. requestData() registers a cache callback,
 * fills the cache from storage when it is empty or asks it to republish what it holds, then starts
 * a network reload and the socket feed, each after its callback is set. Network results are saved
 * to storage and then put into the cache, whose update notification becomes onLoad for the
 * listener. setCallback() should come before requestData(), because notifications arriving while
 * no listener is set are dropped.
 */
package org.alrirex.chat.controller.data.repository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.alrirex.chat.controller.data.memorycache.ICacheChatList;
import org.alrirex.chat.controller.data.memorycache.callback.IChatListCacheCallback;
import org.alrirex.chat.controller.data.repository.callback.IRepositoryChatListCallback;
import org.alrirex.chat.controller.data.repository.callback.IRepositoryChatListSocketCallback;
import org.alrirex.chat.model.ChatInfo;
import org.alrirex.chat.model.MessageInfo;

public class RepositoryChatList
        implements
        IRepositoryChatList {
    private WeakReference<IRepositoryChatListCallback> refCallback;
    private WeakReference<IRepositoryChatListStorage> refRepositoryChatListStorage;
    /**
     * The three callback fields keep the callback objects referenced by this repository at the
     * same time as they are handed to the collaborators.
     */
    private IRepositoryChatListSocketCallback repositoryChatListSocketCallback;
    private IChatListCacheCallback chatListCacheCallback;
    private IRepositoryChatListNetworkCallback repositoryChatListNetworkCallback;
    private WeakReference<IRepositoryChatListNetwork> refRepositoryChatListNetwork;
    private WeakReference<ICacheChatList> refCacheChatList;
    private WeakReference<IRepositoryChatListSocket> refRepositoryChatListSocket;

    public RepositoryChatList(IRepositoryChatListStorage repositoryChatListStorage,
                              IRepositoryChatListNetwork repositoryChatListNetwork,
                              IRepositoryChatListSocket repositoryChatListSocket,
                              ICacheChatList cacheChatList
    ) {
        refRepositoryChatListStorage = new WeakReference<>(repositoryChatListStorage);
        refRepositoryChatListNetwork = new WeakReference<>(repositoryChatListNetwork);
        refCacheChatList = new WeakReference<>(cacheChatList);
        refRepositoryChatListSocket = new WeakReference<>(repositoryChatListSocket);
    }

    @Override
    public void requestData() {
        // The cache callback is registered first so the setData or requestData call just below
        // already notifies it.
        refCacheChatList.get().setCallback(
                chatListCacheCallback = new ChatListCacheCallback()
        );
        // With an empty cache the stored list is published at once, while the network reload
        // started below is still pending.
        if (!refCacheChatList.get().isDataExist()) {
            ArrayList<ChatInfo> chatList = refRepositoryChatListStorage.get().loadChatlist();
            refCacheChatList.get().setData(chatList);
        } else {
            refCacheChatList.get().requestData();
        }
        // Each collaborator gets its callback before its request starts, so an early answer always
        // finds a handler.
        refRepositoryChatListNetwork.get().setCallback(
                repositoryChatListNetworkCallback = new RepositoryChatListNetworkCallback()
        );
        refRepositoryChatListNetwork.get().requestChatList();
        refRepositoryChatListSocket.get().setCallback(
                repositoryChatListSocketCallback = new RepositoryChatListSocketCallback()
        );
        refRepositoryChatListSocket.get().requestData();
    }

    @Override
    public void setCallback(
            IRepositoryChatListCallback callback
    ) {
        refCallback = new WeakReference<>(
                callback
        );
    }

    private class ChatListCacheCallback implements
            IChatListCacheCallback {
        @Override
        public void onDataUpdated(
                boolean isEmpty
        ) {
            // With no listener, or one that has been collected, the update is not reported at all.
            if (refCallback == null || refCallback.get() == null) {
                return;
            }

            // The isEmpty argument is not used; the listener is told whether data exists by asking
            // the cache itself.
            refCallback.get().onLoad(
                    refCacheChatList.get().isDataExist()
            );
        }
    }

    private class RepositoryChatListNetworkCallback implements
            IRepositoryChatListNetworkCallback {

        @Override
        public void onLoad(
                ArrayList<ChatInfo> chatList
        ) {
            // Storage is written before the cache, so the saved list already matches when the
            // cache notifies the listener.
            refRepositoryChatListStorage.get().saveChatlist(
                    chatList
            );
            refCacheChatList.get().setData(
                    chatList
            );
        }

        @Override
        public void onError() {
            if (refCallback == null || refCallback.get() == null) {
                return;
            }

            refCallback.get().onError();
        }
    }

    private class RepositoryChatListSocketCallback implements
            IRepositoryChatListSocketCallback {

        @Override
        public void onNewMessage(
                long chatId,
                MessageInfo message,
                boolean isOwner,
                boolean isNeedReadOrder
        ) {
            // A message for a chat the cache knows is applied in place; a message for an unknown
            // chat reloads the whole list from the network, which also cancels any reload still
            // pending there.
            if (refCacheChatList.get().isChatExist(chatId)) {
                refCacheChatList.get().onNewMessage(
                        chatId,
                        message,
                        isOwner,
                        isNeedReadOrder
                );
            } else {
                refRepositoryChatListNetwork.get().requestChatList();
            }
        }
    }
}
