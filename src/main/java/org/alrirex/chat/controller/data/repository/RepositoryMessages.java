/*
 * Loads a chat's messages from the memory cache first and then from the network. requestData
 * discards stale cached data, signals onLoad at once if current cached messages remain, then
 * registers a callback on the network repository and starts a fetch. The network result is written
 * into the cache, and the listener is told whether it was empty. refCallback is dereferenced
 * directly, so setCallback must be called before requestData.
 */
package org.alrirex.chat.controller.data.repository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.alrirex.chat.controller.data.memorycache.ICacheMessages;
import org.alrirex.chat.controller.data.repository.callback.IRepositoryMessagesCallback;
import org.alrirex.chat.controller.data.repository.callback.IRepositoryMessagesNetworkCallback;
import org.alrirex.chat.model.MessageInfo;
import org.alrirex.chat.model.UserObject;

public class RepositoryMessages implements IRepositoryMessages {

    private final WeakReference<ICacheMessages> refCacheMessages;
    private final WeakReference<IRepositoryMessagesNetwork> refRepositoryMessagesNetwork;
    private RepositoryMessagesNetworkCallback repositoryMessagesNetworkCallback;
    private WeakReference<IRepositoryMessagesCallback> refCallback;

    public RepositoryMessages(ICacheMessages cacheMessages, IRepositoryMessagesNetwork repositoryMessagesNetwork) {
        refCacheMessages = new WeakReference<ICacheMessages>(cacheMessages);
        refRepositoryMessagesNetwork = new WeakReference<IRepositoryMessagesNetwork>(repositoryMessagesNetwork);
    }

    @Override
    public void setCallback(IRepositoryMessagesCallback callback) {
        refCallback = new WeakReference<IRepositoryMessagesCallback>(callback);
    }

    @Override
    public void requestData() {
        // Stale contents are reset before reading, so the early onLoad below fires only for
        // messages the cache still treats as current.
        if (!refCacheMessages.get().isActualData()) {
            refCacheMessages.get().resetData();
        }

        ArrayList<MessageInfo> messages = refCacheMessages.get().getData();
        if (messages != null && messages.size() > 0) {
            refCallback.get().onLoad();
        }

        // A fresh callback is registered on each call. RepositoryMessagesNetwork keeps its
        // listener only weakly, so this field keeps the callback reachable until the reply
        // arrives.
        repositoryMessagesNetworkCallback = new RepositoryMessagesNetworkCallback();
        refRepositoryMessagesNetwork.get().setCallback(repositoryMessagesNetworkCallback);
        refRepositoryMessagesNetwork.get().requestData();
    }

    private class RepositoryMessagesNetworkCallback implements IRepositoryMessagesNetworkCallback {

        @Override
        public void onLoad(long chatId, ArrayList<MessageInfo> messages, UserObject user, long lastMessageId) {
            // The data is stored before the freshness check, so the cache is updated even when the
            // listener is not told. If the cache then reports the data is not current, neither
            // onLoad nor onLoadEmpty fires.
            refCacheMessages.get().setData(chatId, messages, user, lastMessageId);
            if (!refCacheMessages.get().isActualData()) {
                return;
            }

            if (messages != null && messages.size() > 0) {
                refCallback.get().onLoad();
            } else {
                refCallback.get().onLoadEmpty();
            }
        }

    }

}
